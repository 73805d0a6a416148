/*
 * Shows a translucent screen that asks the user to confirm a Google Checkout purchase and then
 * runs it. Yes asks the BillingService to check billing support, handing it a
 * PurchaseRequestCBImpl. That callback starts a timer and a background PurchaseTask, which first
 * creates the order on the payment server and stores it in the payment database, then sends the
 * purchase request with a Base64 JSON payload. Purchase failures are reported through
 * PaymentService.processCallback, then close only this view for the Softbank Google Checkout store
 * or all views otherwise. From the second onResume on, a timer armed for half the configured
 * purchase timeout tries to restore transactions, and onClose reports a user cancel when the
 * payment state is NONE.
 */
package com.ixrorio.hsp.ui.view.payment;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.LinearLayout;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.payment.constant.StoreId;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.googlecheckout.GooglePurchase;
import com.ixrorio.hsp.payment.googlecheckout.service.BillingService;
import com.ixrorio.hsp.payment.model.LncPaymentInfo;
import com.ixrorio.hsp.payment.model.PurchaseData;
import com.ixrorio.hsp.ui.ContentViewContainer;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.JsonObjectUtil;
import com.ixrorio.hsp.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

public class GoogleCheckoutView extends ContentViewContainer {
	/**
	 * Starts false and is set true at the end of every onResume, so the first onResume only sets
	 * it and the restore-transaction timer is armed on later resumes.
	 */
	private boolean isSecondOnResume;
	/**
	 * Read from PaymentStateMachine in onCreate and used in the error reports of onCreate and the
	 * confirm dialog, while PurchaseRequestCBImpl and PurchaseTask re-read the current product id
	 * from the state machine.
	 */
	private String mProductId;

	private final String TAG= "GoogleCheckoutView";

	/**
	 * Picks the layout by store id: the Softbank Google Checkout store gets the coin variant of
	 * the translucent layout, and any other store gets the plain one.
	 */
	public GoogleCheckoutView(HSPUiUri uri) {
		super(uri);
		if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
			LinearLayout root = (LinearLayout)ResourceUtil.getLayout("hsp_payment_translucent_coin");
			setView(root);
		} else {
			LinearLayout root = (LinearLayout)ResourceUtil.getLayout("hsp_payment_translucent");
			setView(root);
		}
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		// SoftbankCoinSuccessView sets this flag in its constructor; while it is set, this view
		// closes itself at once and shows no dialog.
		if (PaymentService.getInstance().isGetCoinSuccessView()) {
			HSPUiLauncher.getInstance().closeCurrentView();
			return;
		}

		// The purchase singleton's transaction id is the fallback for the catch below, e.g. a
		// missing transactionId parameter makes Long.parseLong throw NumberFormatException and the
		// error is reported against this fallback id.
		long transactionId = GooglePurchase.getInstance().getTransactionId();
		try {
			mProductId = PaymentStateMachine.getCurrentProductId();
			transactionId = Long.parseLong(getUiUri().getParameter("transactionId"));

			Log.d(TAG, "product ID : " + mProductId);

			showPurchaseConfirmDialog(transactionId);

		} catch (Exception e) {
			// Reports the failure as a purchase result with code 528387 and a localized exception
			// message, then closes views by store id.
			PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, mProductId, 528387,
					"GoogleCheckoutView exception", ResourceUtil.getString("hsp.payment.err.msg.exception"), e, true, true);

