/*
 * Defers an SMS-send notice, made from an int status, to the recommending-SMS callback.
 */
package com.ixrorio.hsp;

class HSPSocialRecommendingSMSHandlerStatusError implements Runnable {
    final HSPSocialRecommendingSMSHandler outer;
    private final HSPSocial.HSPSendRecommendingSMSCB cb;
    private final int status;

    HSPSocialRecommendingSMSHandlerStatusError(HSPSocialRecommendingSMSHandler outer, HSPSocial.HSPSendRecommendingSMSCB cb, int status) {
        this.outer = outer;
        this.cb = cb;
        this.status = status;
    }

    @Override
    public void run() {
        // The status is wrapped as an HSPResult under "MASHUP" before it is handed over.
        this.cb.onSMSSend(HSPResult.getResult("MASHUP", this.status));
    }
}
