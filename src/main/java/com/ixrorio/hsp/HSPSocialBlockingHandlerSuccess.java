/*
 * Runnable that delivers the parsed member numbers, in the order of the response's profile list,
 * with the original successful result to the blocking-members callback; the list is empty when the
 * response held no profiles.
 */
package com.ixrorio.hsp;

import java.util.List;

class HSPSocialBlockingHandlerSuccess implements Runnable {
    final HSPSocialBlockingHandler outer;
    private final HSPSocial.HSPQueryBlockingMembersCB cb;
    private final List memberNos;
    private final HSPResult result;

    HSPSocialBlockingHandlerSuccess(HSPSocialBlockingHandler outer, HSPSocial.HSPQueryBlockingMembersCB cb,
            List memberNos, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.memberNos = memberNos;
        this.result = result;
    }

    public void run() {
        cb.onMembersReceive(memberNos, result);
    }
}
