package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Stand-in for the protobuf runtime's coded output (not served): encodes tags, varints, fixed-width
 * values and length-delimited bytes onto a stream. {@code j} is the writer that wraps it.
 */
public final class m5_2 {
    public Object j;
    private final OutputStream out;

    public m5_2(OutputStream out) {
        this.out = out;
    }

    /** Writes a field's tag: its number and wire type. */
    public void D0(int fieldNumber, int wireType) {
        x0((fieldNumber << 3) | wireType);
    }

    /** Writes an int32 varint; a negative value takes ten bytes, sign-extended. */
    public void C0(int value) {
        if (value >= 0) {
            x0(value);
        } else {
            y0(value);
        }
    }

    /** Writes an unsigned 32-bit varint. */
    public void x0(int value) {
        y0(value & 0xFFFFFFFFL);
    }

    /** Writes an unsigned 64-bit varint. */
    public void y0(long value) {
        while ((value & ~0x7FL) != 0) {
            n0((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        n0((byte) value);
    }

    /** Writes four bytes, little-endian. */
    public void o0(int value) {
        for (int i = 0; i < 4; i++) {
            n0((byte) (value >> (8 * i)));
        }
    }

    /** Writes eight bytes, little-endian. */
    public void p0(long value) {
        for (int i = 0; i < 8; i++) {
            n0((byte) (value >> (8 * i)));
        }
    }

    public void n0(byte value) {
        try {
            out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the bytes' length, then the bytes. */
    public void q0(k5_2 value) {
        x0(value.size());
        for (int i = 0; i < value.size(); i++) {
            n0(value.byteAt(i));
        }
    }
}
