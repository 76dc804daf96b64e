package log;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger (not served).
 */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
