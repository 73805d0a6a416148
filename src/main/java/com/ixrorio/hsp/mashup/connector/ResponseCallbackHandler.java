/*
 * Receives MRS socket callbacks and routes each reply. onReceived reads the transaction ID at
 * offset 4 and the message ID at offset 0, offers the message to registered hookers in ascending
 * key order, and otherwise either completes a waiting syncCall through the work table or passes it
 * to the ResponseHandler. Delivery failures are forwarded with their transaction ID; errors are
 * only logged.
 */
package com.ixrorio.hsp.mashup.connector;

import com.ixrorio.hsp.util.ByteUtil;
import com.ixrorio.hsp.util.Log;
import com.nhncorp.mrs.CallbackHandler;
import com.nhncorp.mrs.MRSError;
import com.nhncorp.mrs.MRSSocket;
import com.nhncorp.mrs.address.Address;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * MRS Callback Handler
 */
public final class ResponseCallbackHandler implements CallbackHandler {
	
	private static final String TAG = "ResponseCallbackHandler";
	
	/** Period of the work table timeout check */
	private static final long CHECKING_PERIOD = 2000L;
	/**
	 * A call still without a reply is released once older than 5000 ms; since the table checks
	 * every 2000 ms, a caller may wait up to about 7000 ms.
	 */
	private static final long MAX_RTT = 5000L;
	/** Must not be smaller than MAX_RTT */
	private static final long KEEP_ALIVE_TIME = 10 * 1000L;
	/** Offset of the 8 byte transaction ID in a response packet */
	private static final int INDEX_ANS_TRANSACTION_ID = 4;
	
	/** Pending synchronous calls waiting for their response */
	private final WorkTable4SynchronousCall workTable;
	
	/**
	 * Hookers are tried in ascending key order, and the first returning true stops the search.
	 */
	private final Map<Integer, ResponseHooker> responseHookerMap = new TreeMap<Integer, ResponseHooker>();
	
	private final ResponseHandler responseHandler;
	
	ResponseCallbackHandler(ResponseHandler responseHandler) {
		workTable = new WorkTable4SynchronousCall(MAX_RTT, KEEP_ALIVE_TIME, CHECKING_PERIOD);
		this.responseHandler = responseHandler;
	}
	
	WorkTable4SynchronousCall getWorkTable() {
		return workTable;
	}
	
	/**
	 * Returns false and keeps the existing hooker when the key is taken.
	 */
	public boolean putResponseHooker(int key, ResponseHooker responseHooker) {
		boolean success = true;
		if (responseHookerMap.containsKey(key)) {
			success = false;
		} else {
			responseHookerMap.put(key, responseHooker);
		}
		return success;
	}
	
	//==============================================================================
	// Overrided API
	//==============================================================================

	
	@Override
	public void onDeliverFail(MRSSocket mrsSocket, Address destination, byte[] message) {
		Log.d(TAG, "onDeliverFail: length = " + message.length);
		long transactionId = 0;
		try {
			// Any exception while reading the ID drops the failure notice after logging.
			transactionId = ByteUtil.getLong(message, INDEX_ANS_TRANSACTION_ID);
		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
			return;
		}
		responseHandler.onDeliverFail(transactionId, message);
	}
	
	@Override
	public void onError(MRSSocket mrsSocket, Address destination, MRSError error) {
		Log.d(TAG, "onError: ErrorCode = " + error.getErrorCode());
	}
	
	@Override
	public void onReceived(MRSSocket mrsSocket, Address source, Address destination, byte[] message) {
		Log.d(TAG, "onReceived: " + new String(message));
		long transactionId = 0;
		int hspMessageId = 0;
		try {
			transactionId = ByteUtil.getLong(message, INDEX_ANS_TRANSACTION_ID);
			hspMessageId = ByteUtil.getInt(message, 0);
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}
		Log.d(TAG, "onReceived: transactionId = " + transactionId);
		
		boolean hooked = false;
		Iterator<ResponseHooker> iterator = responseHookerMap.values().iterator();
		while (iterator.hasNext()) {
			ResponseHooker responseHooker = iterator.next();
			hooked = responseHooker.hook(source, message);
			if (hooked) {
				break;
			}
		}
		/** Responses with these message IDs are not handled here. */
		if (!hooked && hspMessageId != 90029882
				&& hspMessageId != 79495338
				&& hspMessageId != 225332890
				&& hspMessageId != 235854330) {
			// Only IDs of still-waiting syncCalls go to the work table; anything else, including
			// late replies to timed-out calls, goes to the handler.
			if (workTable.contains(transactionId)) {
				workTable.putResponse(transactionId, message);
			} else {
				responseHandler.onReceived(transactionId, message);
			}
		}
	}
	
}
