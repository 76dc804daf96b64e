package adcore;

/**
 * Stand-in for the ads SDK (not served): told the latency of an adapter's load or failure.
 */
public interface LatencyRecorder {
    void recordLatency(int adapterResponse, long latencyMillis);

    void recordFailure(int adapterResponse, long latencyMillis, String callback);
}
