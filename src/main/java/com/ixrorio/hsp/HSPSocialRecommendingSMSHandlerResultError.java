/*
 * Posted by the SMS handler when the transport failed, so the SMS callback gets the transport
 * result as received and sees the transport's own error rather than a MASHUP status.
 */
package com.ixrorio.hsp;

/**
 * Passes a failed transport result through unchanged to the SMS callback.
 */
class HSPSocialRecommendingSMSHandlerResultError implements Runnable {
    final HSPSocialRecommendingSMSHandler outer;
    private final HSPSocial.HSPSendRecommendingSMSCB cb;
    private final HSPResult result;

    HSPSocialRecommendingSMSHandlerResultError(HSPSocialRecommendingSMSHandler outer, HSPSocial.HSPSendRecommendingSMSCB cb, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.result = result;
    }

    @Override
    public void run() {
        this.cb.onSMSSend(this.result);
    }
}
