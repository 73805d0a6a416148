/*
 * Parses the request URI and reads its "orientation" parameter. Depending on the value, it locks
 * the screen to portrait or landscape, or unlocks it, through DeviceController. It then reports a
 * WEBCLIENTSERVICE success.
 */
package com.ixrorio.hsp.webclient.hsp;

import android.content.res.Configuration;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.ui.DeviceController;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

public class SetOrientationHandler implements HSPWebClientHandler {

	private static final String KEY_ORIENTATION = "orientation";
	private static final String KEY_LOCK_PORTRAIT = "portrait";
	private static final String KEY_LOCK_LANDSCAPE = "landscape";
	private static final String KEY_UNLOCK = "both";
	
	public SetOrientationHandler() {
	}
	
	public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
		UriData uriData = UriData.createUriData(uri);
		
		// Matching ignores case and the constant is the receiver, so a missing parameter matches
		// no branch. A missing or unrecognized value leaves the orientation unchanged, yet success
		// is still reported.
		String orientation = uriData.getParameter(KEY_ORIENTATION);
		if ( KEY_LOCK_PORTRAIT.equalsIgnoreCase(orientation) ) {
			DeviceController.lockOrientation(Configuration.ORIENTATION_PORTRAIT);
		}
		else if ( KEY_LOCK_LANDSCAPE.equalsIgnoreCase(orientation) ) {
			DeviceController.lockOrientation(Configuration.ORIENTATION_LANDSCAPE);
		}
		else if ( KEY_UNLOCK.equalsIgnoreCase(orientation) ) {
			DeviceController.unlockOrientation();
		}
		
		HSPResult tResult = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
		callback.onResult(null, tResult);
	}

}
