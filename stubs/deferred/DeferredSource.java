package deferred;

/**
 * Stand-in for the component runtime (not served): a value that may arrive later.
 */
public interface DeferredSource {
    /** Takes the value when it arrives. */
    interface Handler {
        void handle(Object value);
    }
}
