/*
 * Decodes the achieved-totals response and posts exactly one runnable to the UI thread. The
 * success runnable is posted when the request succeeded and the header status is 0. The error
 * runnable is posted for any nonzero decoded status. The fail runnable is posted when the request
 * itself failed.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetAchieveTotal;

import java.io.IOException;

class LoadAchievedInfoResHandler implements HSPResHandler {
    private final HSPAchievement.HSPLoadAchievedInfoCB cb;

    LoadAchievedInfoResHandler(HSPAchievement.HSPLoadAchievedInfoCB cb){
        this.cb=cb;
    }

    public void onReceive(Object context, HSPResult result, byte[] resData) {
        // With a null callback the response is ignored and not even decoded.
        if (cb != null) {
            if (result.isSuccess()) {
                final AnsGetAchieveTotal ansMsg = new AnsGetAchieveTotal();
                try {
                    // A decode exception sets status 61440, so the response goes to the error
                    // runnable with that code instead of being dropped.
                    ansMsg.Load(resData, 0);
                } catch (IOException e) {
                    Log.e("HSPAchievement", e.toString(), e);
                    ansMsg.header.status = 61440;
                } catch (XDRException e) {
                    Log.e("HSPAchievement", e.toString(), e);
                    ansMsg.header.status = 61440;
                }

                if (ansMsg.header.status == 0) {
                    final AnsGetAchieveTotal fAnsMsg = ansMsg;
                    final HSPResult fResult = result;
                    UiThreadUtil.runOnUiThread(new LoadAchievedInfoSuccessRunnable(this, cb, fAnsMsg, fResult));
                }
                else {
                    final AnsGetAchieveTotal fAnsMsg = ansMsg;
                    UiThreadUtil.runOnUiThread(new LoadAchievedInfoErrorRunnable(this, cb, fAnsMsg));
                }
            }
            else {
                final HSPResult fResult = result;
                UiThreadUtil.runOnUiThread(new LoadAchievedInfoFailRunnable(this, cb, fResult));
            }
        }
    }
}
