/*
 * Sends a CONFIRM_NOTIFICATIONS request with the given notification IDs to the bound billing
 * service and returns the REQUEST_ID from its reply. The base class's runIfConnected stores that
 * ID and, when it is zero or more, registers this request in the sent-request map, so a later
 * response code can be routed back to responseCodeReceived, which passes it to ResponseHandler.
 */
package com.ixrorio.hsp.payment.googlecheckout.service.request;

import android.os.Bundle;

import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.googlecheckout.service.BillingService;
import com.ixrorio.hsp.payment.googlecheckout.service.ResponseHandler;
import com.ixrorio.hsp.util.Log;

public class ConfirmNotifications extends BillingRequest {
	private final String TAG = "ConfirmNotifications";
	
    final String[] mNotifyIds;

    public ConfirmNotifications(BillingService billingService, int startId, String[] notifyIds) {
        super(billingService, startId);
        mNotifyIds = notifyIds;
    }

    @Override
    protected long run() throws Exception {
        
    	Log.d(TAG, "************ BillingRequest : ConfirmNotifications ************");
    	
        Bundle request = makeRequestBundle("CONFIRM_NOTIFICATIONS");
        request.putStringArray("NOTIFY_IDS", mNotifyIds);
        Bundle response = BillingService.getIBindService().sendBillingRequest(request);
        logResponseCode("confirmNotifications", response);
        // A reply without REQUEST_ID gives -1, which keeps this request out of the sent-request
        // map.
        mRequestId = response.getLong("REQUEST_ID", -1L);
        return mRequestId;
    }

    @Override
    public void responseCodeReceived(long transactionId, GoogleConstant.ResponseCode responseCode) throws Exception {
        ResponseHandler.responseCodeReceived(mBillingService, this, responseCode);
    }
}
