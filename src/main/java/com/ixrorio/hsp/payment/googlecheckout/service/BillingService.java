/*
 * Bridges the app to the Play Store billing service: actions arriving through onStart are handled
 * on a background thread, either sending a billing request or processing a signed purchase result.
 * Each request type is a BillingRequest object whose runRequest either sends it at once or queues
 * it in the shared static pending list; onServiceConnected stores the IPC interface and drains
 * that queue, stopping the service afterwards. Sent requests are kept by request id until a
 * RESPONSE_CODE intent arrives and is matched in checkResponseCode. Purchase results are checked
 * against known nonces, confirmed or retried with the store gateway server, and then acknowledged
 * back to the market with confirmNotifications.
 */
package com.ixrorio.hsp.payment.googlecheckout.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Base64;

import com.android.vending.billing.IMarketBillingService;
import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.payment.constant.GoogleConstant;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.googlecheckout.GooglePurchase;
import com.ixrorio.hsp.payment.googlecheckout.model.VerifiedPurchase;
import com.ixrorio.hsp.payment.googlecheckout.security.NonceGenerator;
import com.ixrorio.hsp.payment.googlecheckout.service.request.BillingRequest;
import com.ixrorio.hsp.payment.googlecheckout.service.request.CheckBillingSupported;
import com.ixrorio.hsp.payment.googlecheckout.service.request.CheckBillingSupportedOnly;
import com.ixrorio.hsp.payment.googlecheckout.service.request.ConfirmNotifications;
import com.ixrorio.hsp.payment.googlecheckout.service.request.GetPurchaseInformation;
import com.ixrorio.hsp.payment.googlecheckout.service.request.RequestPurchase;
import com.ixrorio.hsp.payment.googlecheckout.service.request.RestoreTransactions;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.JsonObjectUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.SimpleJsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * {@link IMarketBillingService}와의 연동을 담당한다.
 */
public class BillingService extends Service implements ServiceConnection {
	private final String TAG = "BillingService";

	/**
	 * Static so every instance and the request classes share one connection; set on connect and
	 * cleared on disconnect.
	 */
	private static IMarketBillingService mIBindService; // 서비스 연동후 얻게 되는 인터페이스
	/**
	 * FIFO of requests waiting for a connection; runPendingRequests removes a request only after
	 * it runs.
	 */
	private static LinkedList<BillingRequest> mPendingRequests = new LinkedList<BillingRequest>();
	/**
	 * Requests already sent to the market, keyed by the request id that the later RESPONSE_CODE
	 * intent carries.
	 */
	private static HashMap<Long, BillingRequest> mSentRequests = new HashMap<Long, BillingRequest>();

	/**
	 * Attaches a base context so the service can bind and read resources when it is not started by
	 * the system; ContextWrapper throws if a base context is already attached, and that case is
	 * only logged.
	 */
	public void setContext(Context context) {
		try {
			this.attachBaseContext(context);
			Log.d(TAG, "setContext success");

		} catch (Exception e) {
			Log.d(TAG, "Context already set.");
		}
	}

	/**
	 * Returns null, so clients cannot bind to this service; work arrives only through start
	 * intents.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * Work runs in an AsyncTask so the gateway network calls made while a purchase is handled stay
	 * off the main thread.
	 */
	@Override
	public void onStart(final Intent intent, final int startId) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// A new observer is registered on every start, built from the application
					// context.
					GooglePurchaseObserver googlePurchaseObserver = new GooglePurchaseObserver(getApplicationContext());
					ResponseHandler.register(googlePurchaseObserver);

