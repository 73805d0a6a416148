/*
 * Pattern checks on phone number strings; null always fails.
 */
package com.ixrorio.hsp.util;

public final class PhoneNumberUtil {
    private PhoneNumberUtil() {
    }

    public static boolean checkPhoneNumberLength(String phoneNo) {
        // matches tests the whole string, so only 10 or 11 digits with nothing else pass; for
        // example "0101234567" passes.
        return phoneNo != null && phoneNo.matches("[0-9]{10,11}");
    }

    public static boolean checkExchangeNumber(String phoneNo) {
        // Checks only the first three characters: "01" followed by 0, 1, 6, 7, 8 or 9. For example
        // "0101234567" passes and "0121234567" fails.
        return phoneNo != null && phoneNo.matches("01[016789].*");
    }
}
