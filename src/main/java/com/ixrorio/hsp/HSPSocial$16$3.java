package com.ixrorio.hsp;

/**
 * Passes a failed transport result through unchanged, with a null member map, to the lookup
 * callback.
 */
class HSPSocial$16$3 implements Runnable {
    final HSPSocial$16 this$1;
    private final HSPSocial.HSPQueryMembersWithPhoneNoCB val$cb;
    private final HSPResult val$result;

    HSPSocial$16$3(HSPSocial$16 outer, HSPSocial.HSPQueryMembersWithPhoneNoCB cb, HSPResult result) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onMembersReceive(null, this.val$result);
    }
}
