package connection;

/**
 * Stand-in for the services client (not served): a client that follows its connection.
 */
public interface ConnectionClient extends ConnectionCallbacks {
}
