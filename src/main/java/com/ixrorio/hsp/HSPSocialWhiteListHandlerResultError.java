/*
 * Hands a prebuilt error HSPResult to the address-book follow callback inside a Runnable.
 */
package com.ixrorio.hsp;

class HSPSocialWhiteListHandlerResultError implements Runnable {
    final HSPSocialWhiteListHandler outer;
    private final HSPSocial.HSPFollowMembersInAddressBookCB cb;
    private final HSPResult result;

    HSPSocialWhiteListHandlerResultError(HSPSocialWhiteListHandler outer, HSPSocial.HSPFollowMembersInAddressBookCB cb, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.result = result;
    }

    @Override
    public void run() {
        // This is the same call the success runnable makes, so the callback must read the result
        // itself to tell failure from success.
        this.cb.onMembersFollow(this.result);
    }
}
