/*
 * Reports an int status to the address-book follow callback, deferred as a Runnable.
 */
package com.ixrorio.hsp;

class HSPSocialWhiteListHandlerStatusError implements Runnable {
    final HSPSocialWhiteListHandler outer;
    private final HSPSocial.HSPFollowMembersInAddressBookCB cb;
    private final int status;

    HSPSocialWhiteListHandlerStatusError(HSPSocialWhiteListHandler outer, HSPSocial.HSPFollowMembersInAddressBookCB cb, int status) {
        this.outer = outer;
        this.cb = cb;
        this.status = status;
    }

    @Override
    public void run() {
        // The status is converted to an HSPResult under "MASHUP", which is the callback's only
        // argument.
        this.cb.onMembersFollow(HSPResult.getResult("MASHUP", this.status));
    }
}
