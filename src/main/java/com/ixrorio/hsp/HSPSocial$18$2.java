package com.ixrorio.hsp;

/**
 * Converts a nonzero server status into a MASHUP-domain result for the email callback.
 */
class HSPSocial$18$2 implements Runnable {
    final HSPSocial$18 this$1;
    private final HSPSocial.HSPSendRecommendingEmailCB val$cb;
    private final int val$status;

    HSPSocial$18$2(HSPSocial$18 outer, HSPSocial.HSPSendRecommendingEmailCB cb, int status) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$status = status;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onEmailSend(HSPResult.getResult("MASHUP", this.val$status));
    }
}
