/*
 * Closes every view that HSPUiLauncher has open, ignoring the URI, then reports success to the
 * callback with a null script.
 */
package com.ixrorio.hsp.webclient.hsp;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * 
 * Class For WebClient Closes All Opened Views.
 * 
 */
public class CloseAllViewHandler implements HSPWebClientHandler {

    @Override
    public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
        HSPUiLauncher.getInstance().closeAllView();
        HSPResult result = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
        callback.onResult(null, result);
    }
}
