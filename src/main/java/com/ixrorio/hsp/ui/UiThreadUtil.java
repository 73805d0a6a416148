/*
 * Runs work on the main looper through a handler that init creates, and ResourceUtil.initialize
 * calls init. The posted wrapper logs any Throwable instead of letting it escape, and an
 * OutOfMemoryError also closes all views.
 */
package com.ixrorio.hsp.ui;

import android.os.Handler;
import android.os.Looper;

import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.util.Log;

public final class UiThreadUtil {
	private static final String TAG = "UiThreadUtil";
	
	private static Handler sHandler;
	
	public static void init() {
		sHandler = new Handler(Looper.getMainLooper());
	}
	
	public static void runOnUiThread(final Runnable runnable) {
		if (sHandler != null) {
			sHandler.post(new Runnable() {
				public void run() {
					try {
						runnable.run();
					} catch (OutOfMemoryError e) {
						Log.e(TAG, "OutOfMemoryError", e);
						HSPUiLauncher.getInstance().closeAllView();
					} catch (Throwable e) {
						Log.e(TAG, e.toString(), e);
					}
				}
			});	
		} else {
			Log.w(TAG, "Handler is null");
			// Before init the runnable goes to HSPThreadPoolManager without the catch wrapper, so
			// it does not run on the UI thread.
			HSPThreadPoolManager.execute(runnable);
		}
	}
}
