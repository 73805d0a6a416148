package com.ixrorio.hsp.payment.googlecheckout.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.constant.StoreId;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.googlecheckout.GooglePurchase;
import com.ixrorio.hsp.payment.googlecheckout.model.VerifiedPurchase;
import com.ixrorio.hsp.payment.googlecheckout.service.request.ConfirmNotifications;
import com.ixrorio.hsp.payment.googlecheckout.service.request.GetPurchaseInformation;
import com.ixrorio.hsp.payment.googlecheckout.service.request.RequestPurchase;
import com.ixrorio.hsp.payment.googlecheckout.service.request.RestoreTransactions;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.util.Log;

import java.lang.reflect.Method;

/**
 * Base for billing result handlers. Subclasses get mContext and a way to launch the buy page, and
 * ResponseHandler routes each billing response to the one registered instance.
 */
public abstract class PurchaseObserver {
	private final String TAG = "PurchaseObserver";
	protected final Context mContext;
	
	public PurchaseObserver(Context context)
	{
		mContext = context;
		
		// Runs in the constructor so mStartIntentSender is settled before any buy page can be
		// launched.
		initCompatibilityLayer(); // 하위버전 호환처리를 위한 레이어
	}
	
	
	// 하위 버전 호환을 위한 Reflection 사용
    private Method mStartIntentSender;
    /**
     * One argument array is reused by every launch, so launches on the same observer must not
     * overlap.
     */
    private Object[] mStartIntentSenderArgs;
    /**
     * Matches startIntentSender(IntentSender, Intent fillInIntent, int flagsMask, int flagsValues,
     * int extraFlags).
     */
    private static final Class[] START_INTENT_SENDER_SIG = new Class[] {
        IntentSender.class, Intent.class, int.class, int.class, int.class
    };

    /**
     * Looks the method up on the runtime class of the context. If it is missing or the lookup is
     * denied, the field is left null and the PendingIntent path is used.
     */
    private void initCompatibilityLayer() {
        try {
            mStartIntentSender = mContext.getClass().getMethod("startIntentSender", START_INTENT_SENDER_SIG);
        } catch (SecurityException e) {
            mStartIntentSender = null;
        } catch (NoSuchMethodException e) {
            mStartIntentSender = null;
        }
        mStartIntentSenderArgs = new Object[5];
    }

    /**
     * Launch failures on either path are logged and not rethrown, so callers get no sign that the
     * buy page did not open.
     */
    void startBuyPageActivity(PendingIntent pendingIntent, Intent intent) {
        if (mStartIntentSender != null) {
            // Context에 startIntentSender()가 있으면 reflection으로 얻은 Method로 호출한다.
            try {
                mStartIntentSenderArgs[0] = pendingIntent.getIntentSender();
                mStartIntentSenderArgs[1] = intent;
                // Zero mask, values and extra flags mean the fill-in intent changes no flags.
                mStartIntentSenderArgs[2] = Integer.valueOf(0);
                mStartIntentSenderArgs[3] = Integer.valueOf(0);
                mStartIntentSenderArgs[4] = Integer.valueOf(0);
                mStartIntentSender.invoke(mContext, mStartIntentSenderArgs);
            } catch (Exception e) {
                Log.e("PurchaseObserver", "error starting activity", e);
            }
        } else {
            // 없으면 pending intent로 activity를 시작한다.
            try {
                // Fills in intent with result code 0.
                pendingIntent.send(mContext, 0, intent);
            } catch (PendingIntent.CanceledException e) {
                Log.e("PurchaseObserver", "error starting activity", e);
            }
        }
    }
	
    
    /**
     * purchaseState 가 변경될때 호출됨.
     * @param transactionId 클라이언트에서 거래별로 부여된 ID
     * @param vp 검증된 구매 정보
     */
    public abstract void onPurchaseStateChange(long transactionId, VerifiedPurchase vp) throws Exception;
    
    /**
     * Wraps the abstract handler so an exception from it is logged instead of reaching the caller.
     */
    public void postPurchaseStateChange(long transactionId, VerifiedPurchase vp) {
    	try {
    		onPurchaseStateChange(transactionId, vp);
		} catch (Exception e) {
			Log.e(TAG, "onPurchaseStateChange error", e);
		}
    }
    /**
     * Checks if the in-app billing service is supported.
     *
     * @param supported true if in-app billing is supported
     */
    public abstract void onBillingSupported(boolean supported) throws Exception ;
    public abstract void onBillingSupported(boolean supported, GooglePurchase.PurchaseRequestCB callback) throws Exception ;
    
    /**
     * This is called when we receive the response code from Android Market for a RequestPurchase
     * request that we made. This is used for reporting various errors and for
     * acknowledging that an order was sent to the server.
     * @param request
     * @param responseCode
     */
    public abstract void onRequestPurchaseResponse(long transactionId, RequestPurchase request, GoogleConstant.ResponseCode responseCode) throws Exception;
    
    
    /**
     * This is called when we receive the response code from Android Market for a restoreTransactions
     * request.
     * @param request
     * @param responseCode
     */
    public abstract void onRestoreTransactionsResponse(RestoreTransactions request, GoogleConstant.ResponseCode responseCode) throws Exception;
    
    /**
     * This is called when we receive the response code from Android Market for a ConfirmNotifications
     * request.
     * @param request
     * @param responseCode
     */
    public abstract void onConfirmNotificationsResponse(ConfirmNotifications request, GoogleConstant.ResponseCode responseCode) throws Exception;
    
    /**
     * This is called when we receive the response code from Android Market for a GetPurchaseInformation
     * request.
     * @param request
     * @param responseCode
     */
    public abstract void onGetPurchaseInformationResponse(GetPurchaseInformation request, GoogleConstant.ResponseCode responseCode) throws Exception;
    
    public abstract void onResponseException(long transactionId, String productId, String errMsg, Throwable throwable);


    /**
     * 프로그레스 다이얼로그를 닫고, 소프트뱅크 스토어가 아니면 모든 뷰를 닫는다.
     */
    public void closeView(){
    	// The dialog and its flag are cleared first, so they reset even if the store lookup below
    	// throws. Unlike closePurchaseView, the Softbank store keeps its current view open here
    	// too.
    	try{
    		DialogManager.closeProgressDialog();
    		PaymentStateMachine.setShowingProgressDialog(false);
    		
    		Log.d(TAG, "closeView() , storeId : "+HSPCore.getInstance().getConfiguration().getStoreId());
			    //X.K 가 아닐경우 모든 뷰를 닫아준다.
			if (!HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
				Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
				HSPUiLauncher.getInstance().closeAllView();
			}
			
		} catch (Exception e) {
			Log.e(TAG, "onPurchaseStateChange error", e);
		}
    }

}
