package com.ixrorio.hsp.payment.googlecheckout.service.request;

import android.os.Bundle;

import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.googlecheckout.GooglePurchase;
import com.ixrorio.hsp.payment.googlecheckout.service.BillingService;
import com.ixrorio.hsp.payment.googlecheckout.service.ResponseHandler;
import com.ixrorio.hsp.util.Log;

/**
 * Synchronous billing-support check whose result goes to the given purchase callback.
 */
public class CheckBillingSupported extends BillingRequest {
	private final String TAG = "CheckBillingSupported";
	private final GooglePurchase.PurchaseRequestCB mCallback;
    
    public CheckBillingSupported(BillingService billingService, GooglePurchase.PurchaseRequestCB callback) {
        // No start ID for this request, so -1 is passed.
        super(billingService, -1);
        
        mCallback = callback;
    }

    @Override
    protected long run() throws Exception {
    	Log.d(TAG, "************ BillingRequest : CheckBillingSupported ************");
    	
        Bundle request = makeRequestBundle("CHECK_BILLING_SUPPORTED");
        Bundle response = BillingService.getIBindService().sendBillingRequest(request);
        int responseCode = response.getInt("RESPONSE_CODE");
        Log.d(TAG, "CheckBillingSupported response code: " + GoogleConstant.ResponseCode.valueOf(responseCode));
        // Compares against the enum ordinal, so ResponseCode's declaration order must match the
        // service's numeric codes.
        boolean result = responseCode == GoogleConstant.ResponseCode.RESULT_OK.ordinal();
        
        // The callback runs inside run(), before runIfConnected has handled the returned ID.
        ResponseHandler.checkBillingSupportedResponse(result, mCallback);
        
        // This is not an async request so we return -1 as the request ID to indicate that it has no request ID
        return -1L;
    }


}
