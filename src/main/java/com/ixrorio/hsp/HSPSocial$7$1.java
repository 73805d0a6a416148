/*
 * A Runnable that holds a list of member numbers and a result given at construction. When run, it
 * passes both unchanged to the following-members callback's onMembersReceive.
 */
package com.ixrorio.hsp;

import java.util.List;

class HSPSocial$7$1 implements Runnable {
    final HSPSocial$7 outer;
    private final HSPSocial.HSPQueryFollowingMembersCB cb;
    private final List memberNos;
    private final HSPResult result;
    HSPSocial$7$1(HSPSocial$7 outer, HSPSocial.HSPQueryFollowingMembersCB cb, List memberNos, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.memberNos = memberNos;
        this.result = result;
    }
    public void run() {
        cb.onMembersReceive(memberNos,result);
    }
}
