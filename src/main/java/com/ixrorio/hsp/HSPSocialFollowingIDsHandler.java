/*
 * Handles the reply to a whitelist ID query and reports it to the callback on the UI thread. A
 * successful transport result is parsed into member numbers and ID strings and passed through a
 * success runnable. A nonzero reply status or a failed result goes through one of two error
 * runnables instead. With no callback, the reply is ignored.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.StringUtil;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetIdpIdOnWhiteList;
import com.ixrorio.hsp.xdr.hsp13.response.Profile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class HSPSocialFollowingIDsHandler implements HSPResHandler {
    private final HSPSocial.HSPQueryFollowingMemberIDsCB cb;

    HSPSocialFollowingIDsHandler(HSPSocial.HSPQueryFollowingMemberIDsCB cb) {
        this.cb = cb;
    }

    @Override
    public void onReceive(Object tag, final HSPResult result, byte[] recData) {
        if (this.cb != null) {
            if (result.isSuccess()) {
                AnsGetIdpIdOnWhiteList ansMsg = new AnsGetIdpIdOnWhiteList();
                try {
                    ansMsg.Load(recData, 0);
                } catch (IOException e) {
                    Log.e("HSPSocial", e.toString(), e);
                    // A parse failure forces a nonzero status, so the reply takes the status-error
                    // path instead of using a partly loaded message.
                    ansMsg.header.status = 61440;
                } catch (XDRException e) {
                    Log.e("HSPSocial", e.toString(), e);
                    ansMsg.header.status = 61440;
                }
                if (ansMsg.header.status == 0) {
                    final List<Long> memberNos = new ArrayList<>();
                    Iterator profileIterator = ansMsg.profileList.iterator();
                    while (profileIterator.hasNext()) {
                        Profile profile = (Profile) profileIterator.next();
                        Long memberNo = new Long(profile.memberNo);
                        memberNos.add(memberNo);
                    }
                    final List<String> memberIDs = new ArrayList<>();
                    Iterator idIterator = ansMsg.idpIdList.iterator();
                    while (idIterator.hasNext()) {
                        String memberID = (String) idIterator.next();
                        // Empty IDs become null instead of being dropped, so the list keeps one
                        // entry per received ID in the same order.
                        if (StringUtil.isEmpty(memberID)) {
                            memberIDs.add(null);
                        } else {
                            memberIDs.add(memberID);
                        }
                    }
                    UiThreadUtil.runOnUiThread(new FollowingMemberIDsRunnable(this.cb, memberNos, memberIDs, result));
                    // Returning here keeps the status-error runnable from also being posted after
                    // a success.
                    return;
                }
                final int status = ansMsg.header.status;
                UiThreadUtil.runOnUiThread(new HSPSocialFollowingIDsHandlerStatusError(this, this.cb, status));
            } else {
                // Here only the transport result failed, so the result itself, not a reply status,
                // goes to the callback.
                UiThreadUtil.runOnUiThread(new HSPSocialFollowingIDsHandlerResultError(this, this.cb, result));
            }
        }
    }
}
