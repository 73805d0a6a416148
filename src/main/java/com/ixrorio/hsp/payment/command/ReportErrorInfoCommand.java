/*
 * Sends a request over HTTPS as fire-and-forget: the response is ignored, no callback is made, and
 * any exception is only logged.
 */
package com.ixrorio.hsp.payment.command;

import com.ixrorio.hsp.util.HttpsUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.StringUtil;

public class ReportErrorInfoCommand extends PaymentCommand {
	private final String TAG = "ReportErrorInfoCommand";
	
	public ReportErrorInfoCommand(Object request, Object context, long transactionId) {
		super(request, context, transactionId);
	}

	@Override
	public void run() {
		try {
			if(!checkRequestInstance()) return;
			
    		// The parameters are folded into the URL string by makeRequestURLString rather than
    		// passed as a separate map.
    		HttpsUtil.execute(StringUtil.makeRequestURLString(mHttpRequest.getUrl(), 
    				mHttpRequest.getParameterMap()));
		} catch(Exception e) {
			Log.e(TAG, "ReportErrorInfoCommand exception.", e);
		}
	}
}
