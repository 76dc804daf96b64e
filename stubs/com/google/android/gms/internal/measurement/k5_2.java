package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the protobuf runtime (not served): an immutable string of bytes.
 */
public final class k5_2 {
    private final byte[] bytes;

    public k5_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
