/*
 * Billing request that asks the bound billing service to restore transactions. run registers a
 * fresh nonce, sends the request and returns the REQUEST_ID from the reply. If the call fails, the
 * nonce is dropped again, and response codes are forwarded to ResponseHandler.
 */
package com.ixrorio.hsp.payment.googlecheckout.service.request;

import android.os.Bundle;

import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.googlecheckout.security.NonceGenerator;
import com.ixrorio.hsp.payment.googlecheckout.service.BillingService;
import com.ixrorio.hsp.payment.googlecheckout.service.ResponseHandler;
import com.ixrorio.hsp.util.Log;

public class RestoreTransactions extends BillingRequest {
	private final String TAG = "RestoreTransactions";

    long mNonce;

    public RestoreTransactions(BillingService billingService) {
        super(billingService, -1);
    }

    @Override
    protected long run() throws Exception {
    	Log.d(TAG, "************ BillingRequest : RestoreTransactions ************");

        // The nonce is stored in the known set before the request goes out, so a later check can
        // find it.
        mNonce = NonceGenerator.generateNonce();
        Bundle request = makeRequestBundle("RESTORE_TRANSACTIONS");
        request.putLong("NONCE", mNonce);
        Bundle response = BillingService.getIBindService().sendBillingRequest(request);
        logResponseCode("restoreTransactions", response);
        // Yields -1 when the reply has no REQUEST_ID.
        return response.getLong("REQUEST_ID", -1);
    }

    @Override
    protected void onRemoteException(Exception e) {
        super.onRemoteException(e);
        // Removes the nonce from this failed attempt, so it does not stay in the known set.
        NonceGenerator.removeNonce(mNonce);
    }

    @Override
    public void responseCodeReceived(long transactionId, GoogleConstant.ResponseCode responseCode) throws Exception {
        ResponseHandler.responseCodeReceived(mBillingService, this, responseCode);
    }
}