					handleCommand(intent, startId);

				} catch (Exception e) {
					// Any failure is reported through ResponseHandler with the current transaction
					// and product, so the caller still gets a result.
					ResponseHandler.responseException(GooglePurchase.getInstance().getTransactionId(), PaymentStateMachine.getCurrentProductId(),
							"BillingService onStart Error.", e);
				}

				return null;
			}
		}.execute();
	}

	/**
	 * 전달된 intent 의 action 에 따라 해당 처리를 수행
	 */
	public void handleCommand(Intent intent, int startId) throws Exception {

		// A null intent can reach onStart, for example when the system restarts the service, so it
		// is ignored.
		if (intent == null) {
			Log.d(TAG, "handleCommand() intent is null.");
			return;

		} else {
			String action = intent.getAction();
			Log.d(TAG, "handleCommand() action: " + action);

			// The two ixrorio actions come from inside the app; the two vending actions are market
			// broadcasts.
			if ("com.ixrorio.hsp.payment.CONFIRM_NOTIFICATION".equals(action)) {
				String[] notifyIds = intent.getStringArrayExtra("notification_id");
				confirmNotifications(startId, notifyIds);

			} else if ("com.ixrorio.hsp.payment.GET_PURCHASE_INFORMATION".equals(action)) {
				String notifyId = intent.getStringExtra("notification_id");
				getPurchaseInformation(startId, new String[] { notifyId });

			} else if ("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action)) {
				String signedData = intent.getStringExtra("inapp_signed_data");
				String signature = intent.getStringExtra("inapp_signature");

				purchaseStateChanged(startId, signedData, signature);

			} else if ("com.android.vending.billing.RESPONSE_CODE".equals(action)) {
				long requestId = intent.getLongExtra("request_id", -1);
				// A missing response code falls back to RESULT_ERROR, and a missing request id to
				// -1, which matches no sent request.
				int responseCodeIndex = intent.getIntExtra("response_code", GoogleConstant.ResponseCode.RESULT_ERROR.ordinal());
				GoogleConstant.ResponseCode responseCode = GoogleConstant.ResponseCode.valueOf(responseCodeIndex);
				// The transaction id is taken from the GooglePurchase singleton, not from the
				// intent.
				checkResponseCode(GooglePurchase.getInstance().getTransactionId(), requestId, responseCode);
			}
		}
	}

	/**
	 * Returns true only when a new bind was started; when the state machine already reports a
	 * connection, no bind is attempted and false is returned.
	 */
	public boolean bindToMarketBillingService() {
		try {
			Log.d(TAG, "binding to Market billing service");
			boolean bindResult = false;

			// The connected flag is set and cleared in onServiceConnected and
			// onServiceDisconnected.
			if (!PaymentStateMachine.isServiceConnected()) {
				bindResult = bindService(new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending"),
						this, // ServiceConnection.
						Context.BIND_AUTO_CREATE);
			}

			if (bindResult) {
				return true;
			} else {
				Log.d(TAG, "Already bound to the service.");
			}

		} catch (Exception e) {
			Log.e(TAG, "Security exception: ", e);
		}
		return false;
	}

	// 아래는 Market 에 전달하는 api call 들

	public boolean checkBillingSupported(GooglePurchase.PurchaseRequestCB cb) {
		// Each public call builds one request object and returns whatever its runRequest reports.
		return new CheckBillingSupported(this, cb).runRequest();
	}

	public boolean checkBillingSupportedOnly() {
		return new CheckBillingSupportedOnly(this).runRequest();
	}

	public boolean requestPurchase(String productId, String developerId, long orderSeq) {
		return new RequestPurchase(this, productId, developerId, orderSeq).runRequest();
	}

	public boolean restoreTransactions() {
		return new RestoreTransactions(this).runRequest();
	}

	/**
	 * Acknowledges handled notification ids so the market stops resending them.
	 */
	private boolean confirmNotifications(int startId, String[] notifyIds) {
		return new ConfirmNotifications(this, startId, notifyIds).runRequest();
	}

	private boolean getPurchaseInformation(int startId, String[] notifyIds) {
		return new GetPurchaseInformation(this, startId, notifyIds).runRequest();
	}

	/**
	 * 구글 결제 요청에 대한 결과 처리
	 */
	private void purchaseStateChanged(int startId, String signedData, String signature) throws Exception {
		Log.d(TAG, "purchaseStateChanged");

		// Declared outside the try so the catch block can still report which transaction failed.
		long transactionId = -1;
		try {
			String message = null;
			long payloadOrderSeq = -1;
			Map<String, Object> purchaseResultMap;

			List<String> notifyList = new ArrayList<String>();
			boolean isCurrentPurchasedState = false;
			// Returns null when the nonce is missing or unknown, which ends processing here
			// without acknowledging anything.
			ArrayList<VerifiedPurchase> purchases = getPurchaseList(signedData);
			if (purchases == null || purchases.size() == 0) {
				Log.d(TAG, "purchase list size 0");
				return;
			}

			// The order sequence of the purchase this client is waiting for; payloads carrying
			// another sequence belong to older orders.
			long orderSeq = PaymentStateMachine.getCurrentOrderSeq();
			for (VerifiedPurchase vp : purchases) {
				// Notification ids already handled are skipped, so a resent broadcast is not
				// processed twice.
				if (PaymentStateMachine.containProcessedNotificationId(vp.notificationId)) {
					continue;
				}

				// The payload is Base64-encoded JSON holding transactionId and orderSeq; these
				// values stay set for later orders in the loop.
				if (vp.developerPayload != null) {
					Map<String, Object> developerPayloadMap = SimpleJsonParser.json2Map(new String(Base64.decode(vp.developerPayload.getBytes(),
							Base64.NO_WRAP)));
					transactionId = (Long) developerPayloadMap.get("transactionId");
					payloadOrderSeq = (Long) developerPayloadMap.get("orderSeq");
					Log.d(TAG, "transactionId : " + transactionId + ", payloadOrderSeq : " + payloadOrderSeq);
				}

				// 구매 완료 상태가 아닌 경우
				if (vp.notificationId != null && vp.purchaseState != GoogleConstant.GooglePurchaseState.PURCHASED) {
					// A non-PURCHASED order is passed straight to ResponseHandler and
					// acknowledged, with no call to the gateway.
					Log.d(TAG, "구매 상태값 : " + vp.purchaseState);
					ResponseHandler.purchaseResponse(transactionId, BillingService.this, vp);
					notifyList.add(vp.notificationId);
					PaymentStateMachine.addNotifyId(vp.notificationId);
					// Only one order is handled per broadcast: both handling branches end the
					// loop.
					break;
				}

				// Orders lacking a notification id or a payload fall through and the loop moves
				// on.
				if (vp.notificationId != null && vp.developerPayload != null) {
					PaymentStateMachine.setCurrentProductId(vp.productId);

					/**
					 * 자신의 주문 seq 와 기본 세팅된 seq 와 비교하여 다를경우 retry 로 서버 요청
					 */
					if (orderSeq == payloadOrderSeq) {
						// Example: current orderSeq 42 and payload orderSeq 42 go to confirmOrder;
						// payload 17 goes to retryOrder with 17.
						Log.d(TAG, "현재 구매요청한 데이터 orderSeq : " + payloadOrderSeq);
						isCurrentPurchasedState = true;

						purchaseResultMap = requestComfirmOrder(signedData, signature);
					} else {
						purchaseResultMap = requestRetryOrder(payloadOrderSeq, signedData, signature);
					}

					// A null map is reported as a network timeout; the notification is neither
					// acknowledged nor marked processed, so the market can send it again.
					if (purchaseResultMap == null) {
						PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, vp.productId, 524305,
								"purchaseResultMap is null.", ResourceUtil.getString("hsp.payment.err.msg.network.timeout"), null, true, true);

					} else {
						// Status 0 means the gateway accepted the order; any other value is a
						// failure code passed on with the gateway message.
						int status = ((Long) purchaseResultMap.get("status")).intValue();
						Log.d(TAG, "status : " + status);
						if (status == 0) {
							notifyList.add(vp.notificationId);
							Log.d(TAG, "storegateway confirmOrder success : [orderSeq] " + payloadOrderSeq);
							// Retried older orders are acknowledged on success, but only the
							// current order produces a purchase response to the caller.
							if (orderSeq == payloadOrderSeq) {
								ResponseHandler.purchaseResponse(transactionId, BillingService.this, vp);
							}
						} else {
							message = (String) purchaseResultMap.get("msg");
							Log.d(TAG, "storegateway confirmOrder fail : [orderSeq]" + payloadOrderSeq);
							Log.d(TAG, "message : " + message);
							// Failures of retried orders are only logged; no callback is made for
							// them.
							if (orderSeq == payloadOrderSeq) {
								PaymentService.getInstance().processCallback(transactionId, PaymentService.ApiType.PURCHASE, vp.productId, status, message,
										ResourceUtil.getString("hsp.payment.err.msg.give.item.fail"), null, true, true);
							}
						}

						// Marked as processed whether the gateway succeeded or failed, as long as
						// it answered.
						PaymentStateMachine.addNotifyId(vp.notificationId);
					}
					break;
				}
			}
			Log.d(TAG, "notifyList size : " + notifyList.size());
			// Acknowledgement happens after the gateway call, so a crash before this point leaves
			// the notification to be delivered again.
			if (!notifyList.isEmpty()) {
				String[] notifyIds = notifyList.toArray(new String[notifyList.size()]);
				confirmNotifications(startId, notifyIds);
			}

			// The purchase view is closed only when the current order reached the gateway confirm
			// step.
			if (isCurrentPurchasedState == true) {
				ResponseHandler.closeView();
			}

		} catch (Exception e) {
			ResponseHandler.responseException(transactionId, PaymentStateMachine.getCurrentProductId(),
					"purchaseStateChanged exception - " + e.getMessage(), e);
		}
	}

	/**
	 * Sends the signed data to the gateway under the current order sequence, with a 15000 timeout
	 * value.
	 */
	private Map<String, Object> requestComfirmOrder(String signedData, String signature) {
		String requestStoreAddInfo = getBase64EncodedStoreAddInfo(signedData, signature);
		Log.d(TAG, "requestStoreAddInfo : " + requestStoreAddInfo);

		Map<String, Object> purchaseResultMap = PaymentService.getInstance().requestStoreGatewayServer(HSPCore.getInstance().getConfiguration().getStoreId(),
				PaymentStateMachine.getCurrentOrderSeq(), requestStoreAddInfo, "/confirmOrder.nhn", 15000);

		return purchaseResultMap;
	}

	private Map<String, Object> requestRetryOrder(long orderSeq, String signedData, String signature) {
		String requestStoreAddInfo = getBase64EncodedStoreAddInfo(signedData, signature);
		// Same as requestComfirmOrder but uses the order sequence read from the payload and the
		// retry endpoint.
		Map<String, Object> purchaseResultMap = PaymentService.getInstance().requestStoreGatewayServer(HSPCore.getInstance().getConfiguration().getStoreId(), orderSeq,
				requestStoreAddInfo, "/retryOrder.nhn", 15000);
		return purchaseResultMap;
	}

	/**
	 * Wraps signedData, signature and the comma-joined known nonces into JSON, then Base64-encodes
	 * it without line breaks.
	 */
	private String getBase64EncodedStoreAddInfo(String signedData, String signature) {
		Map<String, Object> reqStoreAddInfoMap = new HashMap<String, Object>(3);
		reqStoreAddInfoMap.put("signedData", signedData);
		reqStoreAddInfoMap.put("signature", signature);
		reqStoreAddInfoMap.put("knownNonces", getNoncesString());
		String requestStoreAddInfo = new String(Base64.encode(JsonObjectUtil.makeJSONString(reqStoreAddInfoMap).getBytes(), Base64.NO_WRAP));
		return requestStoreAddInfo;
	}

	/**
	 * 넘어온 SignedData 를 VO 로 변환 및 nonce 체크
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<VerifiedPurchase> getPurchaseList(String signedData) throws Exception {
		// The nonce must be one that NonceGenerator issued; otherwise the signed data is rejected
		// with a null result.
		Long nonce = 0l;
		String developerPayload = null;
		ArrayList<VerifiedPurchase> purchases = new ArrayList<VerifiedPurchase>();

		Map<String, Object> responseMap = SimpleJsonParser.json2Map(signedData);
		nonce = (Long) responseMap.get("nonce");
		if (nonce == null) {
			Log.d(TAG, "Nonce is Null.");
			return null;

		} else if (!NonceGenerator.isNonceKnown(nonce)) {
			Log.d(TAG, "Nonce not found: " + nonce);
			return null;
		}

		// Each entry of the orders array becomes one VerifiedPurchase; purchaseState is read as a
		// number and mapped to the enum.
		List<Map<String, Object>> orders = (List<Map<String, Object>>) responseMap.get("orders");
		for (Map<String, Object> data : orders) {
			String notificationId = (String) data.get("notificationId");
			String orderId = (String) data.get("orderId");
			String packageName = (String) data.get("packageName");
			String productId = (String) data.get("productId");

			developerPayload = (String) data.get("developerPayload");
			Long purchaseTime = (Long) data.get("purchaseTime");
			int purchaseState = ((Long) data.get("purchaseState")).intValue();

			purchases.add(new VerifiedPurchase(GoogleConstant.GooglePurchaseState.valueOf(purchaseState), notificationId, productId, orderId, purchaseTime.longValue(), developerPayload, packageName));
		}

		return purchases;
	}

	/**
	 * Nonces 정보를 모아서 텍스트 형태로 구성
	 */
	private String getNoncesString() {
		// Joins all known nonces with commas in the set's iteration order, for example {5, 9}
		// gives "5,9"; an empty set gives "".
		HashSet<Long> hashSetNonces = NonceGenerator.getKnownNonces();
		Iterator<Long> iter = hashSetNonces.iterator();
		// The first element seeds the buffer so that no leading comma is written.
		StringBuffer sb = new StringBuffer(iter.hasNext() ? iter.next().toString() : "");
		while (iter.hasNext()) {
			sb.append(",").append(iter.next().toString());
		}
		Log.d(TAG, "Nonces : " + sb.toString());
		return sb.toString();
	}

	/**
	 * 서비스 호출에 대한 구글의 응답 확인
	 */
	private void checkResponseCode(long transactionId, long requestId, GoogleConstant.ResponseCode responseCode) throws Exception {
		// A response whose request id is not in the map, such as the default -1, is only removed
		// and otherwise ignored.
		BillingRequest request = mSentRequests.get(requestId);
		if (request != null) {
			Log.d(TAG, request.getClass().getSimpleName() + ": " + responseCode);
			request.responseCodeReceived(transactionId, responseCode);
		}
		// Removed in every case, so each request id is answered at most once.
		mSentRequests.remove(requestId);
	}

	/**
	 * pending 되었던 request 들을 수행
	 */
	private void runPendingRequests() {
		// Tracks the highest start id of the executed requests; -1 means none ran, so the service
		// is not stopped.
		int maxStartId = -1;
		for (;;) {
			// peek leaves the head in place, so a request that cannot run yet stays first in the
			// queue.
			BillingRequest request = mPendingRequests.peek();
			if (request == null) {
				// 모든 request 가 수행되었으므로 서비스 종료
				if (maxStartId >= 0) {
					Log.d(TAG, "stopping service, startId: " + maxStartId);
					stopSelf(maxStartId);
				}
				return;
			}

			if (request.runIfConnected()) {
				// successfully executed. remove it from queue.
				mPendingRequests.remove();

				// keep the maximum start id for stopSelf() call.
				if (maxStartId < request.getStartId()) {
					// stopSelf with the highest start id stops the service only if no later start
					// arrived in between.
					maxStartId = request.getStartId();
				}

			} else {
				// The first request that cannot run ends the loop, and the code after the loop
				// starts a bind so the queue is drained on connect.
				break;
			}
		}

		// MarketBillingService 에 binding 이 되지 않았으므로 bind 작업을 수행.
		bindToMarketBillingService();
	}

	/**
	 * Google Play Store 에 bind 성공시 callback 결과 처리
	 */
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		try {
			Log.d(TAG, "Billing service connected" + name.toString());
			// The flag is set before the pending requests run, so requests that check it see the
			// service as connected.
			PaymentStateMachine.setServiceConnected(true);
			setIBindService(IMarketBillingService.Stub.asInterface(service)); // 구글의 IPC Interface 를 얻게 됨.
			runPendingRequests();

		} catch (Exception e) {
			Log.e(TAG, "onServiceConnected exception", e);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		Log.d(TAG, "Billing service disconnected");
		// Clearing the interface makes later requests queue up instead of calling a dead binder.
		BillingService.setIBindService(null);
		PaymentStateMachine.setServiceConnected(false);
	}

	/**
	 * Unbinding when not bound throws IllegalArgumentException, which is caught and only logged.
	 */
	public void unbind() {
		try {
			Log.d(TAG, "Billing service unbound.");
			this.unbindService(this);
		} catch (Exception e) {
			Log.e(TAG, "Billing service already unbound. ");
		}
	}

	/**
	 * Static accessors let the request classes share the binder and both queues with this service.
	 */
	public static void setIBindService(IMarketBillingService mIBindService) {
		BillingService.mIBindService = mIBindService;
	}

	public static IMarketBillingService getIBindService() {
		return mIBindService;
	}

	public static LinkedList<BillingRequest> getPendingRequests() {
		return mPendingRequests;
	}

	public static void setPendingRequests(LinkedList<BillingRequest> mPendingRequests) {
		BillingService.mPendingRequests = mPendingRequests;
	}

	public static HashMap<Long, BillingRequest> getSentRequests() {
		return mSentRequests;
	}

	public static void setSentRequests(HashMap<Long, BillingRequest> mSentRequests) {
		BillingService.mSentRequests = mSentRequests;
	}
}
