/*
 * Gives the page the login ticket, or an error payload, as a JavaScript result. The online check
 * picks the code: 0 with the ticket, or 1 with the error. isHSPLSP picks the payload shape. The
 * handler result is success in every case.
 */
package com.ixrorio.hsp.webclient.hsp;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

/**
 * 
 * WebClient Handler For Getting Ticket.
 * 
 */
public class GetTicketHandler implements HSPWebClientHandler {

    @Override
    public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
        UriData uriData = UriData.createUriData(uri);
        WebClientHandlerUtil util = new WebClientHandlerUtil(uriData);
        String javascript;

        // Only HSP_STATE_ONLINE counts as logged in. Any other state takes the error branch with
        // code 1.
        if (HSPCore.getInstance().getState() == HSPState.HSP_STATE_ONLINE) {
            long memberNo = HSPCore.getInstance().getMemberNo();
            String ticket = HSPCore.getInstance().getTicket();

            // Pages for which isHSPLSP is true get two values, the member number as text and then
            // the ticket. Other pages get the ticket alone.
            if (util.isHSPLSP()) {
                javascript = util.getJavascriptResult(0,
                        WebClientHandlerUtil.getJavaScriptParameter(Long.toString(memberNo), ticket));
            } else {
                javascript = util.getJavascriptResult(0, WebClientHandlerUtil.getJavaScriptParameter(ticket));
            }
        } else {
            // For these pages the error payload is the pair "0001" and "Not Login". Other pages
            // get an empty string.
            if (util.isHSPLSP()) {
                javascript = util.getJavascriptResult(1, WebClientHandlerUtil.getJavaScriptParameter("0001", "Not Login"));
            } else {

                javascript = util.getJavascriptResult(1, "");
            }
        }
        HSPResult result = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
        callback.onResult(javascript, result);
    }

}
