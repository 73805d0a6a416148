/*
 * Decodes the Base64 "SID" parameter into the user ID and sends it, with "NID" and "IDPAuthData",
 * to HSPSilosService.mapHSPMemberNoToIDPUserID while a progress dialog is shown. When onReceive
 * delivers the result, the dialog is closed and the result code picks a view change or an alert.
 * The result is then forwarded to the callback.
 */
package com.ixrorio.hsp.webclient.hsplsp;

import android.util.Base64;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.auth.login.HSPSilosService;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

public class ProcessCompletionForMappingDeviceToIDPIDHandler implements HSPWebClientHandler {
	private static final String TAG = "ProcessCompletionForMappingDeviceToIDPIDHandler";

	@Override
	public void process(String uri, final HSPWebClient.HSPWebClientCB callback) {
		UriData webUri = UriData.createUriData(uri);

		String hspUserID = new String(Base64.decode(webUri.getParameter("SID"), Base64.NO_WRAP));
		String hspMemberNo = webUri.getParameter("NID");
		String idpAutoData = webUri.getParameter("IDPAuthData");

		DialogManager.showProgressDialog();

		HSPSilosService silosService = HSPSilosService.getInstance();

		silosService.mapHSPMemberNoToIDPUserID(hspUserID, hspMemberNo, idpAutoData, new HSPResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, byte[] recData) {
				
				DialogManager.closeProgressDialog();
				int resultCode = result.getCode();
				Log.d(TAG, "mapHSPMemberNoToIDPUserID: result = "+resultCode);
				
				// Code 0 closes only the current view. Each of the three listed failure codes
				// shows an alert with its own resource string. Any other code shows the
				// "hsp.common.error.server.unknown" string formatted with that code.
				switch ( resultCode ) {
				case 0:
					HSPUiLauncher.getInstance().closeCurrentView();
					break;
				
				case -2130706427:
					DialogManager.showAlertDialogWithOkButton(
							ResourceUtil.getString("hsp.auth.login.hid.alert.withdraw"),
							null);
					break;
				case -2130706426:
					DialogManager.showAlertDialogWithOkButton(
							ResourceUtil.getString("hsp.auth.login.hid.alert.punish"),
							null);
					break;
				
				case -2130706329:
					DialogManager.showAlertDialogWithOkButton(
							ResourceUtil.getString("hsp.auth.login.hid.alert.alreadymapped"),
							null);
					break;					
					
				default:
					DialogManager.showAlertDialogWithOkButton(
							ResourceUtil.getString("hsp.common.error.server.unknown", resultCode),
							null);
					break;
				}

				// Reached after the switch for every result code, so the caller is told of
				// failures as well, once the alert has been shown.
				callback.onResult(null, result);
			}
		});
	}
}
