/*
 * Reads "SID" as Base64 and decodes it into the user ID, then passes it with "NID" and
 * "IDPAuthData" to HSPSilosService.idpLogin. A progress dialog stays up until onReceive delivers
 * the service's result, which is forwarded to the callback.
 */
package com.ixrorio.hsp.webclient.hsplsp;

import android.util.Base64;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.auth.login.HSPSilosService;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

public class ProcessCompletionForIDPLoginHandler implements HSPWebClientHandler {
	private static final String TAG = "ProcessCompletionForIDPLoginHandler";

	@Override
	public void process(String uri, final HSPWebClient.HSPWebClientCB callback) {
		UriData webUri = UriData.createUriData(uri);

		// Decodes with NO_WRAP, and the bytes become a String in the platform default charset.
		String hspUserID = new String(Base64.decode(webUri.getParameter("SID"), Base64.NO_WRAP));
		String hspMemberNo = webUri.getParameter("NID");
		String idpAutoData = webUri.getParameter("IDPAuthData");

		DialogManager.showProgressDialog();

		HSPSilosService silosService = HSPSilosService.getInstance();

		silosService.idpLogin(hspUserID, hspMemberNo, idpAutoData, new HSPResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, byte[] recData) {
				
				// The dialog is closed and the callback receives the result whatever its code,
				// before any views are closed.
				DialogManager.closeProgressDialog();
				
				callback.onResult(null, result);
				Log.d(TAG, TAG+": HSPSilosService.idpLogin() "+result.getCode());

				if ( result.isSuccess() ) {
					// 로그인 성공시, 인증 플로우에 있던 화면을 모두 종료한다.
					HSPUiLauncher.getInstance().closeAllView();
				}
			}
		});
	}
}
