/*
 * Starts a T Store purchase by showing a progress dialog and launching a TStorePrepay task on the
 * activity's UI thread. If scheduling that work throws, it reports a purchase failure and returns
 * false. A single lazily created instance is shared through getInstance and cleared by
 * releaseInstance.
 */
package com.ixrorio.hsp.payment.tstore;

import android.app.Activity;

import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.core.StoreAction;
import com.ixrorio.hsp.payment.tstore.task.TStorePrepay;
import com.ixrorio.hsp.ui.ResourceUtil;

/**
 * @hide
 * TStore 구매요청 클라이언트.
 * 상품 정보를 구하는 단계로 구매가 시작되며, TStore View 실행을 요청한다.
 */
public class TStorePurchase implements StoreAction {

	private static TStorePurchase instance = null;
	
	private long mTransactionId;

	@Override
	public boolean purchase(final Activity activity, final long transactionId, final String productId) {
		boolean purchaseResult = true;

		try {
			// When called off the UI thread, the Runnable runs later, so true then only means the
			// work was posted.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					PaymentStateMachine.showProgressDialog(activity, ResourceUtil.getString("hsp.payment.msg.processing"));
					new TStorePrepay(activity, transactionId, productId).execute();
				}
			});
		} catch(Exception e) {
			// Reports failure code 528387, the same code the task classes use, with the caught
			// exception attached.
			PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, 
				productId, 528387, 
				"Fail to start T Store View.", 
				ResourceUtil.getString("hsp.payment.err.msg.exception"), e, 
				true, true
			);
			purchaseResult = false;
		}
		
		return purchaseResult;
	}

	private TStorePurchase() {}

	/**
	 * After releaseInstance, the next call builds a fresh instance.
	 */
	public synchronized static TStorePurchase getInstance() {
		if(instance == null) {
			instance = new TStorePurchase();
		}
		return instance;
	}

	public static void releaseInstance() {
		instance = null;
	}

	@Override
	public boolean closePaymentService() {
		return true;
	}

	public long getTransactionId() {
		return mTransactionId;
	}
}
