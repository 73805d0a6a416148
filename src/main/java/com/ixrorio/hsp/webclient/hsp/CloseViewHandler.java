/*
 * Closes only the topmost view through HSPUiLauncher, ignoring the URI, then reports success to
 * the callback with a null script.
 */
package com.ixrorio.hsp.webclient.hsp;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * 
 * WebClient Handler Class For Closing The Top View
 * 
 */
public class CloseViewHandler implements HSPWebClientHandler {

    @Override
    public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
        HSPUiLauncher.getInstance().closeCurrentView();
        HSPResult result = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
        callback.onResult(null, result);
    }
}
