/*
 * Delivers an already-built HSPResult to the following-member-IDs callback as a Runnable.
 */
package com.ixrorio.hsp;

class HSPSocialFollowingIDsHandlerResultError implements Runnable {
    final HSPSocialFollowingIDsHandler outer;
    private final HSPSocial.HSPQueryFollowingMemberIDsCB cb;
    private final HSPResult result;

    HSPSocialFollowingIDsHandlerResultError(HSPSocialFollowingIDsHandler outer, HSPSocial.HSPQueryFollowingMemberIDsCB cb, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.result = result;
    }

    @Override
    public void run() {
        // No IDs are available on this path, so both ID arguments are null and only the result
        // carries information.
        this.cb.onMemberIDsReceive(null, null, this.result);
    }
}
