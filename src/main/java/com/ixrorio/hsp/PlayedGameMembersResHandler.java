/*
 * Decodes an AnsGetGameUserList reply, caches each returned profile under its member number, and
 * posts the member numbers to the caller's callback on the UI thread. When cb is set, it receives
 * one call. On success that call carries the list and the passed-in result. When the call failed,
 * the reply could not be parsed or its status was nonzero, it carries null and a failure result.
 * Profiles are cached before the callback is queued, and the whole cache is then cleared on the
 * calling thread.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.cache.ProfileCacheManager;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetGameUserList;
import com.ixrorio.hsp.xdr.hsp13.response.Profile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class PlayedGameMembersResHandler implements HSPResHandler
{
    private final HSPSocial.HSPQueryMembersPlayedGameCB cb;

    PlayedGameMembersResHandler(HSPSocial.HSPQueryMembersPlayedGameCB cb)
    {
        this.cb = cb;
    }

    @Override
    public void onReceive(Object context, final HSPResult result, byte[] resData)
    {
        // A null callback skips parsing entirely, so the cache is not touched.
        if (cb == null)
            return;

        if (result.isSuccess())
        {
            final AnsGetGameUserList ansMsg = new AnsGetGameUserList();
            try
            {
                ansMsg.Load(resData, 0);
            }
            catch (IOException e)
            {
                Log.e("HSPSocial", e.toString(), e);
                // The nonzero code 61440 sends a parse failure into the same error branch as a
                // status reported by the server.
                ansMsg.header.status = 61440;
            }
            catch (XDRException e)
            {
                Log.e("HSPSocial", e.toString(), e);
                ansMsg.header.status = 61440;
            }
            if (ansMsg.header.status == 0)
            {
                // Keeps reply order; for example, four profiles give four numbers, and an empty
                // profile list gives an empty list, not null.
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
                        cb.onMembersReceive(fMemberNos, fResult);
                    }
                });

                // Clears the whole cache on this thread without waiting for the queued callback.
                ProfileCacheManager.getInstance().removeAllProfile();
            } else
            {
                final int fStatus = ansMsg.header.status;
                UiThreadUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The status, such as 61440 after a parse failure, is mapped to a result
                        // by HSPResult.getResult with the "MASHUP" label.
                        cb.onMembersReceive(null, HSPResult.getResult("MASHUP", fStatus));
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
                    cb.onMembersReceive(null, fResult);
                }
            });
        }
    }
}
