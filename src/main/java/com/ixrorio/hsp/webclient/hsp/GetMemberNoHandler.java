/*
 * Sends HSPCore's member number to the page synchronously, as a JavaScript result with code 0 and
 * a successful handler result.
 */
package com.ixrorio.hsp.webclient.hsp;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * 
 * WebClient Handler For Getting Memberno
 * 
 */
public class GetMemberNoHandler implements HSPWebClientHandler {

    @Override
    public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
        UriData uriData = UriData.createUriData(uri);
        WebClientHandlerUtil util = new WebClientHandlerUtil(uriData);

        // There is no login-state check here, so whatever getMemberNo returns is sent as text; for
        // example, 12345 becomes "12345".
        long memberNo = HSPCore.getInstance().getMemberNo();
        String javascript = util
                .getJavascriptResult(0, WebClientHandlerUtil.getJavaScriptParameter(Long.toString(memberNo)));
        HSPResult result = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
        callback.onResult(javascript, result);
    }

}
