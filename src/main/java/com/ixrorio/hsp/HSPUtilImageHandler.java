/*
 * Turns the icon service's HTTP reply into one callback on the UI thread: either a Bitmap with
 * success, or null with an "ICONSERVICE" failure. onReceive checks three things in order: the
 * transport result, the HTTP status (only 200 passes), and whether param is a Bitmap. Each failing
 * check posts its own failure Runnable, and all three failure Runnables report code 61440.
 */
package com.ixrorio.hsp;

import android.graphics.Bitmap;

import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;

class HSPUtilImageHandler implements HSPHttpResHandler {
	private final HSPUtil.HSPDownloadImageCB cb;
	
	HSPUtilImageHandler(HSPUtil.HSPDownloadImageCB cb) {
		this.cb = cb;
	}

	public void onReceive(Object context, final HSPResult result, int statusCode, Object param) {
		if(cb != null) {
			if(result.isSuccess()) {
				if(statusCode == 200) {
					try {
						// A null param or any non-Bitmap object counts as a decode failure.
						if(param != null && param instanceof Bitmap) {
							final Bitmap fImage = (Bitmap) param;
							UiThreadUtil.runOnUiThread(new HSPUtilImageHandlerSuccess(this, cb, fImage));
						} else {
							UiThreadUtil.runOnUiThread(new HSPUtilImageHandlerDecodeFailure(this, cb));
						}
					} catch(Exception e) {
						Log.e("HSPUtil", e.toString(), e);
						UiThreadUtil.runOnUiThread(new HSPUtilImageHandlerDecodeFailure(this, cb));
					}
				} else {
					UiThreadUtil.runOnUiThread(new HSPUtilImageHandlerStatusFailure(this, cb));
				}
			} else {
				UiThreadUtil.runOnUiThread(new HSPUtilImageHandlerResultFailure(this, cb));
			}
		} // end if
	} // end onReceive()
}
