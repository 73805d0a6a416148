package com.ixrorio.hsp;

/**
 * Passes a failed transport result through unchanged to the address-book follow callback, with no
 * conversion.
 */
class HSPSocial$15$1$3 implements Runnable {
    final HSPSocial$15$1 this$2;
    private final HSPSocial.HSPFollowMembersInAddressBookCB val$cb;
    private final HSPResult val$result;

    HSPSocial$15$1$3(HSPSocial$15$1 outer, HSPSocial.HSPFollowMembersInAddressBookCB cb, HSPResult result) {
        this.this$2 = outer;
        this.val$cb = cb;
        this.val$result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onMembersFollow(this.val$result);
    }
}
