/*
 * Passes a ready HSPResult to the phone-number members callback, packaged as a Runnable.
 */
package com.ixrorio.hsp;

class HSPSocialPhoneNoMembersHandlerResultError implements Runnable {
    final HSPSocialPhoneNoMembersHandler outer;
    private final HSPSocial.HSPQueryMembersWithPhoneNoCB cb;
    private final HSPResult result;

    HSPSocialPhoneNoMembersHandlerResultError(HSPSocialPhoneNoMembersHandler outer, HSPSocial.HSPQueryMembersWithPhoneNoCB cb, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.result = result;
    }

    @Override
    public void run() {
        // The member map is null because this path carries no members, only the result.
        this.cb.onMembersReceive(null, this.result);
    }
}
