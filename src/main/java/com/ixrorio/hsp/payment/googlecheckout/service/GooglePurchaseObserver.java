/*
 * Turns Google in-app billing responses into payment-layer actions. Purchase state changes update
 * the local payment database and report to the payment service. Request-purchase response codes
 * either close the progress dialog and views or mark the shared purchase state as successful, and
 * exceptions report a failure and close views. These callbacks only run once this observer is
 * registered with the static response dispatcher. Order sequences come from the developer payload,
 * and failure reports take the product id from the payment state machine.
 */
package com.ixrorio.hsp.payment.googlecheckout.service;

import android.content.Context;
import android.util.Base64;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.payment.constant.ClientState;
import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.constant.StoreId;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.googlecheckout.GooglePurchase;
import com.ixrorio.hsp.payment.googlecheckout.model.VerifiedPurchase;
import com.ixrorio.hsp.payment.googlecheckout.service.request.ConfirmNotifications;
import com.ixrorio.hsp.payment.googlecheckout.service.request.GetPurchaseInformation;
import com.ixrorio.hsp.payment.googlecheckout.service.request.RequestPurchase;
import com.ixrorio.hsp.payment.googlecheckout.service.request.RestoreTransactions;
import com.ixrorio.hsp.payment.model.PurchaseData;
import com.ixrorio.hsp.payment.model.PurchaseState;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.SimpleJsonParser;

import java.util.Map;

/**
 *  Android 마켓을 이용한 결과와 연동되는 결과 처리 서브 클래스
 *
 */
public class GooglePurchaseObserver extends PurchaseObserver {

    private final String TAG = "GooglePurchaseObserver";
    /**
     * The superclass keeps the context as mContext, which the database calls below use, and looks
     * up startIntentSender on it by reflection.
     */
    public GooglePurchaseObserver(Context context) {
        super(context);
    }

    @Override
    public void onBillingSupported(boolean supported, GooglePurchase.PurchaseRequestCB callback) throws Exception {
        Log.d(TAG, "supported: " + supported);
        // A null callback is allowed, and the result is then only logged.
        if (callback != null) {
        	callback.processPurchase(supported);
        }
    }
    
    @Override
    public void onBillingSupported(boolean supported) throws Exception {
        Log.d(TAG, "supported: " + supported);
    }

