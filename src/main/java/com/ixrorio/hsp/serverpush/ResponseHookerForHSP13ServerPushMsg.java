/*
 * Intercepts raw received bytes and, when the message ID at offset 0 matches the HSP13 server-push
 * message, parses them into a new AnsServerPushMsg and hands it to the handler from a runnable
 * given to UiThreadUtil.runOnUiThread. The static lock is shared by every instance of this class
 * and guards both the parse and the delivery, so a delivery never runs while a parse in this class
 * holds the lock.
 */
package com.ixrorio.hsp.serverpush;

import XDR.Utility;
import XDR.XDRException;

import com.ixrorio.hsp.mashup.connector.ResponseHooker;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsServerPushMsg;
import com.nhncorp.mrs.address.Address;

import java.io.IOException;

public class ResponseHookerForHSP13ServerPushMsg implements ResponseHooker {
    private static final Object lock = new Object[0];
    private static final String TAG = "ResponseHookerForHSP13ServerPushMsg";

    private AnsServerPushMsg mServerPushMsg;

    private final ServerPushMsgHSP13ResponseHandler mResponseHandler;

    public ResponseHookerForHSP13ServerPushMsg(final ServerPushMsgHSP13ResponseHandler handler) {
        mServerPushMsg = null;
        this.mResponseHandler = handler;
    }

    @Override
    public boolean hook(final Address address, final byte[] reciveBytes) {
        boolean isReceive = false;
        // message id of HSP13 AnsServerPushMsg
        if (Utility.GetMessageID(reciveBytes, 0) == 90029882) {
            // Each parsed message is kept for its own UI runnable. The static lock orders this write
            // against the read in the UI runnable.
            final AnsServerPushMsg serverPushMsg = new AnsServerPushMsg();
            synchronized (lock) {
                mServerPushMsg = serverPushMsg;
                try {
                    // Load failures are only logged, so a message that failed to parse is still
                    // posted to the handler.
                    serverPushMsg.Load(reciveBytes, 0);
                } catch (final IOException e) {
                    Log.e(TAG, e.toString(), e);
                } catch (final XDRException e) {
                    Log.e(TAG, e.toString(), e);
                }
            }
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (mResponseHandler != null) {
                            mResponseHandler.receivePacket(serverPushMsg);
                            // Cleared after each delivery, whichever message the field then holds;
                            // the delivery itself uses the captured local.
                            mServerPushMsg = null;
                        }
                    }
                }
            });

            isReceive = true;
        }
        return isReceive;
    }
}
