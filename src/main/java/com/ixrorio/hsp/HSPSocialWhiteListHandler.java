/*
 * Reads the server's reply to a whitelist-by-phone-number request made during address-book follow,
 * and reports it through the follow callback on the UI thread. A transport failure is forwarded as
 * is, a nonzero server status becomes a MASHUP result, and status 0 reuses the transport result.
 * The enclosing address-book contacts handler is stored with the callback at construction.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetWhiteListWithPhoneNo;

import java.io.IOException;

/**
 * Handles the reply to the phone-number whitelist request. Every outcome is posted to the callback
 * on the UI thread.
 */
class HSPSocialWhiteListHandler implements HSPResHandler {
    final HSPSocialAddressBookContactsHandler outer;
    private final HSPSocial.HSPFollowMembersInAddressBookCB cb;

    HSPSocialWhiteListHandler(HSPSocialAddressBookContactsHandler outer, HSPSocial.HSPFollowMembersInAddressBookCB cb) {
        this.outer = outer;
        this.cb = cb;
    }

    @Override
    public void onReceive(Object tag, final HSPResult result, byte[] recData) {
        // Without a callback, the reply is ignored.
        if (this.cb != null) {
            if (result.isSuccess()) {
                AnsSetWhiteListWithPhoneNo ansMsg = new AnsSetWhiteListWithPhoneNo();
                try {
                    // Parse errors are logged and turned into status 61440, so they reach the
                    // callback as a MASHUP status error.
                    ansMsg.Load(recData, 0);
                } catch (IOException e) {
                    Log.e("HSPSocial", e.toString(), e);
                    ansMsg.header.status = 61440;
                } catch (XDRException e) {
                    Log.e("HSPSocial", e.toString(), e);
                    ansMsg.header.status = 61440;
                }
                // The return ends the method here, so only the success Runnable is posted.
                if (ansMsg.header.status == 0) {
                    UiThreadUtil.runOnUiThread(new HSPSocialWhiteListHandlerSuccess(this, this.cb, result));
                    return;
                }
                final int status = ansMsg.header.status;
                UiThreadUtil.runOnUiThread(new HSPSocialWhiteListHandlerStatusError(this, this.cb, status));
            } else {
                UiThreadUtil.runOnUiThread(new HSPSocialWhiteListHandlerResultError(this, this.cb, result));
            }
        }
    }
}
