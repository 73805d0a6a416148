/*
 * Reports a raw int status to the phone-number members callback, packaged as a Runnable.
 */
package com.ixrorio.hsp;

class HSPSocialPhoneNoMembersHandlerStatusError implements Runnable {
    final HSPSocialPhoneNoMembersHandler outer;
    private final HSPSocial.HSPQueryMembersWithPhoneNoCB cb;
    private final int status;

    HSPSocialPhoneNoMembersHandlerStatusError(HSPSocialPhoneNoMembersHandler outer, HSPSocial.HSPQueryMembersWithPhoneNoCB cb, int status) {
        this.outer = outer;
        this.cb = cb;
        this.status = status;
    }

    @Override
    public void run() {
        // The status is converted to an HSPResult under "MASHUP", and the map argument is null.
        this.cb.onMembersReceive(null, HSPResult.getResult("MASHUP", this.status));
    }
}
