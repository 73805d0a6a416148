/*
 * Runs a test-store purchase with no real payment: two server round trips with a user confirmation
 * between them. A background task first asks the payment server for an order; on status 0 it saves
 * the order locally with status 1 and shows a non-cancelable dialog on the UI thread. Confirming
 * sends the order to the store gateway's confirmOrder path on a new thread and, on success,
 * updates the local record to status 2, while declining reports code 9. Every outcome, including
 * each failure, is delivered through PaymentService.processCallback rather than through purchase's
 * return value.
 */
package com.ixrorio.hsp.payment.teststore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.StoreAction;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.model.PurchaseData;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;

import java.util.Map;

/**
 * @brief 테스트스토어 거래 매니저
 *
 * 내부적으로 HSP 서버에 http 로 요청.
 * 
 */
public class TestStorePurchase implements StoreAction {

	private static final String TAG = "TestStorePurchase";

	private static TestStorePurchase instance = null;
	
	@Override
	public boolean purchase(final Activity activity, final long transactionId, final String productId) {
		
		boolean result = false;
		
		try {
			// The first server request runs in doInBackground so it does not block the caller's
			// thread.
			AsyncTask<Void, Void, Void> task =  new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					
					try {
						// Sends the product id and the configured store id; a null response is
						// turned into an exception so it reaches the catch below and is reported
						// with code 528387.
						Map<String, Object> responseMap = PaymentService.getInstance().requestPaymentServer(
								productId, HSPCore.getInstance().getConfiguration().getStoreId(), "", 15000);
						if( responseMap == null ) {
							throw new Exception( "responseMap is null." );
						}
						
						// status is expected as a Long in the map; any other type fails the cast
						// and is reported through the catch below as code 528387 with the
						// exception's message.
						int status = ((Long)responseMap.get("status")).intValue();
						
						if( status == 0 ) {
							final long orderSeq = (Long)responseMap.get("orderSeq");
							
							// 거래 데이터 로컬 디비 저장
							PaymentDBManager.getInstance().insert(activity.getApplicationContext(), new PurchaseData( orderSeq, 1));
							
							// Android dialogs must be shown from the UI thread, so the dialog is
							// posted there while the background task returns.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									AlertDialog.Builder dialog = new AlertDialog.Builder( activity )
										.setTitle( ResourceUtil.getString("hsp.payment.title.dialog.purchase") )
										.setMessage("This is a test purchase. This purchase is not related on real payment.\nDo you want to buy this product?")
										.setPositiveButton(ResourceUtil.getString("hsp.payment.btn.confirm"), new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int whichButton) {
												dialog.dismiss();
												// The confirmation request starts on a fresh thread
												// because the click handler runs on the UI thread.
												new Thread(new Runnable() {
												@Override
												public void run() {
												try {
													
													// Uses the order number from the first response, so
													// the gateway confirms the same order that was saved
													// locally.
													Map<String, Object> responseMap = PaymentService.getInstance().requestStoreGatewayServer(
															"TEST", orderSeq, "",
															"/confirmOrder.nhn", 15000);
													if( responseMap == null ) {
														throw new Exception( "responseMap is null." );
													}
													
													int status = ((Long)responseMap.get("status")).intValue();
													
													Log.d(TAG, "status : " + status );
													
													String errorMsg = (String)responseMap.get("msg");
													
													Log.d(TAG, "errorMsg : " + errorMsg );
													
													// Only a zero status marks the local record as
													// approved; that callback passes the server's msg
													// with the last two flags false, while a non-zero
													// status passes them true.
													if( status == 0 ) {
														// 거래 데이터 로컬 디비 업데이트
														PaymentDBManager.getInstance().update(ResourceUtil.getContext(), new PurchaseData( orderSeq, 2));
														PaymentService.getInstance().processCallback(
																transactionId,
																PaymentService.ApiType.PURCHASE,
																productId,
																status,
																errorMsg,
																"",
																null, 
																false,
																false);
													} else {
														PaymentService.getInstance().processCallback(
																transactionId,
																PaymentService.ApiType.PURCHASE,
																productId,
																status,
																errorMsg,
																"",
																null, 
																true,
																true);
													}
												} catch (Exception e) {
													// Any failure during confirmation, including a null
													// response or a status that is not a Long, is
													// reported with code 528387 and the "TestStore
													// error" message.
													PaymentService.getInstance().processCallback(
															transactionId,
															PaymentService.ApiType.PURCHASE,
															productId,
															528387,
															"TestStore error",
															ResourceUtil.getString("hsp.payment.err.msg.exception"),
															e,
															true,
															true);
												}
												}
												}).start();
												
												
											}
										}).setNegativeButton(ResourceUtil.getString("hsp.payment.btn.no"), new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int whichButton) {
												dialog.dismiss();
												String msg = "user canceled";
												// Declining sends code 9 with "user canceled" as
												// both messages; the locally saved record stays at
												// status 1.
												PaymentService.getInstance().processCallback(
														transactionId,
														PaymentService.ApiType.PURCHASE,
														productId,
														9,
														msg,
														msg,
														null, 
														false,
														false);
											}
										}).setCancelable(false);
									// Because the dialog was built with setCancelable(false), back
									// presses and outside taps cannot dismiss it, so the user must
									// pick one of the two buttons.
									dialog.show();
								}
							});
						} else {
							String msg = (String)responseMap.get("msg");
							// Converts HTML line breaks in the server message to newlines before
							// the callback. If msg is absent, this call throws and the catch below
							// reports code 528387.
							msg = msg.replaceAll("<br />", "\n");
							Log.d(TAG, msg);
							PaymentService.getInstance().processCallback(
									transactionId,
									PaymentService.ApiType.PURCHASE,
									productId,
									status,
									msg,
									msg,
									null, 
									true,
									true);
						}
					} catch (Exception e) {
						PaymentService.getInstance().processCallback(
								transactionId,
								PaymentService.ApiType.PURCHASE,
								productId,
								528387,
								e.getMessage(),
								e.getMessage(),
								e, 
								true,
								true);
					}
					return null;
				}
			};
			// execute returns at once, so true here means only that the task was started; the
			// purchase result arrives later through callbacks.
			task.execute();			
			result = true;
		} catch (Exception e) {
			// Reached only if creating or starting the task fails; errors inside the task are
			// handled by its own catch blocks.
			PaymentService.getInstance().processCallback(
					transactionId,
					PaymentService.ApiType.PURCHASE,
					productId,
					528387,
					"TestStore error",
					ResourceUtil.getString("hsp.payment.err.msg.exception"), 
					e,
					true,
					true);
		}
		
		return result;
	}
	
	@Override
	public boolean closePaymentService() {
		// Always reports true; this class keeps no open service to close.
		return true;
	}

	private TestStorePurchase() {

	}

	/**
	 * Lazily creates the instance on the first call; releaseInstance drops it so that the next
	 * call builds a new one.
	 */
	public static TestStorePurchase getInstance() {
		if (instance == null) {
			instance = new TestStorePurchase();
		}
		return instance;
	}
	
	/**
	 *  instance를 null로 바꿈
	 */
	public static void releaseInstance(){
		instance = null;
	}

}
