/*
 * Turns the server's reply to a recommendation-SMS request into one callback call on the UI
 * thread, choosing among a success Runnable, a server-status Runnable and a transport-failure
 * Runnable. The reply bytes are read only when the transport reported success.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSendRecommendSms;

import java.io.IOException;

/**
 * Handles the reply to a recommend-SMS request. Each outcome reaches the callback on the UI
 * thread.
 */
class HSPSocialRecommendingSMSHandler implements HSPResHandler {
    private final HSPSocial.HSPSendRecommendingSMSCB cb;

    HSPSocialRecommendingSMSHandler(HSPSocial.HSPSendRecommendingSMSCB cb) {
        this.cb = cb;
    }

    @Override
    public void onReceive(Object tag, final HSPResult result, byte[] recData) {
        // Without a callback, the reply is dropped unparsed.
        if (this.cb != null) {
            if (result.isSuccess()) {
                AnsSendRecommendSms ansMsg = new AnsSendRecommendSms();
                try {
                    // Reading starts at offset 0; on an IO or XDR failure the error is logged and
                    // status 61440 is set, which the check below treats like any other nonzero
                    // server status.
                    ansMsg.Load(recData, 0);
                } catch (IOException e) {
                    Log.e("HSPSocial", e.toString(), e);
                    ansMsg.header.status = 61440;
                } catch (XDRException e) {
                    Log.e("HSPSocial", e.toString(), e);
                    ansMsg.header.status = 61440;
                }
                // Status 0 passes the original transport result on, and the return stops the error
                // post from following.
                if (ansMsg.header.status == 0) {
                    UiThreadUtil.runOnUiThread(new HSPSocialRecommendingSMSHandlerSuccess(this, this.cb, result));
                    return;
                }
                final int status = ansMsg.header.status;
                UiThreadUtil.runOnUiThread(new HSPSocialRecommendingSMSHandlerStatusError(this, this.cb, status));
            } else {
                UiThreadUtil.runOnUiThread(new HSPSocialRecommendingSMSHandlerResultError(this, this.cb, result));
            }
        }
    }
}
