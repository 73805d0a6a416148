/*
 * Returns the member's Ixrorio ID to the calling page. The profile loads asynchronously, so
 * process returns before the callback runs. Inside the callback, a JavaScript result is built from
 * the load result's code and holds either the ID or an error payload.
 */
package com.ixrorio.hsp.webclient.hsp;

import com.ixrorio.hsp.HSPMyProfile;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * 
 * WebClient Handler For Getting Ixrorio Id
 * 
 */
public class GetMemberIdHandler implements HSPWebClientHandler {

    @Override
    public void process(String uri, final HSPWebClient.HSPWebClientCB callback) {
        UriData uriData = UriData.createUriData(uri);
        final WebClientHandlerUtil util = new WebClientHandlerUtil(uriData);
        // util is final so the anonymous callback can capture it.
        HSPMyProfile.loadMyProfile(new HSPMyProfile.HSPLoadMyProfileCB() {

            @Override
            public void onMyProfileLoad(HSPMyProfile myProfile, HSPResult result) {
                String javascript;

                if (result.isSuccess()) {
                    javascript = util.getJavascriptResult(result.getCode(),
                            WebClientHandlerUtil.getJavaScriptParameter(myProfile.getIxrorioID()));
                } else {
                    // On failure, the payload depends on isHSPLSP: such pages get the pair "0001"
                    // and "Not Login", and others get an empty string.
                    if (util.isHSPLSP()) {
                        javascript = util.getJavascriptResult(result.getCode(),
                                WebClientHandlerUtil.getJavaScriptParameter("0001", "Not Login"));
                    } else {
                        javascript = util.getJavascriptResult(result.getCode(), "");
                    }
                }

                // The handler always reports success. A failed profile load reaches the page only
                // through the code inside the script.
                HSPResult handlerResult = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
                callback.onResult(javascript, handlerResult);
            }
        });
    }

}
