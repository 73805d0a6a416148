/*
 * Forwards each call unchanged to the Log class in the hsp util package, so this package shares
 * its logging level; d, i and e keep their names, with or without a Throwable.
 */
package com.ixrorio.hspls.util;

public final class Log {
	private Log() {
	}

	public static void setLoggingLevel(int level) {
		com.ixrorio.hsp.util.Log.setLoggingLevel(level);
	}

	public static void d(String tag, String msg) {
		com.ixrorio.hsp.util.Log.d(tag, msg);
	}

	public static void d(String tag, String msg, Throwable tr) {
		com.ixrorio.hsp.util.Log.d(tag, msg, tr);
	}

	public static void i(String tag, String msg) {
		com.ixrorio.hsp.util.Log.i(tag, msg);
	}

	public static void i(String tag, String msg, Throwable tr) {
		com.ixrorio.hsp.util.Log.i(tag, msg, tr);
	}

	public static void e(String tag, String msg) {
		com.ixrorio.hsp.util.Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		com.ixrorio.hsp.util.Log.e(tag, msg, tr);
	}
}
