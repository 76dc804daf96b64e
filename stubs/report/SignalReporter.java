package report;

import android.util.Pair;

import log.AdLog;

/**
 * Stand-in for the ads SDK (not served): reports a signal-collection event with its parameters.
 */
public final class SignalReporter {
    public static void report(Object monitor, Object requestInfo, String action, Pair<String, String> parameter) {
        AdLog.info(action + ": " + parameter.first + "=" + parameter.second);
    }
}
