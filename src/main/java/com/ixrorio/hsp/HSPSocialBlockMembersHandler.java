/*
 * Decodes a block-members response and reports it on the UI thread. On success, it collects and
 * caches each returned profile, notifies the callback and every registered add-blocking listener,
 * clears the profile cache and sends an activity-log request. A decode error or a nonzero server
 * status gives the callback a null list. A failed transport result is passed on unchanged.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.cache.ProfileCacheManager;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.server.HSPBIPService;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.CalendarUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsAddInRelationList;
import com.ixrorio.hsp.xdr.hsp13.response.Profile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Handles the server response of a block-members request.
 */
class HSPSocialBlockMembersHandler implements HSPResHandler {

    /**
     * May be null. In that case onReceive does nothing at all.
     */
    private final HSPSocial.HSPBlockMembersCB cb;
    HSPSocialBlockMembersHandler(HSPSocial.HSPBlockMembersCB cb) {
        this.cb = cb;
    }

    @Override
    public void onReceive(Object context,HSPResult result, byte[] resData) {
        // This early return also skips listener notification and the activity log, so both depend
        // on a callback having been supplied.
        if(null == cb)
            return;

        if(result.isSuccess()) {
            AnsAddInRelationList ansMsg = new AnsAddInRelationList();
            try {
                ansMsg.Load(resData, 0);
            } catch (IOException e) {
                Log.e("HSPSocial", e.toString(), e);
                // Forcing a nonzero status sends decode errors into the server-error branch below,
                // so the callback receives a null list rather than partial data.
                ansMsg.header.status = 61440;
            } catch (XDRException e) {
                Log.e("HSPSocial", e.toString(), e);
                ansMsg.header.status = 61440;
            }

            if(ansMsg.header.status == 0) {
                // This one list object is handed to the callback and to every listener, so any
                // change one of them makes is visible to the others.
                final List<Long> memberNos = new ArrayList<Long>();
                Profile profile;
                Iterator it = ansMsg.profileList.iterator();
                while( it.hasNext() ) {
                    profile = (Profile)it.next();
                    Long memberNo = new Long(profile.memberNo);
                    memberNos.add(memberNo);
                    // Each profile is cached under its member number. Duplicate member numbers
                    // appear twice in the list.
                    ProfileCacheManager.getInstance().addProfile(memberNo, profile);
                }

                // Copied to a final local because the anonymous Runnable can only capture final
                // locals.
                final HSPResult fResult = result;
                UiThreadUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        cb.onMembersBlock(memberNos, fResult);
                    }
                });
                // SDK : to alert the registered buddy relationships listener
                for (Iterator<HSPSocial.HSPAddBlockingListener> iter = HSPSocial.sAddBlockingListenerSet.iterator(); iter.hasNext();) {
                    final HSPSocial.HSPAddBlockingListener listener = iter.next();
                    UiThreadUtil.runOnUiThread(new Runnable() {
                        public void run() {
                            listener.onBlockingAdd(memberNos);
                        }
                    });
                }
                // Runs on the calling thread, not in a posted Runnable. It also empties the
                // profiles added in the loop above.
                ProfileCacheManager.getInstance().removeAllProfile();

                // User Activity Log
                Map<String, String> parameterMap = new HashMap<String, String>();
                parameterMap.put("inflw_path",HSPCore.getInstance().getGameID());
                parameterMap.put("reg_bloc_tp","B");
                // The count of blocked members. For example, a response with 3 profiles logs "3".
                parameterMap.put("actn_cnt",String.valueOf(memberNos.size()));
                parameterMap.put("rgst_dt", CalendarUtil.getCurrentDateTimeString14());

                // This handler is passed to the log handler. The log response never reaches cb.
                HSPBIPService.getInstance().requestGameMetaInfo("frnd_reg_bloc", parameterMap, new HSPSocialBlockMembersLogHandler(this));
            } else {
                final int fStatus = ansMsg.header.status;
                UiThreadUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        // Built on the UI thread from the captured status. For example, after a
                        // decode error the status is 61440.
                        cb.onMembersBlock(null, HSPResult.getResult("MASHUP",fStatus));
                    }
                });
            }
        } else {
            // Transport failure: the response is not decoded, the cache is not touched and no
            // listeners are notified.
            final HSPResult fResult = result;
            UiThreadUtil.runOnUiThread(new Runnable() {
                public void run() {
                    cb.onMembersBlock(null, fResult);
                }
            });
        }
    }
}
