/*
 * Maps a debug level name to an Android log priority and applies it to both logging utilities,
 * turning on strict mode only at the highest level, and finds which method called into a helper
 * class by walking the current stack trace.
 */
package com.ixrorio.hsp.debug;

import com.ixrorio.hsp.util.Log;

/**
 * HSPint 디버깅 관련한 설정을 조절한다.
 */
public final class DebugManager {

    /**
     * 로그태그
     */
    private static final String TAG = "DebugUtil";

    /**
     * 초기화를 수행한다.
     *
     * @param level DebugLevel
     */
    public static void initialize(String level) {
        setDebugLevel(level);
    }

    /**
     * 디버깅 모드 지정한다.
     *
     * @param level DebugLevel
     */
    public static void setDebugLevel(String level) {
        // Matching ignores case; null or any unknown name falls to the last branch and gets ASSERT
        // like NONE, so only HIGH enables strict mode.
        if ("HIGH".equalsIgnoreCase(level)) {
            setLoggingLevel(android.util.Log.VERBOSE);
            StrictModeUtil.enableStrictMode();
        } else if ("MIDDLE".equalsIgnoreCase(level)) {
            setLoggingLevel(android.util.Log.DEBUG);
        } else if ("LOW".equalsIgnoreCase(level)) {
            setLoggingLevel(android.util.Log.ERROR);
        } else if ("NONE".equalsIgnoreCase(level)) {
            setLoggingLevel(android.util.Log.ASSERT);
        } else {
            setLoggingLevel(android.util.Log.ASSERT);
        }

        Log.e(TAG, "setDebugLevel: " + level);
    }

    /**
     * Both logging utilities get the same threshold.
     */
    private static void setLoggingLevel(int level) {
        com.ixrorio.hsp.util.Log.setLoggingLevel(level);
        com.ixrorio.hspls.util.Log.setLoggingLevel(level);
    }

    /**
     * 스택 트레이스에서 호출한(caller의 trace)를 알아낸다.
     *
     * @return caller trace
     */
    public static String getCallerTrace() {
        StackTraceElement[] traces = new Throwable().getStackTrace();
        // 스택 트레이스를 뒤져서 나 자신이 아닌 (중복되지 않은) 트레이스를 찾는다.
        String calleeClzName = "";
        // Frame 0 is this method and frame 1 its caller; the loop returns the first deeper frame
        // of another class, e.g. frames [DebugManager.getCallerTrace, Log.d, Foo.bar] give
        // "Foo.bar".
        if (traces.length >= 3) {
            calleeClzName = traces[1].getClassName();
            for (int i = 2; i < traces.length; i++) {
                if (!traces[i].getClassName().equals(calleeClzName)) {
                    return traces[i].getClassName() + "." + traces[i].getMethodName();
                }
            }
            // Every deeper frame shares the caller's class, so the caller itself is reported.
            return calleeClzName + "." + traces[1].getMethodName();
        } else {
            return "unknown";
        }
    }
}
