/*
 * Holds a block-members callback together with its member numbers and result, and replays them as
 * one Runnable.
 */
package com.ixrorio.hsp;

import java.util.List;

class HSPSocialBlockMembersHandlerSuccess implements Runnable {
    final HSPSocialBlockMembersHandler outer;
    private final HSPSocial.HSPBlockMembersCB cb;
    private final List memberNos;
    private final HSPResult result;

    HSPSocialBlockMembersHandlerSuccess(HSPSocialBlockMembersHandler outer, HSPSocial.HSPBlockMembersCB cb, List memberNos, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.memberNos = memberNos;
        this.result = result;
    }

    @Override
    public void run() {
        // Both values are passed exactly as the constructor received them. Whether the block
        // succeeded is told by the result, not by this class.
        this.cb.onMembersBlock(this.memberNos, this.result);
    }
}
