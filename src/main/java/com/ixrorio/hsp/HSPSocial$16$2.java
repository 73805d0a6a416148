package com.ixrorio.hsp;

/**
 * Reports a nonzero server status as a MASHUP-domain result, with a null member map, to the lookup
 * callback.
 */
class HSPSocial$16$2 implements Runnable {
    final HSPSocial$16 this$1;
    private final HSPSocial.HSPQueryMembersWithPhoneNoCB val$cb;
    private final int val$status;

    HSPSocial$16$2(HSPSocial$16 outer, HSPSocial.HSPQueryMembersWithPhoneNoCB cb, int status) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$status = status;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onMembersReceive(null, HSPResult.getResult("MASHUP", this.val$status));
    }
}
