package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK (not served): told the latency of an adapter's load or failure.
 */
public interface nu0 {
    void b(int adapterResponse, long latencyMillis);

    void d(int adapterResponse, long latencyMillis, String callback);
}
