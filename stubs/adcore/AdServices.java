package adcore;

import log.AdLog;

/**
 * Stand-in for the ads SDK (not served): its shared services.
 */
public final class AdServices {
    /** Reports the SDK's own errors to the log. */
    public static final class ErrorReporter {
        public void reportError(String where, Throwable error) {
            AdLog.error(where, error);
        }
    }

    public static final AdServices instance = new AdServices();
    public final ErrorReporter errorReporter = new ErrorReporter();
}
