/*
 * Defers a failed email-send notice, made from an int status, to the recommending-email callback.
 */
package com.ixrorio.hsp;

class HSPSocialRecommendingEmailHandlerStatusError implements Runnable {
    final HSPSocialRecommendingEmailHandler outer;
    private final HSPSocial.HSPSendRecommendingEmailCB cb;
    private final int status;

    HSPSocialRecommendingEmailHandlerStatusError(HSPSocialRecommendingEmailHandler outer, HSPSocial.HSPSendRecommendingEmailCB cb, int status) {
        this.outer = outer;
        this.cb = cb;
        this.status = status;
    }

    @Override
    public void run() {
        // The int status becomes the only argument through HSPResult.getResult with the "MASHUP"
        // string.
        this.cb.onEmailSend(HSPResult.getResult("MASHUP", this.status));
    }
}
