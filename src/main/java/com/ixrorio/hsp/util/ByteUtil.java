/*
 * Reads big-endian integers from a byte array.
 */
package com.ixrorio.hsp.util;

public final class ByteUtil {
    private ByteUtil() {
    }

    public static int getInt(byte[] buf, int offset) {
        // Combines four bytes, most significant first; for example {0x00, 0x00, 0x01, 0x02} gives
        // 258. The caller must ensure that offset + 3 is inside the array.
        return ((buf[offset] & 0xFF) << 24) | ((buf[offset + 1] & 0xFF) << 16)
                | ((buf[offset + 2] & 0xFF) << 8) | (buf[offset + 3] & 0xFF);
    }

    public static long getLong(byte[] buf, int offset) {
        // The low half is masked so its sign bit does not spread into the high 32 bits. The caller
        // must ensure that offset + 7 is inside the array.
        return ((long) getInt(buf, offset) << 32) | (getInt(buf, offset + 4) & 0xFFFFFFFFL);
    }
}
