package com.ixrorio.hsp;

import java.util.Map;

/**
 * Delivers the map from the caller's original phone numbers to member numbers, with the transport
 * result, to the callback.
 */
class HSPSocial$16$1 implements Runnable {
    final HSPSocial$16 this$1;
    private final HSPSocial.HSPQueryMembersWithPhoneNoCB val$cb;
    private final Map val$memberNoMap;
    private final HSPResult val$result;

    HSPSocial$16$1(HSPSocial$16 outer, HSPSocial.HSPQueryMembersWithPhoneNoCB cb, Map memberNoMap, HSPResult result) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$memberNoMap = memberNoMap;
        this.val$result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onMembersReceive(this.val$memberNoMap, this.val$result);
    }
}
