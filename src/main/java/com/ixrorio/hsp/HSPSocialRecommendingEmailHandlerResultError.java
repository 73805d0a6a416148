/*
 * Posted by the email handler when the request itself failed, so the email callback gets the
 * transport's result as received, with its own domain and code rather than a MASHUP status.
 */
package com.ixrorio.hsp;

/**
 * Passes a failed transport result through unchanged to the email callback.
 */
class HSPSocialRecommendingEmailHandlerResultError implements Runnable {
    final HSPSocialRecommendingEmailHandler outer;
    private final HSPSocial.HSPSendRecommendingEmailCB cb;
    private final HSPResult result;

    HSPSocialRecommendingEmailHandlerResultError(HSPSocialRecommendingEmailHandler outer, HSPSocial.HSPSendRecommendingEmailCB cb, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.result = result;
    }

    @Override
    public void run() {
        this.cb.onEmailSend(this.result);
    }
}
