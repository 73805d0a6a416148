/*
 * Runnable that delivers the collected member numbers, in response order, with the original
 * successful result to the followers callback; an empty response gives an empty list.
 */
package com.ixrorio.hsp;

import java.util.List;

class HSPSocialFollowersHandlerSuccess implements Runnable {
    final HSPSocialFollowersHandler outer;
    private final HSPSocial.HSPQueryFollowersCB cb;
    private final List memberNos;
    private final HSPResult result;

    HSPSocialFollowersHandlerSuccess(HSPSocialFollowersHandler outer, HSPSocial.HSPQueryFollowersCB cb,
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
