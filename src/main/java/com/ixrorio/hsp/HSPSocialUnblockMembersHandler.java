/*
 * Handles the response to an unblock request. After a successful decode with status 0, it posts
 * the callback and every registered remove-blocking listener to the UI thread. The listeners
 * receive the member numbers supplied when the handler was created, because this response carries
 * none. Decode errors, nonzero status and transport failures reach only the callback, as an error
 * result.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsDeleteInRelationList;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

class HSPSocialUnblockMembersHandler implements HSPResHandler {

    private final HSPSocial.HSPUnblockMembersCB cb;
    /**
     * The member numbers from the original request. They are kept because AnsDeleteInRelationList
     * is not read for member numbers, and they are passed as is to each listener.
     */
    private final List memberNos;
    HSPSocialUnblockMembersHandler(HSPSocial.HSPUnblockMembersCB cb, List memberNos) {
        this.cb = cb;
        this.memberNos = memberNos;
    }
    @Override
    public void onReceive(Object context,HSPResult result, byte[] resData) {
        // A null callback also suppresses the listener notifications.
        if(null == cb)
            return;

        if(result.isSuccess()) {
            AnsDeleteInRelationList ansMsg = new AnsDeleteInRelationList();
            try {
                ansMsg.Load(resData, 0);
            } catch (IOException e) {
                Log.e("HSPSocial", e.toString(), e);
                // The nonzero placeholder status makes a decode failure follow the server-error
                // path.
                ansMsg.header.status = 61440;
            } catch (XDRException e) {
                Log.e("HSPSocial", e.toString(), e);
                ansMsg.header.status = 61440;
            }

            if(ansMsg.header.status == 0) {
                final HSPResult fResult = result;
                UiThreadUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        // The callback receives only the result. Only the listeners are given
                        // memberNos.
                        cb.onMembersUnblock(fResult);
                    }
                });
                // SDK : to alert the registered buddy relationships listener
                for (Iterator<HSPSocial.HSPRemoveBlockingListener> iter = HSPSocial.sRemoveBlockingListenerSet.iterator(); iter.hasNext();) {
                    final HSPSocial.HSPRemoveBlockingListener listener = iter.next();
                    UiThreadUtil.runOnUiThread(new Runnable() {
                        public void run() {
                            listener.onBlockingRemove(memberNos);
                        }
                    });
                }
            } else {
                final int fStatus = ansMsg.header.status;
                UiThreadUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        // The result is built from the "MASHUP" tag and the server or placeholder
                        // status. Listeners are not told of the failure.
                        cb.onMembersUnblock(HSPResult.getResult("MASHUP",fStatus));
                    }
                });
            }
        } else {
            // Transport failure: nothing is decoded, and only the callback is informed.
            final HSPResult fResult = result;
            UiThreadUtil.runOnUiThread(new Runnable() {
                public void run() {
                    cb.onMembersUnblock(fResult);
                }
            });
        }
    }
}