			if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
				HSPUiLauncher.getInstance().closeCurrentView();

			} else if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
				HSPUiLauncher.getInstance().closeCurrentView();

			} else {
				Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
				HSPUiLauncher.getInstance().closeAllView();
			}
		}
	}

	/**
	 * Shows an OK/Cancel alert; Yes continues the purchase with this transaction id, while No
	 * reports nothing here and only closes views, choosing which by store id.
	 */
	private void showPurchaseConfirmDialog(final long transactionId) {
		DialogManager.showAlertDialogWithOkCancelButton(ResourceUtil.getString("hsp.payment.msg.confirm.purchase"),
				ResourceUtil.getString("hsp.payment.btn.yes"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	try {
					dialog.dismiss();

					Log.d(TAG, "************* initService ************");
					BillingService billingService = GooglePurchase.getInstance().getBillingService();

					Log.d(TAG, "************* checkBillingSupported ************");
					// A false return is reported as an unsupported device with code 528386; on
					// true this listener does nothing more and the purchase continues in
					// PurchaseRequestCBImpl.processPurchase.
					if (!billingService.checkBillingSupported(new PurchaseRequestCBImpl(transactionId))) {

						PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, mProductId, 528386,
								"Not supported google checkout.", ResourceUtil.getString("hsp.payment.err.msg.unsupported.device"), null, true, true);

						if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
							HSPUiLauncher.getInstance().closeCurrentView();
						} else if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
							HSPUiLauncher.getInstance().closeCurrentView();
						} else {
							Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
							HSPUiLauncher.getInstance().closeAllView();
						}
					}

				} catch (Exception e) {
					// Exceptions from getting the BillingService or from the support check land
					// here and are reported with code 528387 before views close.
					PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, mProductId, 528387,
							"Fail to start google checkout view.", ResourceUtil.getString("hsp.payment.err.msg.exception"), e, true, true);

					if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
						HSPUiLauncher.getInstance().closeCurrentView();
					} else if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
						HSPUiLauncher.getInstance().closeCurrentView();
					} else {
						Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
						HSPUiLauncher.getInstance().closeAllView();
					}
				}
            }
        }, ResourceUtil.getString("hsp.payment.btn.no"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
            		HSPUiLauncher.getInstance().closeCurrentView();
            	} else {
            		Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
            		HSPUiLauncher.getInstance().closeAllView();
            	}
            }
        });
	}

	@Override
	public void onResume() {
		try {
			// Parsed first, so a missing or non-numeric transactionId parameter sends the whole
			// resume handling to the catch, which only logs.
			final long transactionId = Long.parseLong(getUiUri().getParameter("transactionId"));
			Log.d(TAG, "구글 onResume 호출");

			if (isSecondOnResume == true) {
				LncPaymentInfo lncPaymentInfo = PaymentService.getInstance().getLncPaymentInfo();
				// Nothing is armed when PaymentService has no payment info; otherwise the delay is
				// half the Google Checkout purchase timeout it holds, e.g. 60000 gives 30000, and
				// the same value is reused for the follow-up timer.
				if(lncPaymentInfo != null) {
					// 구글구매 - timeout 기간의 절반
					final long timeout = (PaymentService.getInstance().getLncPaymentInfo().getGoogleCheckoutPurchaseTimeout() / 2L);

					if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
						DialogManager.showProgressDialog();
					}

					// 구글구매 onResume 시 timeout설정
					TimerTask timerTask = new TimerTask() {
						// When the delay passes, tries restoreTransactions. On success a second
						// timer of the same length is started with the transaction id and code
						// 528385, the Softbank Google Checkout store first closing and reopening
						// the progress dialog. On failure the dialog closes, the state machine
						// resets, a network-timeout result with code 528385 is reported and views
						// close.
						@Override
						public void run() {
							Log.d(TAG, "*******   Restore Transaction Timeout Check : TRUE    *********");
							BillingService billingService = GooglePurchase.getInstance().getBillingService();
							boolean ret = billingService.restoreTransactions();
							Log.d(TAG, "Restore Transaction Result : " + ret);
							if (ret == true) {
								if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
									DialogManager.closeProgressDialog();
									DialogManager.showProgressDialog();
								}

								PaymentStateMachine.startTimer(transactionId, timeout, 528385);
							} else {
								DialogManager.closeProgressDialog();
								PaymentStateMachine.resetState();

								String message = ResourceUtil.getString("hsp.payment.err.msg.network.timeout");
								PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, PaymentStateMachine.getCurrentProductId(),
										528385, message, message, null, true, true);

								if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
									Log.d(TAG, "HSPUiLauncher.getInstance().closeCurrentView()");
									HSPUiLauncher.getInstance().closeCurrentView();
								} else {
									Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
									HSPUiLauncher.getInstance().closeAllView();
								}
							}
						}
					};

					// The task is handed to PaymentStateMachine, whose cancelTimer is called from
					// onPause.
					PaymentStateMachine.startTimer(timerTask, timeout);
				}
			}

			// The timeout check starts from the second onResume on
			isSecondOnResume = true;

		} catch(Exception e) {
        	Log.e(TAG, "onResume exception : " , e);
        }
	}

	@Override
	public void onPause() {
		Log.d(TAG, "구글 onPause 호출");
        // Asks PaymentStateMachine to cancel its timer before the base pause handling; the next
        // onResume arms a new one.
        PaymentStateMachine.cancelTimer();

		super.onPause();
	}

	@Override
	public void onClose() {
		// Closing the dialog and clearing the showing flag undo what PurchaseTask sets after a
		// successful purchase request; a failure here only logs, and the finally block still
		// decides whether to report a cancel.
		try {
			DialogManager.closeProgressDialog();
			PaymentStateMachine.setShowingProgressDialog(false);
		} catch (Exception e) {
			Log.e(TAG, "onDestroy Fail.", e);
		} finally {
			// 구매중이 아니면
			if (PaymentStateMachine.getPaymentState() == PaymentStateMachine.PaymentState.NONE) {
				// Reached only at state NONE: reports result code 9 with "User canceled." and an
				// empty user message, passing false for the last two flags where the error reports
				// in this class pass true.
				long transactionId = Long.parseLong(getUiUri().getParameter("transactionId"));

				Log.d(TAG, "구매창 종료 - 결제 취소");

				PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, PaymentStateMachine.getCurrentProductId(),
						9, "User canceled.", "", null, false, false);
			}
		}
	}

	/**
	 * Asks PaymentService to create an order, passing an empty third argument and 15000 as the
	 * last, and turns the returned map into a PrepayResponse. A null map gives status 524289 with
	 * the network-timeout message; status 0 gives "success", or 528387 if storing the order
	 * throws; any other status keeps the server's message.
	 */
	private PrepayResponse requestPaymentServer(String productId, String storeId) {
		Log.d(TAG, "requestPaymentServer productId  : " + productId + " storeId : " + storeId);

		// Get the orderSeq from the shop server
		Map<String, Object> purchaseInfoMap = PaymentService.getInstance().requestPaymentServer(productId,
				storeId, "", 15000);

		// Response result
		PrepayResponse response = null;

		if(purchaseInfoMap==null){
			response = new PrepayResponse(524289, ResourceUtil.getString("hsp.payment.err.msg.network.timeout"));
			Log.e(TAG, response.getMessage());

		} else {
			// The status is unboxed from a Long and narrowed to int; a missing status makes the
			// unboxing throw NullPointerException, which PurchaseTask reports with code 528387.
			int status = (int) (long)(Long)purchaseInfoMap.get("status");
			if(status == 0) {
				try {
					PaymentStateMachine.setCurrentOrderSeq((Long)purchaseInfoMap.get("orderSeq"));
					// The database row is built from the orderSeq just stored, read back from the
					// state machine, with state 1.
					PaymentDBManager.getInstance().insert(ResourceUtil.getContext(), new PurchaseData(PaymentStateMachine.getCurrentOrderSeq(), 1));
				} catch (Exception e) {
					response = new PrepayResponse(528387, "PaymentDBManager Error.");
					Log.e(TAG, response.getMessage(), e);

					return response;
				}

				response = new PrepayResponse(status, "success");
			} else{
				// Uses the server's msg, or a fixed fallback when it is null or empty, turns each
				// "<br />" into a newline and appends the status in brackets, e.g. "Sold out<br
				// />Retry" with status 3 becomes "Sold out\nRetry[3]".
				String tempErrorMsg = (String)purchaseInfoMap.get("msg");
				if(tempErrorMsg==null || tempErrorMsg.length()==0)
					tempErrorMsg = "Shop server in trouble.\nPlease try later.";

				StringBuffer sb = new StringBuffer();
				tempErrorMsg = sb.append(tempErrorMsg.replaceAll("<br />", "\n")).append("[").append(status).append("]").toString();

				Log.e(TAG, "Payment Server Error. Status : " + status + "errorMsg : " + tempErrorMsg);

				response = new PrepayResponse(status, tempErrorMsg);
			}
		}

		return response;
	}

	/**
	 * Result of requestPaymentServer: status 0 means the order was created and stored, and
	 * PurchaseTask treats any other status as a failure code with its message.
	 */
	class PrepayResponse {
		private int status;
		private String message;

		public PrepayResponse(int status, String message) {
			this.status = status;
			this.message = message;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}

	/**
	 * Carries the transaction id from the confirm dialog into the rest of the purchase.
	 */
	private class PurchaseRequestCBImpl implements GooglePurchase.PurchaseRequestCB {
		final long mTransactionId;

		public PurchaseRequestCBImpl(long transactionId) {
			mTransactionId = transactionId;
		}

		public void processPurchase(boolean isSupported) {
			if (isSupported == true) {
				// Starts a 10000 timer with code 528385 in PaymentStateMachine, then runs
				// PurchaseTask off the main thread; the unsupported branch reports code -1 and
				// closes views by store id.
				PaymentStateMachine.startTimer(mTransactionId, 10000L, 528385);

				new PurchaseTask(mTransactionId).execute();
			} else {
				PaymentService.getInstance().processCallback(mTransactionId, PaymentService.ApiType.PURCHASE, PaymentStateMachine.getCurrentProductId(), -1, "",
						ResourceUtil.getString("hsp.payment.err.msg.unsupported.google.checkout"), null, true, true);

				// 구글 구매 연결 실패 시, 바로 화면 종료
				if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
					HSPUiLauncher.getInstance().closeCurrentView();
				} else {
					HSPUiLauncher.getInstance().closeAllView();
				}
			}
		}
	}

	/**
	 * Creating the order must come before the purchase request, because the request carries the
	 * orderSeq that requestPaymentServer stores in PaymentStateMachine.
	 */
	private class PurchaseTask extends AsyncTask<Void, Void, Void> {
		final long mTransactionId;

		private PurchaseTask(long transactionId) {
			mTransactionId = transactionId;
		}

		@Override
		protected Void doInBackground(Void... args) {
			BillingService billingService = GooglePurchase.getInstance().getBillingService();
			String productId = PaymentStateMachine.getCurrentProductId();
			PrepayResponse prepayRes = null;

			try{
				Log.d(TAG, "************* requestShopServer ************");
				prepayRes = requestPaymentServer(productId, HSPCore.getInstance().getConfiguration().getStoreId());
				// Any non-zero status, including 524289 for no server response, is reported with
				// the server's message plus a generic localized message, and the task stops
				// without requesting a purchase.
				if(prepayRes.getStatus() != 0){
					// Error in the payment server response
					PaymentService.getInstance().processCallback(mTransactionId, PaymentService.ApiType.PURCHASE, PaymentStateMachine.getCurrentProductId(), prepayRes.getStatus(), prepayRes.getMessage(),
							ResourceUtil.getString("hsp.payment.err.msg.exception"), null, true, true);

					if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
						HSPUiLauncher.getInstance().closeCurrentView();
					} else {
						Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
						HSPUiLauncher.getInstance().closeAllView();
					}

					return null;
				}
			} catch(Exception e){
				PaymentService.getInstance().processCallback(mTransactionId, PaymentService.ApiType.PURCHASE, PaymentStateMachine.getCurrentProductId(), 528387, e.getMessage(),
						ResourceUtil.getString("hsp.payment.err.msg.exception"), e, true, true);

				if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
					HSPUiLauncher.getInstance().closeCurrentView();
				} else {
					Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
					HSPUiLauncher.getInstance().closeAllView();
				}

				return null;
			}

			try{
				long orderSeq = PaymentStateMachine.getCurrentOrderSeq();
				Log.d(TAG, "orderSeq : " + orderSeq);

				Log.d(TAG, "************* requestPurchase ************");

				// The payload is a JSON object holding transactionId and orderSeq, Base64-encoded
				// without line wrapping; its key order follows HashMap and is not fixed.
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("transactionId", mTransactionId);
				params.put("orderSeq", orderSeq);
				String developerPayload = JsonObjectUtil.makeJSONString(params);

				// On true a processing dialog is shown and flagged in the state machine, and
				// onClose later clears both; false is thrown as an exception so it takes the same
				// report-and-close path as other errors.
				if (billingService.requestPurchase(productId, new String(Base64.encode(developerPayload.getBytes(), Base64.NO_WRAP)), orderSeq)) {
					// Show progress dialog
					DialogManager.showProgressDialog(null, ResourceUtil.getString("hsp.payment.msg.processing"), false);
					PaymentStateMachine.setShowingProgressDialog(true);
				} else {
					throw new Exception("[GG]Not supported Billing.");
				}

			} catch(Exception e){
				PaymentService.getInstance().processCallback(mTransactionId, PaymentService.ApiType.PURCHASE, PaymentStateMachine.getCurrentProductId(), 528387, e.getMessage(),
						ResourceUtil.getString("hsp.payment.err.msg.exception"), e, true, true);

				if (HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
					HSPUiLauncher.getInstance().closeCurrentView();
				} else {
					Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
					HSPUiLauncher.getInstance().closeAllView();
				}

				return null;
			}

			return null;
		}
	}

}
