/*
 * Turns a bare int status into a failed reply to the following-member-IDs callback, deferred as a
 * Runnable.
 */
package com.ixrorio.hsp;

class HSPSocialFollowingIDsHandlerStatusError implements Runnable {
    final HSPSocialFollowingIDsHandler outer;
    private final HSPSocial.HSPQueryFollowingMemberIDsCB cb;
    private final int status;

    HSPSocialFollowingIDsHandlerStatusError(HSPSocialFollowingIDsHandler outer, HSPSocial.HSPQueryFollowingMemberIDsCB cb, int status) {
        this.outer = outer;
        this.cb = cb;
        this.status = status;
    }

    @Override
    public void run() {
        // The status becomes an HSPResult through getResult under the "MASHUP" string, and both ID
        // arguments are null.
        this.cb.onMemberIDsReceive(null, null, HSPResult.getResult("MASHUP", this.status));
    }
}
