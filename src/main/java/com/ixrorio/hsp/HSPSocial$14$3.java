package com.ixrorio.hsp;

/**
 * Passes a failed transport result through unchanged to the following-IDs callback, with both
 * lists null.
 */
class HSPSocial$14$3 implements Runnable {
    final HSPSocial$14 this$1;
    private final HSPSocial.HSPQueryFollowingMemberIDsCB val$cb;
    private final HSPResult val$result;

    HSPSocial$14$3(HSPSocial$14 outer, HSPSocial.HSPQueryFollowingMemberIDsCB cb, HSPResult result) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onMemberIDsReceive(null, null, this.val$result);
    }
}
