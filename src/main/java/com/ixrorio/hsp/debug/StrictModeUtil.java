/*
 * Enables every StrictMode thread and VM check for the process; violations are only logged, never
 * made fatal.
 */
package com.ixrorio.hsp.debug;

import android.os.StrictMode;

final class StrictModeUtil {
    private StrictModeUtil() {
    }

    static void enableStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }
}
