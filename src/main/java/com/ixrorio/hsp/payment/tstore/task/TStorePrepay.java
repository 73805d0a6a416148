/*
 * Asks the payment server on a background thread to open an order for the product, then, on
 * success, records the order and hands off to the T Store purchase screen. The returned orderSeq
 * becomes PaymentStateMachine's current order and is stored both as a purchase state and as a
 * purchase record with state 1. It then travels with the appId and tid into TStoreIAPActivity. A
 * non-zero status or any exception ends the purchase through PaymentService's failure callback
 * instead.
 */
package com.ixrorio.hsp.payment.tstore.task;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.payment.constant.ClientState;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.model.PurchaseData;
import com.ixrorio.hsp.payment.model.PurchaseState;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.ui.activity.payment.TStoreIAPActivity;
import com.ixrorio.hsp.util.Log;

import java.util.Map;

/**
 * @hide
 * 서버에서 TStore 트랜지션 ID를 구한다.
 */
public class TStorePrepay extends AsyncTask<Void, Object, Void> {

	private final String TAG = "TStorePrepay";

	private Activity mActivity;

	private final long mTransactionId;
	private String mProductId;

	public TStorePrepay(Activity activity, long transactionId, String productId) {
		mActivity = activity;
		mTransactionId = transactionId;
		mProductId = productId;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			Map<String, Object> purchaseInfoMap = PaymentService.getInstance().requestPaymentServer(
				mProductId, HSPCore.getInstance().getConfiguration().getStoreId(), "", 15000
			);

			if(purchaseInfoMap == null) {
				throw new Exception("purchaseInfoMap is null.");
			}

			// status arrives as a Long, and 0 means the order was created.
			int purchaseStatus = ((Long)purchaseInfoMap.get("status")).intValue();
			if(purchaseStatus == 0) {
				// Set first so that TStoreConfirmOrder, which reads the current order sequence,
				// confirms this same order.
				long orderSeq = (Long)purchaseInfoMap.get("orderSeq");
				PaymentStateMachine.setCurrentOrderSeq(orderSeq);
				@SuppressWarnings("unchecked")
				Map<String, Object> storeAddInfo = (Map<String, Object>)(purchaseInfoMap.get("storeAddInfo"));
				String appId = (String)storeAddInfo.get("appId");
				String tid = (String)storeAddInfo.get("tid");
				Log.d(TAG, "orderSeq : " + orderSeq + ", appId : " + appId + ", tid : " + tid);

				// The purchase state starts at 0 with ClientState.NONE and is kept both in memory
				// and in the database. The purchase record starts at state 1, which
				// TStoreConfirmOrder later moves to 2.
				PurchaseState purchaseState = new PurchaseState(orderSeq, 0, ClientState.NONE.getValue(), 0L, "");
				PaymentStateMachine.addPurchaseStateByOrderSeq(purchaseState);
				PaymentDBManager.getInstance().insertPurchaseState(mActivity, purchaseState);
				PaymentDBManager.getInstance().insert(mActivity.getApplicationContext(), 
						new PurchaseData(orderSeq, 1));

				Intent tstoreIntent = new Intent(mActivity, TStoreIAPActivity.class);
				tstoreIntent.putExtra("appId", appId);
				tstoreIntent.putExtra("tid", tid);
				tstoreIntent.putExtra("orderSeq", orderSeq);
				tstoreIntent.putExtra("productId", mProductId);
				tstoreIntent.putExtra("transactionId", mTransactionId);
				tstoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Only this success path stops the progress dialog here, just before the T Store
				// screen opens.
				PaymentStateMachine.stopProgressDialog(mActivity);
				mActivity.startActivity(tstoreIntent);
			} else {
				String purchaseStatusMessage = (String)purchaseInfoMap.get("msg");
				// Turns HTML line breaks into newlines, e.g. "A<br />B" becomes A and B on two
				// lines; a missing msg throws here and goes to the catch.
				purchaseStatusMessage = purchaseStatusMessage.replaceAll("<br />", "\n");

				PaymentService.getInstance().processCallback(
					mTransactionId, PaymentService.ApiType.PURCHASE, mProductId,
					purchaseStatus, purchaseStatusMessage, purchaseStatusMessage,
					null, true, true
				);
			}
		} catch(Exception e) {
			// Unlike the status-failure path, which passes null, this path attaches the exception
			// and reports code 528387.
			PaymentService.getInstance().processCallback(
				mTransactionId, PaymentService.ApiType.PURCHASE, mProductId,
				528387, 
				"TStorePrepay exception", 
				ResourceUtil.getString("hsp.payment.err.msg.exception"), e, 
				true, true
			);
		}
		
		return null;
	}
}
