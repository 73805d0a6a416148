package com.ixrorio.hsp;

/**
 * Reports a sent recommendation email to the callback, reusing the successful transport result.
 */
class HSPSocial$18$1 implements Runnable {
    final HSPSocial$18 this$1;
    private final HSPSocial.HSPSendRecommendingEmailCB val$cb;
    private final HSPResult val$result;

    HSPSocial$18$1(HSPSocial$18 outer, HSPSocial.HSPSendRecommendingEmailCB cb, HSPResult result) {
        this.this$1 = outer;
        this.val$cb = cb;
        this.val$result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$cb.onEmailSend(this.val$result);
    }
}
