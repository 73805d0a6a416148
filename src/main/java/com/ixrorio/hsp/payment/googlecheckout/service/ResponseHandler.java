/*
 * Routes every billing response to one observer held in a static field, so callers need no
 * reference to it. register replaces any observer already set. With none set, every dispatch is
 * dropped, and buyPageIntentResponse also logs that the UI is not running. Exceptions from the
 * observer propagate to the caller, except for purchase state changes, which
 * postPurchaseStateChange catches and logs.
 */
package com.ixrorio.hsp.payment.googlecheckout.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.googlecheckout.GooglePurchase;
import com.ixrorio.hsp.payment.googlecheckout.model.VerifiedPurchase;
import com.ixrorio.hsp.payment.googlecheckout.service.request.ConfirmNotifications;
import com.ixrorio.hsp.payment.googlecheckout.service.request.GetPurchaseInformation;
import com.ixrorio.hsp.payment.googlecheckout.service.request.RequestPurchase;
import com.ixrorio.hsp.payment.googlecheckout.service.request.RestoreTransactions;
import com.ixrorio.hsp.util.Log;

public class ResponseHandler {
	private static final String TAG = "ResponseHandler";
	/**
	 * The current observer; null means no UI is listening and dispatches do nothing.
	 */
	private static PurchaseObserver sPurchaseObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer) {
		// Clears the current observer whichever observer is passed.
		sPurchaseObserver = null;
	}

	public static void checkBillingSupportedResponse(boolean supported,GooglePurchase.PurchaseRequestCB callback) throws Exception
	{
		if (sPurchaseObserver != null)
			sPurchaseObserver.onBillingSupported(supported, callback);
	}
	public static void checkBillingSupportedResponse(boolean supported) throws Exception
    {
        if (sPurchaseObserver != null) sPurchaseObserver.onBillingSupported(supported);
    }

	/**
	 * Starting the buy page needs the observer's context, so with none registered the intent is
	 * dropped and only logged.
	 */
	public static void buyPageIntentResponse(PendingIntent pendingIntent,Intent intent)
    {
        if (sPurchaseObserver == null) 
        {
            Log.d(TAG, "UI is not running");
            return;
        }
        sPurchaseObserver.startBuyPageActivity(pendingIntent, intent);
    }

	/**
	 * Goes through postPurchaseStateChange, so an exception in state handling is logged there and
	 * not thrown to the caller.
	 */
	public static void purchaseResponse(long transactionId, Context context, VerifiedPurchase vp)
    {
        if (sPurchaseObserver != null)
        {
        	sPurchaseObserver.postPurchaseStateChange(transactionId, vp);
        }
    }

    /**
     * This is called when we receive a response code for an outstanding request.
     * @param transactionId 클라이언트에서 거래별로 부여된 ID
     * @param responseCode the response code as a {@link GoogleConstant.ResponseCode}.
     */
    public static void responseCodeReceived(long transactionId, Context context,RequestPurchase request,GoogleConstant.ResponseCode responseCode)throws Exception {
        if (sPurchaseObserver != null)
        {
            sPurchaseObserver.onRequestPurchaseResponse(transactionId, request, responseCode);
        }
    }
    
    
    /**
     * These overloads differ only in request type, which selects the observer callback to run.
     */
    public static void responseCodeReceived(Context context, RestoreTransactions request,
            GoogleConstant.ResponseCode responseCode) throws Exception {
        if (sPurchaseObserver != null)
        {
            sPurchaseObserver.onRestoreTransactionsResponse(request, responseCode);
        }
    }
    
    
    public static void responseCodeReceived(Context context, ConfirmNotifications request,
            GoogleConstant.ResponseCode responseCode) throws Exception {
        if (sPurchaseObserver != null)
        {
            sPurchaseObserver.onConfirmNotificationsResponse(request, responseCode);
        }
    }
    
    
    public static void responseCodeReceived(Context context, GetPurchaseInformation request,
            GoogleConstant.ResponseCode responseCode) throws Exception {
        if (sPurchaseObserver != null)
        {
            sPurchaseObserver.onGetPurchaseInformationResponse(request, responseCode);
        }
    }
    
    /**
     * Not declared to throw, matching the observer's onResponseException.
     */
    public static void responseException(long transactionId, String productId, String errMsg, Throwable throwable) {
    	if (sPurchaseObserver != null)
        {
            sPurchaseObserver.onResponseException(transactionId, productId, errMsg, throwable);
        }
	}
    
    /**
     * Through the registered observer, closes the progress dialog and, outside the SoftBank store,
     * all views.
     */
    public static void closeView() {
		if (sPurchaseObserver != null) {
			sPurchaseObserver.closeView();
		}
	}
}
