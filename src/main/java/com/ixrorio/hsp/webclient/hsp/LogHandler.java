/*
 * Writes the page's "message" parameter to the Android log under the tag "WebLog", then reports
 * success with a null script.
 */
package com.ixrorio.hsp.webclient.hsp;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * Handler for printing the meesage from WebClient within Android logs
 * 
 */
public class LogHandler implements HSPWebClientHandler {
    private static final String TAG = "WebLog";
    private static final String KEY_MESSAGE = "message";

    @Override
    public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
        UriData uriData = UriData.createUriData(uri);
        // The lookup ignores the case of the name. The value is decoded if the URI was
        // URL-encoded; otherwise it is raw text.
        String message = uriData.getParameter(KEY_MESSAGE);
        Log.d(TAG, message);
        HSPResult result = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
        callback.onResult(null, result);
    }
}
