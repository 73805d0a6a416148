/*
 * Decodes a following-member count response and delivers it to the callback on the UI thread.
 * Status 0 after decoding yields the server count. A decode error or a nonzero status yields 0
 * with a result built from that status. A failed transport result yields 0 with that same result.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetRelationCount;

import java.io.IOException;

class HSPSocialFollowingCountHandler implements HSPResHandler {

    /**
     * Null is allowed. onReceive then ignores the response completely.
     */
    private final HSPSocial.HSPQueryFollowingMemberCountCB cb;
    HSPSocialFollowingCountHandler(HSPSocial.HSPQueryFollowingMemberCountCB cb) {
        this.cb = cb;
    }

    @Override
    public void onReceive(Object context,HSPResult result, byte[] resData) {
        if(null == cb)
            return;

        if(result.isSuccess()) {
            AnsGetRelationCount ansMsg = new AnsGetRelationCount();
            try {
                ansMsg.Load(resData, 0);
            } catch (IOException e) {
                Log.e("HSPSocial", e.toString(), e);
                // A nonzero status is forced here so that the decode failure takes the error
                // branch below instead of reporting an unset count.
                ansMsg.header.status = 61440;
            } catch (XDRException e) {
                Log.e("HSPSocial", e.toString(), e);
                ansMsg.header.status = 61440;
            }
            if(ansMsg.header.status == 0) {
                // Captured as final locals so that the anonymous Runnable can read them on the UI
                // thread.
                final int fCount = ansMsg.count;
                final HSPResult fResult = result;
                UiThreadUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        cb.onMemberCountReceive(fCount,fResult);
                    }
                });
            } else {
                final int fStatus = ansMsg.header.status;
                UiThreadUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        // Zero is sent on failure, so a real count of zero is only distinguishable
                        // through the result.
                        cb.onMemberCountReceive(0,HSPResult.getResult("MASHUP",fStatus));
                    }
                });
            }
        } else {
            // The transport result is forwarded without decoding resData.
            final HSPResult fResult = result;
            UiThreadUtil.runOnUiThread(new Runnable() {
                public void run() {
                    cb.onMemberCountReceive(0,fResult);
                }
            });
        }
    }

}
