/*
 * Asks the bound billing service for purchase information on a set of notification IDs, attaches a
 * newly generated nonce, and returns the REQUEST_ID from the reply. Once runIfConnected registers
 * a non-negative ID, a later response code for it reaches responseCodeReceived and goes on to
 * ResponseHandler. If sending throws, onRemoteException removes the nonce again.
 */
package com.ixrorio.hsp.payment.googlecheckout.service.request;

import android.os.Bundle;
import android.os.RemoteException;

import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.googlecheckout.security.NonceGenerator;
import com.ixrorio.hsp.payment.googlecheckout.service.BillingService;
import com.ixrorio.hsp.payment.googlecheckout.service.ResponseHandler;
import com.ixrorio.hsp.util.Log;

/**
 * An outgoing request to MarketBillingService to obtain purchase information for the
 * given notification IDs. A new nonce is generated for each request and removed again
 * if the request fails.
 */
public class GetPurchaseInformation extends BillingRequest {
	private final String TAG = "GetPurchaseInformation";
    
    /**
     * Nonce from the latest run; onRemoteException removes this value from NonceGenerator.
     */
    long mNonce;
    final String[] mNotifyIds;

    public GetPurchaseInformation(BillingService billingService, int startId, String[] notifyIds) {
        super(billingService, startId);
        mNotifyIds = notifyIds;
    }

    @Override
    protected long run() throws RemoteException {
        
    	Log.d(TAG, "************ BillingRequest : GetPurchaseInformation ************");
    	
        // The nonce is stored in the field before sending, so the exception path removes the same
        // value that was sent.
        mNonce = NonceGenerator.generateNonce();
        Bundle request = makeRequestBundle("GET_PURCHASE_INFORMATION");
        request.putLong("NONCE", mNonce);
        request.putStringArray("NOTIFY_IDS", mNotifyIds);
        Bundle response = BillingService.getIBindService().sendBillingRequest(request);
        logResponseCode("getPurchaseInformation", response);
        // Gives -1 when the reply has no REQUEST_ID, and the base class then does not register the
        // request.
        long requestId = response.getLong("REQUEST_ID", -1);
        return requestId;
    }

    @Override
    protected void onRemoteException(Exception e) {
        super.onRemoteException(e);
        NonceGenerator.removeNonce(mNonce);
    }

    @Override
    public void responseCodeReceived(long transactionId, GoogleConstant.ResponseCode responseCode) throws Exception {
        ResponseHandler.responseCodeReceived(mBillingService, this, responseCode);
    }
}
