package com.ixrorio.hsp.payment.googlecheckout.service.request;

import android.os.Bundle;

import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.googlecheckout.service.BillingService;
import com.ixrorio.hsp.payment.googlecheckout.service.ResponseHandler;
import com.ixrorio.hsp.util.Log;

/**
 * Same synchronous billing-support check as CheckBillingSupported, but the result is reported
 * without a callback.
 */
public class CheckBillingSupportedOnly extends BillingRequest {
	private final String TAG = "CheckBillingSupportedOnly";
	
    public CheckBillingSupportedOnly(BillingService billingService) {
        // No start ID for this request, so -1 is passed.
        super(billingService, -1);
    }

    @Override
    protected long run() throws Exception {
    	Log.d(TAG, "************ BillingRequest : CheckBillingSupported ************");
    	
        Bundle request = makeRequestBundle("CHECK_BILLING_SUPPORTED");
        Bundle response = BillingService.getIBindService().sendBillingRequest(request);
        int responseCode = response.getInt("RESPONSE_CODE");
        Log.d(TAG, "CheckBillingSupported response code: " + GoogleConstant.ResponseCode.valueOf(responseCode));
        // Relies on RESULT_OK's ordinal equalling the service's success code.
        boolean result = responseCode == GoogleConstant.ResponseCode.RESULT_OK.ordinal();
        
        ResponseHandler.checkBillingSupportedResponse(result);
        
        // This is not an async request so we return -1 as the request ID to indicate that it has no request ID
        return -1L;
    }

   
}
