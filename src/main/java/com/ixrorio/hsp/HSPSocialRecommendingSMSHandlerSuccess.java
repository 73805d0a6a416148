/*
 * Defers delivery of a prebuilt HSPResult to the recommending-SMS callback.
 */
package com.ixrorio.hsp;

class HSPSocialRecommendingSMSHandlerSuccess implements Runnable {
    final HSPSocialRecommendingSMSHandler outer;
    private final HSPSocial.HSPSendRecommendingSMSCB cb;
    private final HSPResult result;

    HSPSocialRecommendingSMSHandlerSuccess(HSPSocialRecommendingSMSHandler outer, HSPSocial.HSPSendRecommendingSMSCB cb, HSPResult result) {
        this.outer = outer;
        this.cb = cb;
        this.result = result;
    }

    @Override
    public void run() {
        // The result is passed through unchanged; this class does not inspect it.
        this.cb.onSMSSend(this.result);
    }
}
