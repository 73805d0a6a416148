/*
 * Offers to open the store for a game. It reads the game number, store URL and requester URI from
 * the URI and shows an OK/Cancel dialog. Pressing OK calls AppUtil.launchStore with those values
 * and the redirection URL. Success is reported as soon as the dialog is shown.
 */
package com.ixrorio.hsp.webclient.hsp;

import android.content.DialogInterface;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * 
 * WebClient Handler For Launching The Store
 * 
 */
public class LaunchStoreHandler implements HSPWebClientHandler {
    private static final String TAG = "LaunchStoreHandler";
    private static final String KEY_GAME_NO = "gameNo";
    private static final String KEY_STORE_URL = "storeUrl";
    private static final String KEY_REQUESTER_URI = "requesterUri";

    @Override
    public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
        // Read at request time and captured by the listener, so a later change does not affect the
        // click.
        final String redirectionUrl = LncInfoManager.getGameRedirectionUrl();
        UriData uriData = UriData.createUriData(uri);
        final String storeUrl = uriData.getParameter(KEY_STORE_URL);
        final String requesterUri = uriData.getParameter(KEY_REQUESTER_URI);

        int gameNo = 0;

        try {
            // A missing or non-numeric gameNo is logged and leaves 0, which is then passed to
            // launchStore.
            gameNo = Integer.parseInt(uriData.getParameter(KEY_GAME_NO));
        } catch (Exception ex) {
            Log.d(TAG, ex.toString());
        }

        final int paramGameNo = gameNo;

        // No installation check is made here; the "not installed" message is shown every time.
        // Pressing Cancel does nothing.
        DialogManager.showAlertDialogWithOkCancelButton(ResourceUtil.getString("hsp.common.gamenotinstalled"),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtil.launchStore(paramGameNo, storeUrl, redirectionUrl, requesterUri);
                    }

                }, null);

        // Reported before the user answers, with a null script.
        HSPResult result = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
        callback.onResult(null, result);
    }
}
