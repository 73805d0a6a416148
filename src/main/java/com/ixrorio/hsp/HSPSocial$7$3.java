/*
 * A Runnable that forwards a result that is already built, together with a null member list, to
 * the following-members callback's onMembersReceive.
 */
package com.ixrorio.hsp;

class HSPSocial$7$3 implements Runnable {
    final HSPSocial$7 outer;
    private final HSPSocial.HSPQueryFollowingMembersCB cb;
    private final HSPResult result;
    HSPSocial$7$3(HSPSocial$7 outer, HSPSocial.HSPQueryFollowingMembersCB cb, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.result = result;
    }
    public void run() {
        cb.onMembersReceive(null,result);
    }
}
