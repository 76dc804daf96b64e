package adcore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK (not served): tracks the latency of ad loads.
 */
public final class AdLoadTracker {
    /** Records each load's adapter response and latency, and the failures with their callback. */
    public static final class LatencyMonitor {
        public final List<String> records = new ArrayList<>();

        public synchronized void recordLatency(int adapterResponse, long latencyMillis) {
            records.add(adapterResponse + ":" + latencyMillis);
        }

        public synchronized void recordFailure(int adapterResponse, long latencyMillis, String errorCode,
                String errorMessage, String callback) {
            records.add(adapterResponse + ":" + latencyMillis + ":" + callback);
        }
    }

    public final LatencyMonitor latencyMonitor = new LatencyMonitor();
}
