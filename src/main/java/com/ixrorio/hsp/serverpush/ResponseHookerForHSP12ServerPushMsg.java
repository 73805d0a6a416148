/*
 * Intercepts raw received bytes and, when the message ID read at offset 0 matches the HSP12
 * server-push message, parses them into a new AnsServerPushMsg and hands it to the handler from a
 * runnable given to UiThreadUtil.runOnUiThread. Parsing and delivery both hold the class-wide
 * static lock, and the field holding the parsed message is set during parsing and cleared after
 * delivery.
 */
package com.ixrorio.hsp.serverpush;

import XDR.Utility;
import XDR.XDRException;

import com.ixrorio.hsp.mashup.connector.ResponseHooker;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp12.response.AnsServerPushMsg;
import com.nhncorp.mrs.address.Address;

import java.io.IOException;

public class ResponseHookerForHSP12ServerPushMsg implements ResponseHooker {
	/**
	 * Static, so every instance of this class shares one lock for parsing and delivery.
	 */
	private static final Object lock = new Object[0];
	private static final String TAG = "ResponseHookerForHSP12ServerPushMsg";

	private AnsServerPushMsg mServerPushMsg;

	private final ServerPushMsgHSP12ResponseHandler mResponseHandler;

	public ResponseHookerForHSP12ServerPushMsg(final ServerPushMsgHSP12ResponseHandler handler) {
		mServerPushMsg = null;
		this.mResponseHandler = handler;
	}

	@Override
	public boolean hook(final Address address, final byte[] reciveBytes) {
		boolean isReceive = false;
		// message id of HSP12 AnsServerPushMsg
		if (Utility.GetMessageID(reciveBytes, 0) == 225332890) {
			final AnsServerPushMsg serverPushMsg;
			synchronized (lock) {
				serverPushMsg = mServerPushMsg = new AnsServerPushMsg();
				try {
					mServerPushMsg.Load(reciveBytes, 0);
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
						if (mResponseHandler != null && serverPushMsg != null) {
							mResponseHandler.receivePacket(serverPushMsg);
							mServerPushMsg = null;
						}
					}
				}
			});

			// Set for any buffer with this ID, even when Load failed or no handler is set.
			isReceive = true;
		}
		return isReceive;
	}
}
