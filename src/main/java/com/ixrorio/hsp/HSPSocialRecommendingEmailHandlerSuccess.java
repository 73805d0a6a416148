/*
 * Defers delivery of a prebuilt HSPResult to the recommending-email callback.
 */
package com.ixrorio.hsp;

class HSPSocialRecommendingEmailHandlerSuccess implements Runnable {
    final HSPSocialRecommendingEmailHandler outer;
    private final HSPSocial.HSPSendRecommendingEmailCB cb;
    private final HSPResult result;

    HSPSocialRecommendingEmailHandlerSuccess(HSPSocialRecommendingEmailHandler outer, HSPSocial.HSPSendRecommendingEmailCB cb, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.result = result;
    }

    @Override
    public void run() {
        // The result is forwarded as given; this class adds no success check of its own.
        this.cb.onEmailSend(this.result);
    }
}
