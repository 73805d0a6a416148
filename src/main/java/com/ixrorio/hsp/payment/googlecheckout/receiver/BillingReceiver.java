/*
 * Receives Google Play billing broadcasts and hands each one to BillingService as an explicit
 * service intent. onReceive picks a branch by action string, copies the needed extras into a new
 * intent and starts the service. Whenever startService returns a component, PaymentStateMachine is
 * marked as not connected. Unknown actions are only logged, and any exception is caught and logged
 * without its details.
 */
package com.ixrorio.hsp.payment.googlecheckout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.googlecheckout.service.BillingService;
import com.ixrorio.hsp.util.Log;

public class BillingReceiver extends BroadcastReceiver {
	private final String TAG = "BillingReceiver";
    
	@Override
    public void onReceive(Context context, Intent intent) {
        try {
        	Log.d(TAG, "========== " + TAG + " ==========");
        	
            String action = intent.getAction();
            Log.d(TAG, "Receive action : " + action);
            
            if ("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action)) {
            	Log.d(TAG, "************ onReceive : ACTION_PURCHASE_STATE_CHANGED ************");
            	
            	String signedData = intent.getStringExtra("inapp_signed_data");
            	String signature = intent.getStringExtra("inapp_signature");
            	
            	Log.d(TAG, "signedData : " + signedData);
            	Log.d(TAG, "signature : " + signature);
            	
            	// A purchase-state broadcast without a signature is dropped, but signedData is
            	// forwarded even when it is null.
            	if (signature != null) {
            		purchaseStateChanged(context, signedData, signature);
            	}
            } else if ("com.android.vending.billing.IN_APP_NOTIFY".equals(action)) {
            	Log.d(TAG, "************ onReceive : ACTION_NOTIFY ************");

                // The notification id is forwarded under the app's own GET_PURCHASE_INFORMATION
                // action rather than under the notify action.
                String notifyId = intent.getStringExtra("notification_id");
                Log.d(TAG, "notifyId: " + notifyId);
                
                notify(context, notifyId);
            } else if ("com.android.vending.billing.RESPONSE_CODE".equals(action)) {
            	Log.d(TAG, "************ onReceive : ACTION_RESPONSE_CODE ************");

                // Missing extras default to a request id of -1 and the ordinal of RESULT_ERROR, so
                // an incomplete broadcast still reaches the service carrying the error code.
                long requestId = intent.getLongExtra("request_id", -1);
                int responseCodeIndex = intent.getIntExtra("response_code",
                		GoogleConstant.ResponseCode.RESULT_ERROR.ordinal());
                
                Log.d(TAG, "requestId: " + requestId);
                Log.d(TAG, "responseCodeIndex: " + responseCodeIndex);
                
                checkResponseCode(context, requestId, responseCodeIndex);
            } else {
                Log.w(TAG, "unexpected action: " + action);
            }
        }catch (Exception e) {
			Log.e(TAG, "BillingReceiver onReceive Exception.");
		}        
    }
	
	
	private void purchaseStateChanged(Context context, String signedData, String signature) {
    	Log.d(TAG, "************ purchaseStateChanged ************");

		Intent intent = new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED");
		// setClass makes the intent explicit, so only BillingService receives it; the original
		// action string travels with it.
		intent.setClass(context, BillingService.class);
        intent.putExtra("inapp_signed_data", signedData);
        intent.putExtra("inapp_signature", signature);
        // startService returns null when the service cannot be found, and in that case the
        // connection flag is left unchanged.
        if (context.startService(intent) != null) {
        	PaymentStateMachine.setServiceConnected(false);
        } 	
    }
 	
    private void notify(Context context, String notifyId) {
    	Log.d(TAG, "************ notify ************");

    	Intent intent = new Intent("com.ixrorio.hsp.payment.GET_PURCHASE_INFORMATION");
    	intent.setClass(context, BillingService.class);
        intent.putExtra("notification_id", notifyId);
        if (context.startService(intent) != null) {
        	PaymentStateMachine.setServiceConnected(false);
        }
    }

    /**
     * The response code travels as an enum ordinal, so its meaning depends on the declared order
     * of GoogleConstant.ResponseCode.
     */
    private void checkResponseCode(Context context, long requestId, int responseCodeIndex) {
    	Log.d(TAG, "************ checkResponseCode ************");

    	Intent intent = new Intent("com.android.vending.billing.RESPONSE_CODE");
    	intent.setClass(context, BillingService.class);
        intent.putExtra("request_id", requestId);
        intent.putExtra("response_code", responseCodeIndex);
        if (context.startService(intent) != null) {
        	PaymentStateMachine.setServiceConnected(false);
        }
    }
}
