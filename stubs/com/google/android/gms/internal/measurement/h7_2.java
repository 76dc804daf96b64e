package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the protobuf runtime (not served): the schema of a message, which writes it to a
 * writer ({@code d}) and measures its encoded size.
 */
public interface h7_2 {
    void d(Object message, Object writer);

    int serializedSize(Object message);
}
