/*
 * Carries the member map and result from a phone-number query to its callback, replaying them when
 * run() is called.
 */
package com.ixrorio.hsp;

import java.util.Map;

class HSPSocialPhoneNoMembersHandlerSuccess implements Runnable {
    final HSPSocialPhoneNoMembersHandler outer;
    private final HSPSocial.HSPQueryMembersWithPhoneNoCB cb;
    private final Map memberNoMap;
    private final HSPResult result;

    HSPSocialPhoneNoMembersHandlerSuccess(HSPSocialPhoneNoMembersHandler outer, HSPSocial.HSPQueryMembersWithPhoneNoCB cb, Map memberNoMap, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.memberNoMap = memberNoMap;
        this.result = result;
    }

    @Override
    public void run() {
        // The map is the same object the constructor received, not a copy, so the callback sees
        // any change made to it after construction.
        this.cb.onMembersReceive(this.memberNoMap, this.result);
    }
}
