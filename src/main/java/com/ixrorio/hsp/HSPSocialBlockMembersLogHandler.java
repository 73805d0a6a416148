/*
 * Handles a server response by logging an info message when the result succeeds; a failed result
 * is dropped with no log and no callback.
 */
package com.ixrorio.hsp;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.util.Log;

class HSPSocialBlockMembersLogHandler implements HSPResHandler {
    final HSPSocialBlockMembersHandler outer;

    HSPSocialBlockMembersLogHandler(HSPSocialBlockMembersHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onReceive(Object context, HSPResult result, byte[] recData) {
        if (result.isSuccess()) {
            Log.i("HSPSocial", "Request gameMetaInfo successfully.");
        }
    }
}
