/*
 * Handles the reply to a phone-number member lookup and gives the callback, on the UI thread, a
 * map from each phone number as the caller wrote it to the member number found for it. The reply
 * carries numbers in masked form, so the caller's numbers and the returned ones are both brought
 * to the same unmasked form before matching. Parse failures, nonzero statuses and failed results
 * go to error runnables. With no callback, the reply is ignored.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.EncryptUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetMemberPhoneNoList;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class HSPSocialPhoneNoMembersHandler implements HSPResHandler {
    private final HSPSocial.HSPQueryMembersWithPhoneNoCB cb;
    /**
     * The caller's original phone-number strings, kept so results can be reported in the caller's
     * own format.
     */
    private final List phoneNos;

    HSPSocialPhoneNoMembersHandler(HSPSocial.HSPQueryMembersWithPhoneNoCB cb, List phoneNos) {
        this.cb = cb;
        this.phoneNos = phoneNos;
    }

    @Override
    public void onReceive(Object tag, final HSPResult result, byte[] recData) {
        if (this.cb != null) {
            if (result.isSuccess()) {
                AnsGetMemberPhoneNoList ansMsg = new AnsGetMemberPhoneNoList();
                try {
                    ansMsg.Load(recData, 0);
                } catch (IOException e) {
                    Log.e("HSPSocial", e.toString(), e);
                    ansMsg.header.status = 61440;
                } catch (XDRException e) {
                    Log.e("HSPSocial", e.toString(), e);
                    ansMsg.header.status = 61440;
                }
                if (ansMsg.header.status == 0) {
                    // Map each number, normalized through mask/unmask, back to the caller's original form
                    Map<String, String> phoneNoMap = new HashMap<>();
                    Iterator phoneNoIterator = this.phoneNos.iterator();
                    while (phoneNoIterator.hasNext()) {
                        String userBeforePhoneNo = (String) phoneNoIterator.next();
                        // If masking then unmasking turns caller form A into B, the map holds B to
                        // A. When two inputs share the same B, only the later one is kept.
                        String userAfterPhoneNo = EncryptUtil.unmaskPhoneNumber(EncryptUtil.maskPhoneNumber(userBeforePhoneNo));
                        phoneNoMap.put(userAfterPhoneNo, userBeforePhoneNo);
                    }
                    final Map<String, Long> memberNoMap = new HashMap<>();
                    Iterator memberNoIterator = ansMsg.memberNoList.iterator();
                    while (memberNoIterator.hasNext()) {
                        Long memberNo = (Long) memberNoIterator.next();
                        String maskPhoneNo = (String) ansMsg.phoneNoMap.get(memberNo);
                        // A missing, empty or "0" entry means there is no usable number, so that
                        // member is skipped. Otherwise the masked text is parsed to an int and
                        // unmasked for lookup.
                        String unmaskPhoneNo = (maskPhoneNo == null || maskPhoneNo.compareTo("") == 0 || maskPhoneNo.compareTo("0") == 0) ? null : EncryptUtil.unmaskPhoneNumber(Integer.parseInt(maskPhoneNo));
                        if (unmaskPhoneNo != null) {
                            String beforePhoneNo = phoneNoMap.get(unmaskPhoneNo);
                            // Members whose number matches no requested number are left out, and a
                            // later member with the same number replaces an earlier one.
                            if (beforePhoneNo != null) {
                                memberNoMap.put(beforePhoneNo, memberNo);
                            }
                        }
                    }
                    UiThreadUtil.runOnUiThread(new HSPSocialPhoneNoMembersHandlerSuccess(this, this.cb, memberNoMap, result));
                    return;
                }
                final int status = ansMsg.header.status;
                UiThreadUtil.runOnUiThread(new HSPSocialPhoneNoMembersHandlerStatusError(this, this.cb, status));
            } else {
                UiThreadUtil.runOnUiThread(new HSPSocialPhoneNoMembersHandlerResultError(this, this.cb, result));
            }
        }
    }
}
