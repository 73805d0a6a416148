package com.ixrorio.hsp;

/**
 * Passes a failed transport result through unchanged to the SMS callback.
 */
class HSPSocial$17$3 implements Runnable {
    final HSPSocial$17 this$1;
    private final HSPSocial.HSPSendRecommendingSMSCB val$cb;
    private final HSPResult val$result;

    HSPSocial$17$3(HSPSocial$17 outer, HSPSocial.HSPSendRecommendingSMSCB cb, HSPResult result) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onSMSSend(this.val$result);
    }
}
