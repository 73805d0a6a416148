/*
 * Returns the JVM default locale and its language code.
 */
package com.ixrorio.hsp.util;

import java.util.Locale;

public final class LocaleUtil {
    private LocaleUtil() {
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static String getLanguage() {
        return getLocale().getLanguage();
    }
}
