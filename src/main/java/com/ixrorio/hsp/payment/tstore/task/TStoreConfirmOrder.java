/*
 * Runs on a background thread after the T Store purchase returns. It marks the current order's
 * stored purchase record as state 2, asks the store gateway server to confirm the order, and
 * reports the outcome through PaymentService's purchase callback. The order sequence is read from
 * PaymentStateMachine, where TStorePrepay sets it, so this task must run after that one. The
 * payment activity is finished once the result has been reported.
 */
package com.ixrorio.hsp.payment.tstore.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.model.PurchaseData;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.SecurityUtil;

import java.util.Map;

/**
 * @hide
 * 티스토어 거래 결과 리스폰스를 받은 후 결제 서버에 거래 결과 검증을 요청한다.
 */
public class TStoreConfirmOrder extends AsyncTask<Void, String, Void> {

	private final String TAG = "TStoreConfirmOrder";

	private Activity mActivity;

	private final long mTransactionId;	
	private String mProductId;
	
	public TStoreConfirmOrder(Activity activity, long transactionId, String productId) {
		mActivity = activity;
		mTransactionId = transactionId;
		mProductId = productId;
	}	
	
	@Override
	protected Void doInBackground(Void... args) {
		try {
			long currentOrderSeq = PaymentStateMachine.getCurrentOrderSeq();
			long myno = HSPCore.getInstance().getMemberNo();
			PaymentDBManager.getInstance().update(ResourceUtil.getContext(), new PurchaseData(currentOrderSeq, 2));
			// The check value is the member number, the literal salt and the order sequence joined
			// as text, then MD5-hashed; e.g. member 7 and order 42 give the MD5 of
			// "7CONFIRM_ORDER_SALT42".
			String encryptedData = myno + "CONFIRM_ORDER_SALT" + currentOrderSeq;
			encryptedData = SecurityUtil.makeMD5(encryptedData);
			Log.d(TAG, "Encrypted Data : " + encryptedData);
			
			
			// Sends the store id, order sequence and hash to the /confirmOrder.nhn path with a
			// limit of 15000.
			Map<String, Object> purchaseResultMap = PaymentService.getInstance().requestStoreGatewayServer(
					HSPCore.getInstance().getConfiguration().getStoreId(), 
					currentOrderSeq, 
					encryptedData,
					"/confirmOrder.nhn",
					15000);

			// A null map is turned into an exception so that it reaches the generic failure
			// callback below.
			if(purchaseResultMap == null) {
				throw new Exception("purchaseResultMap is null.");
			}
			
			// status arrives as a Long; a missing key or another type throws and is reported by
			// the catch block.
			int purchaseStatus = ((Long)purchaseResultMap.get("status")).intValue();
			String purchaseStatusMessage = (String)purchaseResultMap.get("msg");
			Log.d(TAG, "status : " + purchaseStatus);
			Log.d(TAG, "errorMsg : " + purchaseStatusMessage);
			// Status 0 is success: the server message is passed through and both trailing flags
			// are false. Any other status reports the item-grant failure text as both messages,
			// with both flags true.
			if(purchaseStatus == 0) {
				PaymentService.getInstance().processCallback(
					mTransactionId, PaymentService.ApiType.PURCHASE, mProductId,
					purchaseStatus, purchaseStatusMessage, "", null, false, false
				);
			} else {
				PaymentService.getInstance().processCallback(
					mTransactionId, PaymentService.ApiType.PURCHASE, mProductId,
					purchaseStatus, 
					ResourceUtil.getString("hsp.payment.err.msg.give.item.fail"), 
					ResourceUtil.getString("hsp.payment.err.msg.give.item.fail"), null, 
					true, true
				);
			}
		} catch (Exception e) {
			// Any exception, including one from the database update or the request, reports code
			// 528387 with the item-grant failure text.
			PaymentService.getInstance().processCallback(
				mTransactionId, PaymentService.ApiType.PURCHASE, mProductId,
				528387, 
				ResourceUtil.getString("hsp.payment.err.msg.exception"), 
				ResourceUtil.getString("hsp.payment.err.msg.give.item.fail"), null, 
				true, true
			);			
		}
		
		// Reached after the success, failure and exception paths, so the activity is closed even
		// when confirmation fails.
		PaymentStateMachine.finishActivity(mActivity);
		
		return null;
	}
}
