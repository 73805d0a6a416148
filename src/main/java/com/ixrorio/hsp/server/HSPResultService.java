/*
 * Singleton that asks the launching server, through HTTPManager, for the detail-page URL of a
 * result code.
 */
package com.ixrorio.hsp.server;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.core.HTTPManager;
import com.ixrorio.hsp.util.Log;

public final class HSPResultService {
	private static final String TAG ="HSPResultService";
	
	private static final HSPResultService sInstance = new HSPResultService();
	
	public static HSPResultService getInstance()
	{
		return sInstance;
	}

	private HSPResultService()
	{
	}
	
	public void requestErrorPageURL(int resultCode, HSPHttpResHandler handler) {
		String baseURL = HSPCore.getInstance().getConfiguration().getAddressLaunching();
		// No separator is inserted after baseURL; code 61441 gives
		// "<base>getCodeDetailUrl.json?code=61441".
		String requestURL = String.format("%sgetCodeDetailUrl.json?code=%d", baseURL, resultCode);
		Log.i(TAG, "requestErrorPageURL: " + requestURL);
		HTTPManager.pushHTTPRequest(null, requestURL, handler);
	}
}
