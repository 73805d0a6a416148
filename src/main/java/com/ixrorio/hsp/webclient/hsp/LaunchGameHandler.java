/*
 * Handles a page's request to switch to another game. It reads the target's URL scheme, bundle ID,
 * game number, store URL and requester URI from the URI. It then shows an OK/Cancel dialog whose
 * OK action depends on the case. If the number matches the running game, all views close. If the
 * app is installed, it is launched. Otherwise the store opens for it. The callback reports success
 * right after the dialog is shown, before the user answers, and Cancel does nothing.
 */
package com.ixrorio.hsp.webclient.hsp;

import android.content.DialogInterface;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * 
 * WebClient Handler For Launching/Installing Another Game After Checking Whether Game Is Installed Or Not.
 * 
 */
public class LaunchGameHandler implements HSPWebClientHandler {
    private static final String TAG = "LaunchGameHandler";
    private static final String KEY_URL_SCHEME = "urlScheme";
    private static final String KEY_BUNDLE_ID = "bundleId";
    private static final String KEY_GAME_NO = "gameNo";
    private static final String KEY_STORE_URL = "storeUrl";
    private static final String KEY_REQUESTER_URI = "requesterUri";

    @Override
    public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
        // Read once here and captured by the store listener, so the click uses the value from
        // request time.
        final String redirectionUrl = LncInfoManager.getGameRedirectionUrl();
        UriData uriData = UriData.createUriData(uri);

        String urlScheme = uriData.getParameter(KEY_URL_SCHEME);
        final String bundleId = uriData.getParameter(KEY_BUNDLE_ID);
        final String storeUrl = uriData.getParameter(KEY_STORE_URL);
        final String requesterUri = uriData.getParameter(KEY_REQUESTER_URI);

        int gameNo = 0;

        try {
            // A missing or non-numeric gameNo throws inside parseInt, is logged, and leaves gameNo
            // at 0.
            gameNo = Integer.parseInt(uriData.getParameter(KEY_GAME_NO));
        } catch (Exception ex) {
            Log.d(TAG, ex.toString());
        }

        // These final copies let the anonymous listeners capture the values.
        final int paramGameNo = gameNo;

        final int currentGameNo = HSPCore.getInstance().getGameNo();
        final String finUrlScheme = urlScheme;

        // If gameNo fell back to 0, this branch runs only when the running game's number is also
        // 0.
        if (currentGameNo == paramGameNo) { // Same game: just close all views
            DialogManager.showAlertDialogWithOkCancelButton(ResourceUtil.getString("hsp.common.backtogame"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HSPUiLauncher.getInstance().closeAllView();
                }
            }, null);
        } else {

            // Installation is checked when the request arrives, not when OK is pressed.
            if (AppUtil.isExistApp(urlScheme, bundleId)) { /* launch app */
                DialogManager.showAlertDialogWithOkCancelButton(ResourceUtil.getString("hsp.common.gameinstalled"),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppUtil.launchApp(finUrlScheme, bundleId);
                            }

                        }, null);
            } else { /* install app */
                DialogManager.showAlertDialogWithOkCancelButton(ResourceUtil.getString("hsp.common.gamenotinstalled"),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The parsed game number, possibly the fallback 0, is passed along
                                // with the store URL, the redirection URL and the requester URI.
                                AppUtil.launchStore(paramGameNo, storeUrl, redirectionUrl, requesterUri);
                            }
                        }, null);
            }
        }

        // Success with a null script, whatever the user later picks in the dialog.
        HSPResult result = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
        callback.onResult(null, result);
    }
}
