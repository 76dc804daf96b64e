package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK (not served): the callback of a future, {@code g} on success and
 * {@code s} on failure.
 */
public interface i11 {
    void g(Object result);

    void s(Throwable throwable);
}
