/*
 * Carries a callback and its three arguments so they can be delivered later, typically via a
 * UI-thread post.
 */
package com.ixrorio.hsp;

import java.util.List;

class FollowingMemberIDsRunnable implements Runnable
{
    private final HSPSocial.HSPQueryFollowingMemberIDsCB cb;
    private final List fMemberNos;
    private final List fMemberIDs;
    private final HSPResult fResult;

    FollowingMemberIDsRunnable(HSPSocial.HSPQueryFollowingMemberIDsCB cb, List memberNos, List memberIDs, HSPResult result)
    {
        this.cb = cb;
        this.fMemberNos = memberNos;
        this.fMemberIDs = memberIDs;
        this.fResult = result;
    }

    @Override
    public void run()
    {
        // Passes the stored references as given, with no copy and no null check on cb.
        cb.onMemberIDsReceive(fMemberNos, fMemberIDs, fResult);
    }
}
