package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the protobuf runtime (not served): a message that keeps its encoded size once
 * measured.
 */
public abstract class d5_2 implements v6_2 {
    private int memoizedSize = -1;

    public int a(h7_2 schema) {
        if (memoizedSize < 0) {
            memoizedSize = schema.serializedSize(this);
        }
        return memoizedSize;
    }
}
