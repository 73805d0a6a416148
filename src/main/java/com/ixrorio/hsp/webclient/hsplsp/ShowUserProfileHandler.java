/*
 * Builds the "profile.userprofile" UI URI, copies the request's "sno" value into its "memberNo"
 * parameter and launches it through HSPUiLauncher.
 */
package com.ixrorio.hsp.webclient.hsplsp;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * Opens the user profile view for the member number given in the "sno" parameter.
 *
 */
public class ShowUserProfileHandler implements HSPWebClientHandler {
	private static final String KEY_SNO = "sno";

	public ShowUserProfileHandler() {
	}
	
	public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
		UriData uriData = UriData.createUriData(uri);
		HSPUiUri uiUri = HSPUiFactory.getUiUri("profile.userprofile");
		uiUri.setParameter("memberNo", uriData.getParameter(KEY_SNO));
		HSPUiLauncher.getInstance().launch(uiUri);
		
		// Success is reported as soon as launch returns, without waiting for the profile view and
		// without checking that "sno" was present.
		HSPResult tResult = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
		callback.onResult(null, tResult);
	}
}
