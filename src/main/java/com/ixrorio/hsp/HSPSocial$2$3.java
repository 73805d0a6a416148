package com.ixrorio.hsp;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.util.Log;

/**
 * Reply handler for the gameMetaInfo request. It only logs success, and a failed result goes
 * unreported.
 */
class HSPSocial$2$3 implements HSPResHandler {
    final HSPSocial$2 this$1;

    HSPSocial$2$3(HSPSocial$2 outer) {
        this.this$1 = outer;
    }

    @Override // com.ixrorio.hsp.core.HSPResHandler
    public void onReceive(Object context, HSPResult result, byte[] recData) {
        if (result.isSuccess()) {
            Log.i("HSPSocial", "Request gameMetaInfo successfully.");
        }
    }
}
