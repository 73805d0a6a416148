package com.ixrorio.hsp;

import java.util.List;

/**
 * Runnable that hands the block callback the member numbers it was given, together with the
 * result.
 */
class HSPSocial$2$1 implements Runnable {
    final HSPSocial$2 this$1;
    private final HSPSocial.HSPBlockMembersCB val$cb;
    private final List val$memberNos;
    private final HSPResult val$result;

    HSPSocial$2$1(HSPSocial$2 outer, HSPSocial.HSPBlockMembersCB cb, List memberNos, HSPResult result) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$memberNos = memberNos;
        this.val$result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onMembersBlock(this.val$memberNos, this.val$result);
    }
}
