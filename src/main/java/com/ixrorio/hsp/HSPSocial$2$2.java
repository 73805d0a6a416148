package com.ixrorio.hsp;

import java.util.List;

/**
 * Runnable that notifies the blocking listener with the member numbers that were added.
 */
class HSPSocial$2$2 implements Runnable {
    final HSPSocial$2 this$1;
    private final HSPSocial.HSPAddBlockingListener val$listener;
    private final List val$memberNos;

    HSPSocial$2$2(HSPSocial$2 outer, HSPSocial.HSPAddBlockingListener listener, List memberNos) {
        this.this$1 = outer;
        this.val$listener = listener;
        this.val$memberNos = memberNos;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$listener.onBlockingAdd(this.val$memberNos);
    }
}
