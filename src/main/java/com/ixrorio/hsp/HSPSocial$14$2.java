package com.ixrorio.hsp;

/**
 * Reports a nonzero server status to the following-IDs callback as a MASHUP result, with both
 * lists null.
 */
class HSPSocial$14$2 implements Runnable {
    final HSPSocial$14 this$1;
    private final HSPSocial.HSPQueryFollowingMemberIDsCB val$cb;
    private final int val$status;

    HSPSocial$14$2(HSPSocial$14 outer, HSPSocial.HSPQueryFollowingMemberIDsCB cb, int status) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$status = status;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onMemberIDsReceive(null, null, HSPResult.getResult("MASHUP", this.val$status));
    }
}
