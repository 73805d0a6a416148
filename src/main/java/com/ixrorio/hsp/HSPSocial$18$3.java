package com.ixrorio.hsp;

/**
 * Passes a failed transport result through unchanged to the email callback.
 */
class HSPSocial$18$3 implements Runnable {
    final HSPSocial$18 this$1;
    private final HSPSocial.HSPSendRecommendingEmailCB val$cb;
    private final HSPResult val$result;

    HSPSocial$18$3(HSPSocial$18 outer, HSPSocial.HSPSendRecommendingEmailCB cb, HSPResult result) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onEmailSend(this.val$result);
    }
}
