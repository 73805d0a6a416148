/*
 * Wraps one call to the blocking listener in a Runnable. run() passes the listener the
 * member-number list that was handed to the constructor.
 */
package com.ixrorio.hsp;

import java.util.List;

class HSPSocialBlockMembersHandlerListener implements Runnable {
    final HSPSocialBlockMembersHandler outer;
    private final HSPSocial.HSPAddBlockingListener listener;
    private final List memberNos;

    HSPSocialBlockMembersHandlerListener(HSPSocialBlockMembersHandler outer, HSPSocial.HSPAddBlockingListener listener, List memberNos) {
        this.outer = outer;
        this.listener = listener;
        this.memberNos = memberNos;
    }

    @Override
    public void run() {
        // The list is kept by reference and is not copied, so any change made to it before run()
        // shows up here.
        this.listener.onBlockingAdd(this.memberNos);
    }
}
