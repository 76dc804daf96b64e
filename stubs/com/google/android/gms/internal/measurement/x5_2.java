package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the protobuf runtime's internal constants (not served): {@code a} is UTF-8.
 */
public final class x5_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
