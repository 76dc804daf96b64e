package connection;

/**
 * Stand-in for the services client (not served): told when its connection comes or goes.
 */
public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
