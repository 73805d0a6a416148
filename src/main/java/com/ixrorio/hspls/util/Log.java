package com.ixrorio.hspls.util;

public final class Log {
    private static int sLoggingLevel = android.util.Log.VERBOSE;

    private Log() {
    }

    public static void setLoggingLevel(int level) {
        sLoggingLevel = level;
    }

    private static void print(int priority, String tag, String msg, Throwable tr) {
        if (priority < sLoggingLevel) {
            return;
        }
        String text = String.valueOf(msg);
        if (tr != null) {
            text = text + '\n' + android.util.Log.getStackTraceString(tr);
        }
        android.util.Log.println(priority, String.valueOf(tag), text);
    }

    public static void d(String tag, String msg) {
        print(android.util.Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        print(android.util.Log.DEBUG, tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        print(android.util.Log.INFO, tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable tr) {
        print(android.util.Log.INFO, tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        print(android.util.Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        print(android.util.Log.ERROR, tag, msg, tr);
    }
}
