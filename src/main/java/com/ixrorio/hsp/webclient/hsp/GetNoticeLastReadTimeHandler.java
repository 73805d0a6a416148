/*
 * Sends the stored time the notice was last read to the page, as a JavaScript result with code 0,
 * and always reports success.
 */
package com.ixrorio.hsp.webclient.hsp;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.util.TimestampUtil;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * 
 * WebClient Handler For Getting Notice's Last Read Timestamp.
 * 
 */
public class GetNoticeLastReadTimeHandler implements HSPWebClientHandler {

    @Override
    public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
        UriData uriData = UriData.createUriData(uri);
        WebClientHandlerUtil util = new WebClientHandlerUtil(uriData);

        // TimestampUtil reads the stored long, which defaults to 0, and formats it with
        // CalendarUtil.getDateTimeString14. The page therefore gets that formatted string, not raw
        // unixtime.
        String timeStamp = TimestampUtil.loadNoticeTimeStamp();
        String javascript = util.getJavascriptResult(0, WebClientHandlerUtil.getJavaScriptParameter(timeStamp));
        HSPResult result = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
        callback.onResult(javascript, result);
    }

}
