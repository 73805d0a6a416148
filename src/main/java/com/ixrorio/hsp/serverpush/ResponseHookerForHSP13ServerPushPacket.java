/*
 * Intercepts raw received bytes and, when the message ID at offset 0 matches the HSP13 server-push
 * packet, parses them into a new AnsServerPushPacket and hands it to the handler from a runnable
 * given to UiThreadUtil.runOnUiThread. The parse and the delivery both run under the static lock
 * shared by every instance of this class, and the field holding the packet is reset once the
 * handler has received it.
 */
package com.ixrorio.hsp.serverpush;

import XDR.Utility;
import XDR.XDRException;

import com.ixrorio.hsp.mashup.connector.ResponseHooker;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsServerPushPacket;
import com.nhncorp.mrs.address.Address;

import java.io.IOException;

public class ResponseHookerForHSP13ServerPushPacket implements ResponseHooker {
    private static final Object lock = new Object[0];
    private static final String TAG = "ResponseHookerForHSP13ServerPushPacket";

    private AnsServerPushPacket mServerPushPacket;

    private final ServerPushPacketHSP13ResponseHandler mResponseHandler;

    public ResponseHookerForHSP13ServerPushPacket(final ServerPushPacketHSP13ResponseHandler handler) {
        mServerPushPacket = null;
        this.mResponseHandler = handler;
    }

    @Override
    public boolean hook(final Address address, final byte[] reciveBytes) {
        boolean isReceive = false;
        // message id of HSP13 AnsServerPushPacket
        if (Utility.GetMessageID(reciveBytes, 0) == 79495338) {
            // Created before taking the lock and captured by the runnable, so delivery uses this
            // call's packet, not whatever the field later holds.
            final AnsServerPushPacket packet = new AnsServerPushPacket();
            synchronized (lock) {
                mServerPushPacket = packet;
                try {
                    // Same object as packet; Load errors are only logged, leaving a possibly
                    // partial packet to be delivered.
                    mServerPushPacket.Load(reciveBytes, 0);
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
                            mResponseHandler.receivePacket(packet);
                            // Resetting to null drops the stored reference; each runnable
                            // delivers only its own packet.
                            mServerPushPacket = null;
                        }
                    }
                }
            });

            // True for every buffer carrying this ID, whether or not parsing succeeded or a
            // handler exists; other IDs give false.
            isReceive = true;
        }
        return isReceive;
    }
}
