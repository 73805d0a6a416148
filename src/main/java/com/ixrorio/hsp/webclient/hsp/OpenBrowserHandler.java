/*
 * Opens a URL from the page in the device's default viewer. A missing URL parameter or a failed
 * launch reports code 1; otherwise it reports success. No script is returned in either case.
 */
package com.ixrorio.hsp.webclient.hsp;

import android.net.Uri;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * 
 * WebClient Handler For Opening The Browser.
 * 
 */
public class OpenBrowserHandler implements HSPWebClientHandler {
    private static final String WEB_URL_KEY = "URL";
    private static final String SCHEME_DELEMETER = "://";
    private static final String HTTP_SCHEME = "http";

    @Override
    public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
        UriData uriData = UriData.createUriData(uri);
        // getParameter lower-cases the key, so "URL", "url" and "Url" in the query all match.
        String webUrl = uriData.getParameter(WEB_URL_KEY);
        if (webUrl == null) {
            // Returns early without launching anything when the parameter is absent.
            callback.onResult(null, HSPResult.getResult("WEBCLIENTSERVICE", 1));
            return;
        }

        if (!webUrl.contains(SCHEME_DELEMETER)) {
            webUrl = HTTP_SCHEME + SCHEME_DELEMETER + webUrl;
        }

        Uri url = Uri.parse(webUrl);
        boolean launchResult = AppUtil.launchDefaultViewer(url);
        HSPResult result;

        // The result code follows launchDefaultViewer's return value: true gives success, and
        // false gives code 1.
        if (launchResult) {
            result = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
        } else {
            result = HSPResult.getResult("WEBCLIENTSERVICE", 1);
        }

        callback.onResult(null, result);
    }
}
