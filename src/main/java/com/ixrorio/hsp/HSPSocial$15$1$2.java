package com.ixrorio.hsp;

/**
 * Turns a nonzero server status into a MASHUP-domain result for the address-book follow callback.
 */
class HSPSocial$15$1$2 implements Runnable {
    final HSPSocial$15$1 this$2;
    private final HSPSocial.HSPFollowMembersInAddressBookCB val$cb;
    private final int val$status;

    HSPSocial$15$1$2(HSPSocial$15$1 outer, HSPSocial.HSPFollowMembersInAddressBookCB cb, int status) {
        this.this$2 = outer;
        this.val$cb = cb;
        this.val$status = status;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onMembersFollow(HSPResult.getResult("MASHUP", this.val$status));
    }
}
