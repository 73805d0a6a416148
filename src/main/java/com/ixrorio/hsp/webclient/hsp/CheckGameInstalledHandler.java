/*
 * Tells a web page which of several apps are installed. It reads numOfScheme and checks each
 * numbered urlScheme/bundleId pair with AppUtil.isExistApp. The flags go back as a JavaScript
 * result with code 0, reported as a successful handler call.
 */
package com.ixrorio.hsp.webclient.hsp;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * 
 * WebClient Handler For Game Registration Checking
 * 
 */
public class CheckGameInstalledHandler implements HSPWebClientHandler {
    private static final String KEY_NUM_OF_SCHEME = "numOfScheme";
    private static final String KEY_URL_SCHEME_PREFIX = "urlScheme";
    private static final String KEY_BUNDLE_ID_PREFIX = "bundleId";

    @Override
    public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
        UriData uriData = UriData.createUriData(uri);
        WebClientHandlerUtil util = new WebClientHandlerUtil(uriData);
        // numOfScheme must be an integer string; Integer.parseInt throws NumberFormatException on
        // null or non-numeric text.
        int numberOfScheme = Integer.parseInt(uriData.getParameter(KEY_NUM_OF_SCHEME));

        boolean[] checkResult = new boolean[numberOfScheme];

        // Parameters are numbered from 1 while the array starts at 0. With numOfScheme=2,
        // urlScheme1 and bundleId1 fill checkResult[0], and urlScheme2 and bundleId2 fill
        // checkResult[1].
        for (int i = 1; i <= numberOfScheme; i++) {
            String urlScheme = uriData.getParameter(KEY_URL_SCHEME_PREFIX + i);
            String bundleId = uriData.getParameter(KEY_BUNDLE_ID_PREFIX + i);
            checkResult[i - 1] = AppUtil.isExistApp(urlScheme, bundleId);
        }

        String javascript = util.getJavascriptResult(0, WebClientHandlerUtil.getJavascriptParameter(checkResult));

        HSPResult result = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
        callback.onResult(javascript, result);
    }

}
