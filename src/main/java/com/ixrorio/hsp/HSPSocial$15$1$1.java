package com.ixrorio.hsp;

/**
 * Reports a successful address-book follow by reusing the transport result, which is passed
 * straight to the callback.
 */
class HSPSocial$15$1$1 implements Runnable {
    final HSPSocial$15$1 this$2;
    private final HSPSocial.HSPFollowMembersInAddressBookCB val$cb;
    private final HSPResult val$result;

    HSPSocial$15$1$1(HSPSocial$15$1 outer, HSPSocial.HSPFollowMembersInAddressBookCB cb, HSPResult result) {
        this.this$2 = outer;
        this.val$cb = cb;
        this.val$result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onMembersFollow(this.val$result);
    }
}
