package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the protobuf runtime (not served): a message.
 */
public interface v6_2 {
}
