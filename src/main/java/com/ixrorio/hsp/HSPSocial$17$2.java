package com.ixrorio.hsp;

/**
 * Converts a nonzero server status into a MASHUP-domain result for the SMS callback.
 */
class HSPSocial$17$2 implements Runnable {
    final HSPSocial$17 this$1;
    private final HSPSocial.HSPSendRecommendingSMSCB val$cb;
    private final int val$status;

    HSPSocial$17$2(HSPSocial$17 outer, HSPSocial.HSPSendRecommendingSMSCB cb, int status) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$status = status;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onSMSSend(HSPResult.getResult("MASHUP", this.val$status));
    }
}
