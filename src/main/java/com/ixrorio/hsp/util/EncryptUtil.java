/*
 * Packs a phone number into an int by XOR with a fixed constant, and unpacks it again.
 */
package com.ixrorio.hsp.util;

public final class EncryptUtil {
    private static final long MASK = 0x5A3C96E1L;

    private EncryptUtil() {
    }

    public static int maskPhoneNumber(String phoneNo) {
        String number = phoneNo == null ? "" : phoneNo.trim();
        // A leading "+82" becomes "0" before the non-digits are removed.
        if (number.startsWith("+82")) {
            number = "0" + number.substring(3);
        }
        number = number.replaceAll("[^0-9]", "");
        if (number.startsWith("0")) {
            number = number.substring(1);
        }
        // Returns 0 for an empty number or one longer than 10 digits; for example "010-1234-5678"
        // becomes "1012345678", which has 10 digits and is accepted.
        if (number.length() == 0 || number.length() > 10) {
            return 0;
        }
        long value = Long.parseLong(number);
        // Ten digits can reach 9999999999, which is too large for 32 bits, so such values also
        // give 0.
        if (value > 0xFFFFFFFFL) {
            return 0;
        }
        return (int) (value ^ MASK);
    }

    public static String unmaskPhoneNumber(int masked) {
        // Reads the int as unsigned and undoes the XOR, then always prepends "0"; for example, the
        // masked form of 1012345678 gives "01012345678".
        return "0" + ((masked & 0xFFFFFFFFL) ^ MASK);
    }
}
