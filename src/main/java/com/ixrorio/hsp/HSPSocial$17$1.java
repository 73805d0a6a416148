package com.ixrorio.hsp;

/**
 * Reports a sent recommendation SMS to the callback, reusing the successful transport result.
 */
class HSPSocial$17$1 implements Runnable {
    final HSPSocial$17 this$1;
    private final HSPSocial.HSPSendRecommendingSMSCB val$cb;
    private final HSPResult val$result;

    HSPSocial$17$1(HSPSocial$17 outer, HSPSocial.HSPSendRecommendingSMSCB cb, HSPResult result) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onSMSSend(this.val$result);
    }
}
