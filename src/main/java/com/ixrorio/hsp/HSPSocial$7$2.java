/*
 * A Runnable that reports a failed following-members query. When run, it passes a null list and a
 * result built from the "MASHUP" tag and the stored status.
 */
package com.ixrorio.hsp;

class HSPSocial$7$2 implements Runnable {
    final HSPSocial$7 outer;
    private final HSPSocial.HSPQueryFollowingMembersCB cb;
    private final int status;
    HSPSocial$7$2(HSPSocial$7 outer, HSPSocial.HSPQueryFollowingMembersCB cb, int status) {
        this.outer = outer;
        this.cb = cb;
        this.status = status;
    }
    public void run() {
        cb.onMembersReceive(null, HSPResult.getResult("MASHUP",status));
    }
}
