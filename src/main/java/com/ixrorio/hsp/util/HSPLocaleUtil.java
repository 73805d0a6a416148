/*
 * Reports whether the locale in HSPCore's current configuration equals the Korean or the Japanese
 * constant; because equals is called on the constant, an unset locale simply gives false.
 */
package com.ixrorio.hsp.util;

import com.ixrorio.hsp.HSPConfiguration;
import com.ixrorio.hsp.HSPCore;

/**
 * 현재 설정된 로케일값을 제공하는 유틸리티이다.
 */
public final class HSPLocaleUtil {

    private HSPLocaleUtil() {
    }

    public static boolean isKorea() {
        return HSPConfiguration.HSP_LOCALE_KR.equals(HSPCore.getInstance().getConfiguration().getLocale());
    }

    public static boolean isJapan() {
        return HSPConfiguration.HSP_LOCALE_JP.equals(HSPCore.getInstance().getConfiguration().getLocale());
    }
}
