package com.ixrorio.hsp.payment.googlecheckout.service.request;

import android.os.Bundle;

import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.googlecheckout.service.BillingService;
import com.ixrorio.hsp.util.Log;

/**
 * Abstract IPC request to MarketBillingService. Subclasses build the request bundle
 * and send it in {@link #run()}.
 */
public abstract class BillingRequest {
	private final String TAG = "BillingRequest";
	
    /**
     * The start ID this request was created with.
     */
    protected final int mStartId;

    protected BillingService mBillingService;

    /**
     * Holds the value last returned by run(). A negative value means no asynchronous response is
     * expected, so the request is never entered in the sent-requests map.
     */
    protected long mRequestId;
    
    public BillingRequest(BillingService billingService, int startId) {
        mStartId = startId;
        mBillingService = billingService;
    }

    /**
     * Gets the request ID set for the request. The request ID is the value
     * returned by {@link #run()} when the request was sent.
     *
     * @return the request ID
     */
    public long getRequestId() {
        return mRequestId;
    }

    /**
     * Sends the request over the bound service and returns its request ID, or a negative value
     * when the call is synchronous and no response will follow.
     */
    protected abstract long run() throws Exception;


    /**
     * Gets the ID provided in the intent used to start this request.
     *
     * @return the start ID
     */
    public int getStartId() {
        return mStartId;
    }

    /**
     * 연결되어 있으면 바로 수행하고, 아니면 서비스에 바인드한 뒤 대기 목록에 추가한다.
     *
     * @return 수행 또는 대기 등록에 성공하면 true
     */
    public boolean runRequest() {
        //부가결제 서비스 연결 유무 체크
        if (runIfConnected()) {
            return true;
        }

        //서비스 연결 바인드
        if (mBillingService.bindToMarketBillingService()) {
	    	// Queued only after the bind call succeeds. If binding fails, nothing is queued and
	    	// the caller gets false.
	    	BillingService.getPendingRequests().add(this);//mPendingRequests에 현재 request를 추가한다. 연결이 되면 동작하도록.
            return true;
        }
        return false;
    }

    public boolean runIfConnected() {
        Log.d(TAG, this.getClass().getSimpleName());
        
        //부가결제 서비스 IPC간 연결 체크
        if (BillingService.getIBindService() != null) {
        	try {
        		mRequestId = run();
        		Log.d(TAG, "request id: " + mRequestId);
        		// Only non-negative IDs are registered, so later responses can be routed back to
        		// this object by ID. Requests returning -1 are never looked up again.
        		if (mRequestId >= 0L) {
        			BillingService.getSentRequests().put(mRequestId, this);
        		}
        		// True means the request was sent, even when no request ID came back.
        		return true;
        	} catch (Exception e) {
        		// Any exception from run() lands here, not only remote failures, and the method
        		// then returns false.
        		onRemoteException(e);
        	}
        }
        
        return false;
    }

    protected void onRemoteException(Exception e) {
    	Log.e(TAG, "onRemoteException", e);
    }

    /**
     * Called when a response code is received.
     */
    public void responseCodeReceived(long transactionId, GoogleConstant.ResponseCode responseCode) throws Exception {}

    /**
     * Creates a bundle that contains the basic information required for every
     * request, namely, the API version, the method name, and the package name
     * of this application.
     *
     * @param method the API method
     * @return a {@link Bundle} for the request to MarketBillingService
     */
    protected Bundle makeRequestBundle(String method) {
        Bundle request = new Bundle();
        request.putString("BILLING_REQUEST", method);
        request.putInt("API_VERSION", 1);
        request.putString("PACKAGE_NAME", mBillingService.getPackageName());
        return request;
    }

    protected void logResponseCode(String method, Bundle response) {
        GoogleConstant.ResponseCode responseCode = GoogleConstant.ResponseCode.valueOf(response.getInt("RESPONSE_CODE"));
        Log.d(TAG, method + " received " + responseCode.toString());
    }
}