    /**
     * Maps a verified purchase to database work keyed by the order sequence in the developer
     * payload. Only PURCHASED reaches the payment service callback. CANCELED and REFUNDED store a
     * purchase state row, and any other state is only logged.
     */
    @Override
    public void onPurchaseStateChange(long transactionId, VerifiedPurchase vp) throws Exception {
        Log.d(TAG, "onPurchaseStateChange() itemId: " + vp.productId
                + " " + vp.purchaseState);
        
        // -1 stays as the order sequence when the payload parses neither way, and the state
        // handling below still runs with it.
        long payloadOrderSeq = -1;
        // Without a payload there is no order sequence to record, so nothing beyond logging
        // happens.
        if ( vp.developerPayload == null ){
        	Log.d(TAG, "itemId : "+vp.productId+", purchaseState : "+vp.purchaseState.toString() );
        }else{
        	try{
        		// A plain numeric payload is the order sequence itself: "57" gives 57.
        		payloadOrderSeq = Long.parseLong(vp.developerPayload);
        	}catch(Exception e){
		    	try{
		    		// 숫자가 아니면 Base64로 인코딩된 JSON에서 orderSeq를 꺼낸다.
		    		Map m = (Map)SimpleJsonParser.json2Map(new String(Base64.decode(vp.developerPayload.getBytes(), Base64.NO_WRAP)));
		    		// The JSON value must be a Long for this cast, and a failed cast is caught
		    		// below like any other parse error.
		    		payloadOrderSeq = (Long)m.get("orderSeq");
		    		Log.d(TAG, "transactionId : "+transactionId +", payloadOrderSeq : "+payloadOrderSeq);
		    		Log.d(TAG, "itemId : "+vp.productId+", purchaseState : "+vp.purchaseState +", payload : "+vp.developerPayload);
		    	}catch(Exception ex){
		    		Log.e(TAG, "developerPayload parsing error.", ex);
		    	}
        	}
        	//구매가 성공했을 경우만 성공 로그를 보낸다.
			if (vp.purchaseState == GoogleConstant.GooglePurchaseState.PURCHASED){
				// Updates the stored order with state 2, then reports the product to the payment
				// service with code 0 and empty texts.
				PaymentDBManager.getInstance().update(mContext, new PurchaseData(payloadOrderSeq, 2));
				PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, vp.productId, 0, "", "", null, false, false);
			}else if (vp.purchaseState == GoogleConstant.GooglePurchaseState.CANCELED){
				Log.d(TAG, "Purchase canceled.");
				// Cancel and refund insert a new state row carrying the client state value and
				// transaction id, rather than updating the order, and send no callback.
				PurchaseState purchaseState = new PurchaseState(payloadOrderSeq, 0, ClientState.GOOGLE_PURCHASE_CANCELED.getValue(), transactionId, "Success-Purchase Canceled.");
				PaymentDBManager.getInstance().insertPurchaseState(mContext, purchaseState);
				
			}else if (vp.purchaseState == GoogleConstant.GooglePurchaseState.REFUNDED){
				Log.d(TAG, "Purchase Refunded.");
				PurchaseState purchaseState = new PurchaseState(payloadOrderSeq, 0, ClientState.GOOGLE_PURCHASE_REFUNDED.getValue(), transactionId, "Success-Purchase Refunded.");
				PaymentDBManager.getInstance().insertPurchaseState(mContext, purchaseState);
			}
        }
    }

    @Override
    public void onRequestPurchaseResponse(long transactionId, RequestPurchase request,GoogleConstant.ResponseCode responseCode) throws Exception {
    	Log.d(TAG, "onRequestPurchaseResponse called.");
        Log.d(TAG, request.mProductId + ": " + responseCode);
        
        String productId = PaymentStateMachine.getCurrentProductId();
        PurchaseState purchaseState = PaymentStateMachine.getPurchaseState(request.getRequestId());
        
        // Every non-OK code first closes the progress dialog and clears the state machine's flag,
        // so the branches below need not do so.
        if ( responseCode != GoogleConstant.ResponseCode.RESULT_OK ){
        	// 결과가 OK가 아니면 진행중이던 프로그레스 다이얼로그를 닫는다.
        	DialogManager.closeProgressDialog();
			PaymentStateMachine.setShowingProgressDialog(false);
        }
        // OK only marks the shared purchase state as sent. The purchase itself is completed later
        // in onPurchaseStateChange.
        if (responseCode == GoogleConstant.ResponseCode.RESULT_OK) {
            Log.d(TAG, "purchase was successfully sent to server : product ID " + request.mProductId);
            // server에 올바른 값이 전달된 경우는 구매 상태를 성공으로 설정.
            purchaseState.setTxLevel(ClientState.GOOGLE_PURCHASE_SUCCESS.getValue());
            purchaseState.setAddInfo("Success");
        } else if (responseCode == GoogleConstant.ResponseCode.RESULT_USER_CANCELED) {
            // A user cancel closes views without any payment callback.
            Log.d(TAG, "user canceled purchase : product ID " + request.mProductId);
            closePurchaseView();
        } else if(responseCode == GoogleConstant.ResponseCode.RESULT_ERROR){
        	//구글 결제 호출시 상세 오류 리턴된것
        	PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, productId, -1, "Result error", ResourceUtil.getString("hsp.payment.err.msg.exception"), null, true, true);
        	// RESULT_ERROR and every other code send the same failure callback, with -1 and the
        	// localized exception message, before closing views.
        	closePurchaseView();
        }else{
        	//알수 없는 오류.
        	PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, productId, -1, "Result error", ResourceUtil.getString("hsp.payment.err.msg.exception"), null, true, true);
        	closePurchaseView();
        }
    }
    
    /**
     * The SoftBank store id closes just the current view, while every other store id closes all
     * views.
     */
    private void closePurchaseView(){
    	//소프트뱅크 스토어면 현재 뷰만 닫고, 그 외에는 모든 뷰를 닫는다.
    	if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
    		Log.d(TAG, "HSPUiLauncher.getInstance().closeCurrentView()");
    		HSPUiLauncher.getInstance().closeCurrentView();
    	}else{
    		Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
    		HSPUiLauncher.getInstance().closeAllView();
    	}
    	
    }

    /**
     * Restore, confirm and information responses are only logged, and failures are not passed on.
     */
    @Override
    public void onRestoreTransactionsResponse(RestoreTransactions request,
            GoogleConstant.ResponseCode responseCode) throws Exception {
    	Log.d(TAG, "onRestoreTransactionsResponse called.");
        if (responseCode == GoogleConstant.ResponseCode.RESULT_OK) {
            Log.d(TAG, "RestoreTransactions success.");
        } else {
        	Log.d(TAG, "RestoreTransactions error: " + responseCode);
        }
    }
    
    @Override
    public void onConfirmNotificationsResponse(ConfirmNotifications request,
            GoogleConstant.ResponseCode responseCode) throws Exception {
    	Log.d(TAG, "onConfirmNotificationsResponse called.");
        if (responseCode == GoogleConstant.ResponseCode.RESULT_OK) {
        	Log.d(TAG, "ConfirmNotifications OK.");
        } else {
        	Log.e(TAG, "ConfirmNotifications Fail. ResponseCode : "+responseCode);
        }
    }

	@Override
	public void onGetPurchaseInformationResponse(
			GetPurchaseInformation request, GoogleConstant.ResponseCode responseCode)
			throws Exception {
		Log.d(TAG, "onGetPurchaseInformationResponse called.");
        if (responseCode == GoogleConstant.ResponseCode.RESULT_OK) {
        	Log.d(TAG, "onGetPurchaseInformationResponse ResponseCode OK");
        } else {
        	Log.e(TAG, "onGetPurchaseInformationResponse ResponseCode : "+responseCode);
        }
	}

	/**
	 * Declared without throws, so the failure callback and view closing are wrapped and any
	 * exception is only logged. The failure is reported with -1 and the given message as both
	 * texts.
	 */
	@Override
	public void onResponseException(long transactionId, String productId,
			String errMsg, Throwable throwable) {
		try{
			PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, productId, -1, errMsg, errMsg, throwable, true, true);
			//소프트뱅크 스토어면 현재 뷰만 닫고, 그 외에는 모든 뷰를 닫는다.
			if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
				Log.d(TAG, "HSPUiLauncher.getInstance().closeCurrentView()");
				HSPUiLauncher.getInstance().closeCurrentView();
			}else{
				Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
				HSPUiLauncher.getInstance().closeAllView();
			}
		}catch(Exception e){
			Log.e(TAG, "onResponseException erorr",e);
		}
		
	}

}
