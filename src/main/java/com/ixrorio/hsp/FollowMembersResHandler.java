/*
 * Decodes the server's reply to a follow request and caches each returned profile under its member
 * number. It then posts the member numbers to the caller's callback and to every listener in
 * HSPSocial.sAddFollowingListenerSet, each on the UI thread. On success it also sends a game meta
 * info request through HSPBIPService that reports how many members were added. A failed call, an
 * unreadable reply or a nonzero reply status each end in a single callback with a null list, and
 * no listener is told.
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
import java.util.List;
import java.util.Map;

class FollowMembersResHandler implements HSPResHandler
{
    /**
     * May be null, in which case onReceive returns at once: nothing is parsed or cached, no
     * listener fires and no meta info request is sent.
     */
    private final HSPSocial.HSPFollowMembersCB cb;

    FollowMembersResHandler(HSPSocial.HSPFollowMembersCB cb)
    {
        this.cb = cb;
    }

    @Override
    public void onReceive(Object context, final HSPResult result, byte[] resData)
    {
        if (cb == null)
            return;

        if (result.isSuccess())
        {
            final AnsAddInRelationList ansMsg = new AnsAddInRelationList();
            try
            {
                ansMsg.Load(resData, 0);
            }
            catch (IOException e)
            {
                Log.e("HSPSocial", e.toString(), e);
                // Writing the nonzero code 61440 sends a parse failure down the same error branch
                // below as a status reported by the server.
                ansMsg.header.status = 61440;
            }
            catch (XDRException e)
            {
                Log.e("HSPSocial", e.toString(), e);
                ansMsg.header.status = 61440;
            }
            if (ansMsg.header.status == 0)
            {
                // Member numbers keep reply order. An empty profile list yields an empty list, not
                // null, and still fires the listeners and a meta info request with a count of "0".
                List<Long> memberNos = new ArrayList<Long>();
                for (Object aProfileList : ansMsg.profileList)
                {
                    Profile profile = (Profile) aProfileList;
                    Long memberNo = new Long(profile.memberNo);
                    memberNos.add(memberNo);
                    ProfileCacheManager.getInstance().addProfile(memberNo, profile);
                }

                final List<Long> fMemberNos = memberNos;
                final HSPResult fResult = result;

                UiThreadUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        cb.onMembersFollow(fMemberNos, fResult);
                    }
                });

                // fire addition event
                for (final HSPSocial.HSPAddFollowingListener listener : HSPSocial.sAddFollowingListenerSet)
                {
                    // Each listener gets its own posted Runnable, and all of them share the list
                    // instance passed to cb, so a change one makes to it is seen by the others.
                    UiThreadUtil.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            listener.onFollowingAdd(fMemberNos);
                        }
                    });
                }

                // Runs on the calling thread right after the UI tasks are queued, without waiting
                // for them to run.
                ProfileCacheManager.getInstance().removeAllProfile();

                Map<String, String> parameterMap = new HashMap<String, String>();
                parameterMap.put("inflw_path", HSPCore.getInstance().getGameID());
                parameterMap.put("reg_bloc_tp", "R");
                // For example, a reply with three profiles gives "3".
                parameterMap.put("actn_cnt", String.valueOf(memberNos.size()));
                parameterMap.put("rgst_dt", CalendarUtil.getCurrentDateTimeString14());
                HSPBIPService.getInstance().requestGameMetaInfo("frnd_reg_bloc", parameterMap, new HSPResHandler()
                {
                    @Override
                    public void onReceive(Object context, HSPResult result, byte[] recData)
                    {
                        // A failed meta info reply is only dropped; it never reaches cb or the
                        // listeners.
                        if (result.isSuccess())
                            Log.i("HSPSocial", "Request gameMetaInfo successfully.");
                    }
                });
            } else
            {
                final int fStatus = ansMsg.header.status;
                UiThreadUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The status, such as 61440 after a parse failure, becomes a result
                        // through HSPResult.getResult with the "MASHUP" label.
                        cb.onMembersFollow(null, HSPResult.getResult("MASHUP", fStatus));
                    }
                });
            }
        } else
        {
            final HSPResult fResult = result;
            UiThreadUtil.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    cb.onMembersFollow(null, fResult);
                }
            });
        }
    }
}
