/*
 * Starts Google in-app purchases for the payment layer through a lazily created singleton.
 * purchase registers a GooglePurchaseObserver with ResponseHandler and opens the Google checkout
 * view, passing the product and transaction id as parameters. On any failure it reports an error
 * through PaymentService and closes views. checkSupported and restoreTransaction reach the billing
 * service through getBillingService, which creates it once and gives it PaymentService's activity.
 * closePaymentService unbinds that service, unregisters the observer and drops the service, so the
 * next getBillingService call builds a fresh one.
 */
package com.ixrorio.hsp.payment.googlecheckout;

import android.app.Activity;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.payment.constant.StoreId;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.core.StoreAction;
import com.ixrorio.hsp.payment.googlecheckout.service.BillingService;
import com.ixrorio.hsp.payment.googlecheckout.service.GooglePurchaseObserver;
import com.ixrorio.hsp.payment.googlecheckout.service.ResponseHandler;
import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;

public class GooglePurchase implements StoreAction {
	private final String TAG = "GooglePurchase";
	private BillingService mBillingService;
	private GooglePurchaseObserver mGooglePurchaseObserver;
	/**
	 * Set by purchase just before the view is launched and read back through getTransactionId;
	 * nothing resets it, so it keeps its last value after a purchase ends.
	 */
	private long mTransactionId;	
    
    public interface PurchaseRequestCB {
    	public void processPurchase(boolean isSuccessful);
    }
    
    /**
     * Registering the checkout view URI here lets purchase usually find it without retrying.
     */
    private GooglePurchase() {
    	registerGoogleUri();        	
    }
    
    @Override
    public boolean purchase(Activity activity, long transactionId, String itemName) {
    	boolean bReturn = false;
        
        try {
        	// Clearing the state machine first keeps state left by an earlier purchase out of this
        	// one.
        	PaymentStateMachine.resetState();
        	
           	// observer 등록
        	mGooglePurchaseObserver = new GooglePurchaseObserver(activity.getApplicationContext());
            ResponseHandler.register(mGooglePurchaseObserver);

        	HSPUiUri hspUri = HSPUiFactory.getUiUri("payment.google.purchase");
        	// When the lookup fails, registration is tried up to five times, sleeping one second
        	// after each try and blocking the caller; a successful try still sleeps once before
        	// the next loop check breaks out.
        	if(hspUri == null) {
				// Retry registering the view URI a few times
            	for (int i = 0; i < 5; i++) {
            		if (hspUri != null)
            			break;
                	hspUri = registerGoogleUri();
                	Thread.sleep(1000);                	
            	}
        	}
        	
        	// Reached only when every registration try returned null; the error callback is made
        	// here and the catch block is skipped.
        	if(hspUri == null) {
        		PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, itemName,
    					524292, "Fail to register hspUri[Google View] cuz before logged in."
    					,ResourceUtil.getString("hsp.payment.err.msg.not.login"),null,true,true);
    			return false;
        	}
        	    		
        	hspUri.setParameter("productId", itemName);
        	hspUri.setParameter("transactionId", String.valueOf(transactionId));
        	
        	mTransactionId = transactionId;
    		
        	HSPResult result = HSPUiLauncher.getInstance().launch(hspUri);
        	if(result.isSuccess()){
        		bReturn = true;
        	}else {
        		// A failed launch is turned into an exception so it takes the same cleanup and
        		// callback path as any other error.
        		throw new Exception();
        	}
        } catch(Exception e) {
        	// 등록한 observer 해제
        	ResponseHandler.unregister(mGooglePurchaseObserver);
        	
			PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, itemName,
					528387, "Fail to open popup."
					,ResourceUtil.getString("hsp.payment.err.msg.exception"),e,true,true);

			// With the Softbank store configured only the current view is closed; every other
			// store id closes all views.
			if(HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())){
				Log.d(TAG, "HSPUiLauncher.getInstance().closeCurrentView()");
				HSPUiLauncher.getInstance().closeCurrentView();
			}else {
				Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
				HSPUiLauncher.getInstance().closeAllView();
			}
			return false;
        }
		
		return bReturn;
    }    
	
    public void checkSupported(Activity activty) {
    	// Unlike restoreTransaction, this creates and registers a new observer on every call and
    	// replaces the field.
    	mGooglePurchaseObserver = new GooglePurchaseObserver(activty.getApplicationContext());
        ResponseHandler.register(mGooglePurchaseObserver);
        
        BillingService billingService = getInstance().getBillingService();
        billingService.checkBillingSupportedOnly();
    }
    
    public boolean restoreTransaction(Activity activity) {
    	
    	// Reuses an observer left by purchase or checkSupported and registers a new one only when
    	// none exists yet.
    	if(mGooglePurchaseObserver == null){
    		mGooglePurchaseObserver = new GooglePurchaseObserver(activity.getApplicationContext());
            ResponseHandler.register(mGooglePurchaseObserver);
    	}
    	BillingService billingService = getInstance().getBillingService();
        return billingService.restoreTransactions();
    }
    
	@Override
	public boolean closePaymentService() {
		boolean isSuccess = false;
		
		try {
			// Without a billing service there is nothing to unbind and false is returned; an
			// exception in any step is logged, returns false and leaves the later steps undone.
			if (mBillingService != null) {
				mBillingService.unbind();	
				
				// 등록된 observer 해제
		        ResponseHandler.unregister(mGooglePurchaseObserver);   
		        
		    	releaseBillingService();
				PaymentStateMachine.setServiceConnected(false);
				isSuccess = true;
			}
		} catch (Exception e) {
			Log.e(TAG, "closePaymentService exception", e);
		}
		return isSuccess;
	}
	
    /**
     * Returns the registered URI or null; purchase treats a null that persists after retries as
     * the not-logged-in error.
     */
    private HSPUiUri registerGoogleUri() {
    	return HSPUiFactory.registerUiUri(
                "payment.google.purchase",
                "com.ixrorio.hsp.ui.view.payment.GoogleCheckoutView",
                "_topbarShow=false&_gnbShow=false"
    	);        	
    }
	
	private static GooglePurchase instance = null;
	/**
	 * Synchronized so that concurrent first calls create one instance; releaseInstance only clears
	 * the reference, so the next call builds a new object and registers the view URI again.
	 */
	public static synchronized GooglePurchase getInstance() {
		if(instance == null){
			instance = new GooglePurchase();
		}
		return instance;
	}
	public static void releaseInstance() {
		instance = null;
	}
	
	public synchronized BillingService getBillingService() {
		// After releaseBillingService clears the field, the next call creates a new service and
		// attaches the activity context to it again.
		if (mBillingService == null) {
			mBillingService = new BillingService();
			attachServiceContext();
		}
		
		return mBillingService;
	}	
	
	public void releaseBillingService() {
		mBillingService = null;
	}	
	
	private void attachServiceContext() {
		if (mBillingService != null) {
			mBillingService.setContext(PaymentService.getInstance().getActivity());
		} else {
			Log.e(TAG, "attachServiceContext fail : PaymentService is null.");
		}
	}
		
	public long getTransactionId() {
		return mTransactionId;
	}
	
	public GooglePurchaseObserver getGooglePurchaseObserver() {
		return mGooglePurchaseObserver;
	}
}
