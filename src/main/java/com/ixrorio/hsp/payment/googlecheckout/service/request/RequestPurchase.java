/*
 * Starts a purchase of one item through the bound billing service and passes the returned
 * PendingIntent, with an empty Intent, to ResponseHandler. Only when that intent is present is the
 * reply's REQUEST_ID recorded, together with the order sequence number, in memory and in the
 * database. The returned ID lets runIfConnected register the request, so a later response code
 * reaches responseCodeReceived, which forwards the transaction ID as well.
 */
package com.ixrorio.hsp.payment.googlecheckout.service.request;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.ixrorio.hsp.payment.constant.ClientState;
import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.googlecheckout.service.BillingService;
import com.ixrorio.hsp.payment.googlecheckout.service.ResponseHandler;
import com.ixrorio.hsp.payment.model.PurchaseState;
import com.ixrorio.hsp.util.Log;

/**
 * An outgoing request to MarketBillingService to purchase an item. The response contains
 * a PendingIntent for the purchase activity, which is passed on to
 * {@link ResponseHandler#buyPageIntentResponse(PendingIntent, Intent)}. The purchase state
 * is then recorded in memory and in the payment database.
 */
public class RequestPurchase extends BillingRequest {
	private final String TAG = "RequestPurchase";
    
    public final String mProductId;
    public final String mDeveloperPayload;
    
    /**
     * Order sequence number from the caller; it becomes part of the PurchaseState that run
     * records.
     */
    private final long mOrderSeq;

    public RequestPurchase(BillingService billingService, String itemId, String developerPayload, long orderSeq) {
        // No start ID for this request, so -1 is passed.
        super(billingService, -1);
        mProductId = itemId;
        mDeveloperPayload = developerPayload;
        mOrderSeq = orderSeq;
    }

    @Override
    protected long run() throws Exception {
        
    	Log.d(TAG, "************ BillingRequest : RequestPurchase ************");
    	
    	// Stays -1 when no PURCHASE_INTENT comes back, so the request is not registered and no
    	// purchase state is stored.
    	long requestId = -1;
    	
    	Bundle request = makeRequestBundle("REQUEST_PURCHASE");
        request.putString("ITEM_ID", mProductId);
        // When there is no payload, the DEVELOPER_PAYLOAD key is left out of the bundle.
        if (mDeveloperPayload != null) {
            request.putString("DEVELOPER_PAYLOAD", mDeveloperPayload);
        }
        Bundle response = BillingService.getIBindService().sendBillingRequest(request);
        PendingIntent pendingIntent = response.getParcelable("PURCHASE_INTENT");
        if (pendingIntent == null) {
        	Log.e(TAG, "Error with requestPurchase");
        } else {
            Intent intent = new Intent();
            ResponseHandler.buyPageIntentResponse(pendingIntent, intent);
            
            requestId = response.getLong("REQUEST_ID", -1);
            
        	//구매 정보 추가
        	PurchaseState purchaseState = new PurchaseState(mOrderSeq, 0, ClientState.NONE.getValue(), requestId, "");
        	
        	// The state holds the order sequence and request ID, with 0, ClientState.NONE and an
        	// empty string for its other fields. It is added in memory first and then written to
        	// the database using the service's application context.
        	PaymentStateMachine.addPurchaseStateByOrderSeq(purchaseState);
        	
        	PaymentDBManager.getInstance().insertPurchaseState(mBillingService.getApplicationContext(), purchaseState);
        }
        
        return requestId;
    }

    @Override
    public void responseCodeReceived(long transactionId, GoogleConstant.ResponseCode responseCode) throws Exception {
        ResponseHandler.responseCodeReceived(transactionId, mBillingService, this, responseCode);
    }
}
