/*
 * Intercepts raw received bytes and, when the message ID at offset 0 matches the HSP12 server-push
 * packet, parses them into a new AnsServerPushPacket and hands it to the handler from a runnable
 * given to UiThreadUtil.runOnUiThread. The field tracks the latest parsed packet; it is written
 * under the class-wide static lock and cleared by the runnable that delivers that same packet.
 */
package com.ixrorio.hsp.serverpush;

import XDR.Utility;
import XDR.XDRException;

import com.ixrorio.hsp.mashup.connector.ResponseHooker;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp12.response.AnsServerPushPacket;
import com.nhncorp.mrs.address.Address;

import java.io.IOException;

public class ResponseHookerForHSP12ServerPushPacket implements ResponseHooker {
	private static final Object lock = new Object[0];
	private static final String TAG = "ResponseHookerForHSP12ServerPushPacket";

	private AnsServerPushPacket mServerPushPacket;

	private final ServerPushPacketHSP12ResponseHandler mResponseHandler;

	public ResponseHookerForHSP12ServerPushPacket(final ServerPushPacketHSP12ResponseHandler handler) {
        mServerPushPacket = null;
		this.mResponseHandler = handler;
	}

	@Override
	public boolean hook(final Address address, final byte[] reciveBytes) {
		boolean isReceive = false;
		// message id of HSP12 AnsServerPushPacket
		if (Utility.GetMessageID(reciveBytes, 0) == 235854330) {
			// Created before locking and captured by the runnable, so each hook call's runnable
			// delivers its own packet even if a later call replaces the field.
			final AnsServerPushPacket packet = new AnsServerPushPacket();
			synchronized (lock) {
				mServerPushPacket = packet;
				try {
					// Load failures are only logged; the packet is still posted and hook still
					// returns true.
					packet.Load(reciveBytes, 0);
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
                            // Each runnable delivers its own packet exactly once. The field is
                            // cleared only while it still holds that packet.
                            if (mServerPushPacket == packet) {
                                mServerPushPacket = null;
                            }
						}
					}
				}
			});

			isReceive = true;
		}
		return isReceive;
	}
}
