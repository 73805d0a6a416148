/*
 * Hands the address-book follow callback its result when run() is called.
 */
package com.ixrorio.hsp;

class HSPSocialWhiteListHandlerSuccess implements Runnable {
    final HSPSocialWhiteListHandler outer;
    private final HSPSocial.HSPFollowMembersInAddressBookCB cb;
    private final HSPResult result;

    HSPSocialWhiteListHandlerSuccess(HSPSocialWhiteListHandler outer, HSPSocial.HSPFollowMembersInAddressBookCB cb, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.result = result;
    }

    @Override
    public void run() {
        // The result is forwarded untouched, whatever it holds.
        this.cb.onMembersFollow(this.result);
    }
}
