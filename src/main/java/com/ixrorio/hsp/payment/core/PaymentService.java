/*
 * Drives the in-app payment flows: purchases, coin purchases, checking and requesting undelivered
 * products, server error reports and the upload of saved purchase states. Each public entry point
 * registers its caller's callback under a transaction id in PaymentStateMachine. It then checks
 * the network, the payment info from the launch server (reloaded by initLncInfo) and the login
 * state. After that it either hands off to a StoreAction picked once in the constructor or queues
 * an HTTP command on HSPThreadPoolManager. Every failure and result goes back through
 * processCallback, which reports the error, updates purchase state, shows an alert and calls the
 * caller's callback on the UI thread. The configuration should be set before the first
 * getInstance, since the store id and store actions are fixed at construction.
 */
package com.ixrorio.hsp.payment.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixrorio.hsp.HSPConfiguration;
import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.core.HSPService;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.core.SuspendManager;
import com.ixrorio.hsp.payment.HSPPayment;
import com.ixrorio.hsp.payment.command.CheckUndeliveredProductsCommand;
import com.ixrorio.hsp.payment.command.ReportErrorInfoCommand;
import com.ixrorio.hsp.payment.command.RequestUndeliveredProductsCommand;
import com.ixrorio.hsp.payment.constant.ClientState;
import com.ixrorio.hsp.payment.constant.StoreId;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.googlecheckout.GooglePurchase;
import com.ixrorio.hsp.payment.model.LncPaymentInfo;
import com.ixrorio.hsp.payment.model.PurchaseState;
import com.ixrorio.hsp.payment.request.HttpRequest;
import com.ixrorio.hsp.payment.tstore.TStorePurchase;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.HSPLocaleUtil;
import com.ixrorio.hsp.util.HttpsUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.NetworkUtil;
import com.ixrorio.hsp.util.SecurityUtil;
import com.ixrorio.hsp.util.SimpleJsonParser;
import com.ixrorio.hsp.util.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * [서비스] PaymentService 서비스에 대한 호출을 실질적으로 처리하는 싱글턴 클래스
 *
 */
public class PaymentService {

	private final String TAG = "PaymentService";
	
	/**
	 * API 호출시 전달되는 파라미터인 유료 아이템, 미수령 아이템, 미전달 아이템 실패시 얻어지는 타입
	 * 
	 */
	public static enum ApiType {
		/**
		 * Stored under key 1 of each callback map; respondApiCallback switches on it to pick the
		 * callback interface and the type callbackParam must have: List<String> for
		 * REQUEST_UNDELIVERED_PRODUCT and Boolean for CHECK_UNDELIVERED_PRODUCT.
		 */
		PURCHASE,
		CHECK_UNDELIVERED_PRODUCT,
		REQUEST_UNDELIVERED_PRODUCT;
	}
	
	/**
	 * Overwritten on every initLncInfo call, so it always holds the payment info from the latest
	 * refresh; null when the launch server gave no payment info map or parsing failed.
	 */
	private LncPaymentInfo mLncPaymentInfo;
	/**
	 * Picked once in the constructor from the store id and used by purchase and
	 * closePaymentService; a later setStoreId does not replace it.
	 */
	private StoreAction mStoreAction;
	/**
	 * Non-null only when the store id is GOOGLE_CHECKOUT_SOFTBANK, and then it holds the
	 * GOOGLE_CHECKOUT action; purchaseCoin fails with an error callback whenever it is null.
	 */
	private StoreAction mStoreCoinAction;
	/**
	 * Created lazily by getInstance and cleared by unregisterPaymentService, so the next
	 * getInstance reads the configuration again.
	 */
	private static PaymentService instance = null;
	/**
	 * Last dialog shown by showAlertDialog; it is cancelled before a new one opens, so at most one
	 * purchase alert stays visible.
	 */
	private AlertDialog alertDialog;
	/**
	 * Last activity handed in through purchase, purchaseCoin, restoreTransaction or setActivity;
	 * used as the context for PaymentDBManager calls and for stopping the progress dialog, and
	 * cleared by closeCoinPurchase.
	 */
	private Activity mActivity;

	/**
	 * Store id read from the configuration; a "TS" value is rewritten to the KOREA_T_STORE value,
	 * so later equality checks compare against StoreId values.
	 */
	private String mStoreId;

	// 코인 결제 시 전달받은 코인 수량과 가격
	private String mCoin;
	private String mCoinPrice;

	/**
	 * Reset to false at the start of every purchaseCoin; only the setter changes it after that.
	 */
	private boolean mCoinSuccessView = false;
	public boolean isGetCoinSuccessView() {
		return this.mCoinSuccessView;
	}
	public void setCoinSuccessView(boolean flag) {
		this.mCoinSuccessView = flag;
	}

	/**
	 * Coin amount and price from the most recent purchaseCoin call; both are null before the first
	 * call.
	 */
	public String getCoin() {
		return this.mCoin;
	}
	public String getCoinPrice() {
		return this.mCoinPrice;
	}

	/**
	 * PaymentService를 생성한다.
	 */
	private PaymentService(){
		// With no configuration the store falls back to GOOGLE_CHECKOUT and mStoreCoinAction stays
		// null, so coin purchases are refused.
		if(HSPCore.getInstance().getConfiguration() == null){
			Log.i(TAG, "HSPCore Configuration has not initialized. Set the store id as default GG");
			mStoreId = StoreId.GOOGLE_CHECKOUT.getValue();
			mStoreAction = StoreActionFactory.getStoreAction(mStoreId);
		} else {
			mStoreId = HSPCore.getInstance().getConfiguration().getStoreId();
			
			// The match ignores case and the new value is written back to the shared configuration
			// too, so every other reader of the store id sees the normalised value.
			if (mStoreId.equalsIgnoreCase("TS")) {
				HSPCore.getInstance().getConfiguration().setStoreId(StoreId.KOREA_T_STORE.getValue());			
				mStoreId = StoreId.KOREA_T_STORE.getValue();
			}
			
			Log.d(TAG, "Store ID set : " + mStoreId);            
			mStoreAction = StoreActionFactory.getStoreAction(mStoreId);
			// Only this store id gets a second action for coin purchases.
			if (mStoreId.equalsIgnoreCase(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue()))
				mStoreCoinAction = StoreActionFactory.getStoreAction(StoreId.GOOGLE_CHECKOUT.getValue());
		}    	
	}

	/**
	 * HSPPayment 가 인스턴스화 되었는지 확인한다.
	 * 단 하나만 생성하도록 한다. 
	 * @return
	 */
	public static PaymentService getInstance(){
		// The first call builds the service from the configuration as it is at that moment; later
		// calls return the same object until unregisterPaymentService.
		if(instance == null){
			instance = new PaymentService();
		}
		return instance;
	}
	
	public static void unregisterPaymentService(){
		// The store purchase singletons are released together with this instance, so a rebuilt
		// service does not reuse purchase objects bound to the old store.
		instance = null;
		TStorePurchase.releaseInstance();
		GooglePurchase.releaseInstance();
	}
	
	/**
	 * 코인 구매를 수행한다.
	 * @param activity 			구매가 진행될 액티비티의 레퍼런스
	 * @param productId 			구매를 진행할 상품아이디
	 * @param coin				구매할 코인
	 * @param coinPrice			코인 가격
	 * @param purchaseCB		상품 구매에 대한 콜백을 처리할  핸들러
	 */
	public boolean purchaseCoin(Activity activity, String productId,
			String coin, String coinPrice, HSPPayment.PurchaseCB purchaseCB){
		// Checks the status before the login here, the reverse of purchase; every exit after
		// registration reaches the caller only through processCallback.
		boolean res = false;
		Log.d(TAG, "!!!!!!!!  코인 결제 시작   !!!!!!!");
		mActivity = activity;

		mCoin = coin;
		mCoinPrice = coinPrice;
		
		// getInstance returns this same object once the singleton exists, so this resets the flag
		// on the current service.
		PaymentService.getInstance().setCoinSuccessView(false);

		// Clears the state of any earlier purchase and records the product, so the order sequence
		// and state seen later by processCallback belong to this attempt.
		PaymentStateMachine.resetState();
		PaymentStateMachine.setCurrentProductId(productId);
		
		// The callback is registered before any check, so each failure branch below can find it by
		// transactionId.
		long transactionId = addCallback(activity, ApiType.PURCHASE, purchaseCB);
		try {
			// 상태 체크
			if (!checkStatusAvailable(transactionId, activity, productId, ApiType.PURCHASE, true))
				return false;
			// 로그인 세션 체크
			if(!checkLoginSession(transactionId, activity, productId, ApiType.PURCHASE, true))
				return false;
			
			// mLncPaymentInfo was just reloaded by checkStatusAvailable; a maintenance entry for
			// this store ends the purchase and puts the server's reason in the alert.
			if(mLncPaymentInfo != null && mLncPaymentInfo.isOutOfServiceStore()){
				processCallback(transactionId, ApiType.PURCHASE, productId, 524310, "Store is out of service", mLncPaymentInfo.getUnavailableServiceInfo(), null, false, true);
				return false;
			}
			
			// 코인 구매를 지원하는 스토어인지
			if (mStoreCoinAction == null) {
				// Reached for any store other than GOOGLE_CHECKOUT_SOFTBANK; the error is shown to
				// the user but not reported to the payment server.
				processCallback(transactionId, ApiType.PURCHASE, productId, 528386, "Not coin supported", ResourceUtil.getString("hsp.payment.err.msg.unsupported.coin"), null, false, true);
				return false;
			}
			// Suspend is turned off just before the store flow starts; this class never turns it
			// back on.
			SuspendManager.disableSuspend();
			// The return value only says whether the store flow started; the outcome reaches the
			// callback later through processCallback with this transactionId.
			res = mStoreCoinAction.purchase(activity, transactionId, productId);
			
		} catch (Exception e) {
			// Exceptions from the checks or from the store action end up here; unlike purchase,
			// the coin path does not report them to the payment server.
			processCallback(transactionId, ApiType.PURCHASE, productId, 528387, "Fail to start payment.", ResourceUtil.getString("hsp.payment.err.msg.unsupported.device"), e, false, true);
		}
		return res;
	}

	/**
	 * 코인 구매에 사용된 스토어 클라이언트의 사용을 종료할 때 호출하며
	 * 실패하는 경우 false 를 반환한다.
	 */
	public boolean closeCoinPurchase(){
		// mActivity is cleared only when a coin action exists; any exception from the store client
		// is turned into false.
		boolean res = false;

		try {
			if (mStoreCoinAction != null) {
				mActivity = null;
				res = mStoreCoinAction.closePaymentService();
			}
		} catch (Exception e) {
			res = false;
		}
		return res;
	}

	/**
	 * 상품 구매를 위한 창을 사용자에게 오픈한다.
	 * @param activity 			구매가 진행될 액티비티의 레퍼런스
	 * @param checkProductId		구매를 진행할 상품아이디
	 * @param purchaseCB		상품 구매에 대한 콜백을 처리할  핸들러
	 * @return
	 */
	public boolean purchase(Activity activity, String checkProductId, HSPPayment.PurchaseCB purchaseCB) {
		// Same flow as purchaseCoin, but it uses mStoreAction and reports the unsupported store
		// and start failures to the payment server.
		boolean res = false;
		Log.d(TAG, "!!!!!!!!  결제 시작   !!!!!!!");
		
		PaymentStateMachine.resetState();
		PaymentStateMachine.setCurrentProductId(checkProductId);
		mActivity = activity;
		
		long transactionId = addCallback(activity, ApiType.PURCHASE, purchaseCB);
				
		// The login is checked before the status here; when the login check fails, processCallback
		// still reloads the payment info before reporting, because initLncInfo runs ahead of the
		// report flag in its condition.
		try {
			// 로그인 세션 체크
			if(!checkLoginSession(transactionId, activity, checkProductId, ApiType.PURCHASE, true))
				return false;
			
			// 상태 체크
			if (!checkStatusAvailable(transactionId, activity, checkProductId, ApiType.PURCHASE, true))
				return false;
			
			if(mLncPaymentInfo != null && mLncPaymentInfo.isOutOfServiceStore()){
				processCallback(transactionId, ApiType.PURCHASE, checkProductId, 524310, "Store is out of service", mLncPaymentInfo.getUnavailableServiceInfo(), null, false, true);
				return false;
			}
			
			// Null when no store action was created for the configured store id.
			if (mStoreAction == null) {
				processCallback(transactionId, ApiType.PURCHASE, checkProductId, 528386, "Not supported store.", ResourceUtil.getString("hsp.payment.err.msg.unsupported.device"), null, true, true);
				return false;
			}
			
			SuspendManager.disableSuspend();
			// Starts the store's purchase UI; the result is delivered later through
			// processCallback using this transactionId.
			res = mStoreAction.purchase(activity, transactionId, checkProductId);
		} catch (Exception e) {
			processCallback(transactionId, ApiType.PURCHASE, checkProductId, 528387, "Fail to start payment.", ResourceUtil.getString("hsp.payment.err.msg.unsupported.device"), e, true, true);
		}
		return res;
	}

	/**
	 * checkitem 을 호출해 미전달건에 대한 정보만 받는다.
	 * @param activity	구매가 진행될 액티비티의 레퍼런스 (not null)
	 * @param checkUndeliveredProductsCB 미전달 건에 대한 정보를 외부에서 사용하기 위해 response 를 받기 위한 핸들러
	 * @return
	 */
	public boolean checkUndeliveredProducts(Activity activity, HSPPayment.CheckUndeliveredProductsCB checkUndeliveredProductsCB) {
		// Returns true once the request is queued, not when the server answers; the answer reaches
		// the callback through CheckUndeliveredProductsCommand.
		boolean result = false;

		// Failures below pass Boolean false as callbackParam, which matches the Boolean cast in
		// respondApiCallback for this API type.
		long transactionId = addCallback(activity, ApiType.CHECK_UNDELIVERED_PRODUCT, checkUndeliveredProductsCB);
		
		// restoreTransaction runs first so saved purchase states are queued for upload and store
		// transactions are restored before the check; its return value is ignored.
		try {
			// 미전송 구매 상태 전송 및 미체결 거래 복구
			restoreTransaction(activity);
			
			// 상태 체크
			if (!checkStatusAvailable(transactionId, activity, false, ApiType.CHECK_UNDELIVERED_PRODUCT, false))
				return result;

			// 로그인 세션 체크
			if(!checkLoginSession(transactionId, activity, false, ApiType.CHECK_UNDELIVERED_PRODUCT, false))
				return result;

			// 서비스 정보 체크
			if(mLncPaymentInfo == null)
				return result;
			
			// These are the same four parameters requestUndeliveredProducts sends, and the same
			// "2.1.1" payVer used by the other payment server calls.
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("memberNo", String.valueOf(HSPCore.getInstance().getMemberNo()));
			paramMap.put("gameNo", String.valueOf(HSPCore.getInstance().getGameNo()));
			paramMap.put("payVer", "2.1.1");
			paramMap.put("ticket", HSPCore.getInstance().getTicket());
			
			StringBuilder urlPath = new StringBuilder();
			// The path is appended directly to the shop server URL from the payment info, which
			// checkStatusAvailable has just confirmed is non-null.
			urlPath.append(mLncPaymentInfo.getPaymentServerUrl()).append("/checkitem.nhn");		
			HttpRequest request = new HttpRequest(urlPath.toString(), paramMap, null);
			Log.d(TAG, "checkUndeliveredProducts" + request.toString());

			// The request runs on the thread pool; the command gets the transactionId so its
			// result can be routed to the callback registered above.
			HSPThreadPoolManager.execute(new CheckUndeliveredProductsCommand(request, activity, transactionId));

			result = true;
		} catch (Exception e) {
			// Errors while building or queueing the request are reported to the server without an
			// alert, with false as the Boolean parameter.
			processCallback(transactionId, ApiType.CHECK_UNDELIVERED_PRODUCT, false, 528387, "Fail to add parameters.", "", e, true, false);
			result = false;
		}
		return result;
	}

	/**
	 * 콜백 정보를 등록하고 트랜잭션 아이디를 반환한다.
	 */
	public long addCallback(Activity activity, ApiType apiType, Object callback) {
		// Each call takes a new id from PaymentStateMachine. Keys 1, 2 and 3 hold the API type,
		// activity and callback, and processCallback reads them back by the same keys.
		long transactionId = PaymentStateMachine.getTransactionId();
		
		Map<Integer, Object> callbackMap = new HashMap<Integer, Object>();
		callbackMap.put(1, apiType);
		callbackMap.put(2, activity);
		callbackMap.put(3, callback);
		
		PaymentStateMachine.addCallback(transactionId, callbackMap);

		Log.d(TAG, "Add Transaction ID : " + transactionId);
		return transactionId;
	}
	
	/**
	 * DeliverStandAloneItems 를 호출해 미전달된 아이템에 대한 정보를 전달한다.
	 * @param activity 			구매가 진행될 액티비티의 레퍼런스
	 * @param requestUndeliveredProductsCB	 미전달 아이템에 대한 요청에 대한 콜백을 처리할 핸들러
	 * @return
	 */
	public boolean requestUndeliveredProducts(Activity activity, HSPPayment.RequestUndeliveredProductsCB requestUndeliveredProductsCB) {
		// Registers its callback inline with the same three keys as addCallback; on failure it
		// passes the empty productIdList, so the callback gets an empty list rather than null.
		boolean result = false;

		long transactionId = PaymentStateMachine.getTransactionId();
		
		Map<Integer, Object> callbackMap = new HashMap<Integer, Object>();
		callbackMap.put(1, ApiType.REQUEST_UNDELIVERED_PRODUCT);
		callbackMap.put(2, activity);
		callbackMap.put(3, requestUndeliveredProductsCB);
		
		PaymentStateMachine.addCallback(transactionId, callbackMap);

		Log.d(TAG, "Add Transaction ID : " + transactionId);
		
		List<String> productIdList = new ArrayList<String>();
		
		try {
			// 미전송 구매 상태 전송 및 미체결 거래 복구
			restoreTransaction(activity);
			
			// 상태 체크
			if (!checkStatusAvailable(transactionId, activity, productIdList, ApiType.REQUEST_UNDELIVERED_PRODUCT, false))
				return result;

			// 로그인 세션 체크
			if(!checkLoginSession(transactionId, activity, productIdList, ApiType.REQUEST_UNDELIVERED_PRODUCT, false))
				return result;

			// 서비스 정보 체크
			if(mLncPaymentInfo == null)
				return result;
			
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("memberNo", String.valueOf(HSPCore.getInstance().getMemberNo()));
			paramMap.put("gameNo", String.valueOf(HSPCore.getInstance().getGameNo()));
			paramMap.put("payVer", "2.1.1");
			paramMap.put("ticket", HSPCore.getInstance().getTicket());
			
			StringBuilder urlPath = new StringBuilder();
			// Same parameters as checkUndeliveredProducts, sent to a different shop server path.
			urlPath.append(mLncPaymentInfo.getPaymentServerUrl()).append("/deliverStandAloneItem.nhn");		
			HttpRequest request = new HttpRequest(urlPath.toString(), paramMap, null);
			Log.d(TAG, "requestUndeliveredProducts" + request.toString());

			Runnable command = new RequestUndeliveredProductsCommand(request, activity, transactionId);
			// Returns true once queued; RequestUndeliveredProductsCommand delivers the product
			// list through this transactionId.
			HSPThreadPoolManager.execute(command);
			
			result = true;
		} catch (Exception e) {
			processCallback(transactionId, ApiType.REQUEST_UNDELIVERED_PRODUCT, productIdList, 528387, "Fail to add parameters.", "", e, true, false);
			result = false;
		}
		return result;
	}
	
	/**
	 * 구매를 위해 사용된 스토어 클라이언트의 사용을 종료할 때 호출하며
	 * 실패하는 경우 false 를 반환한다.
	 */
	public boolean closePaymentService() {
		// Does nothing and returns false when no store action exists; any exception from the store
		// client also yields false.
		boolean res = false;
		try {
			if (mStoreAction != null) {
				res = mStoreAction.closePaymentService();
			}
		} catch (Exception e) {
			res = false;
		}
		return res;
	}

	/**
	 * 결제 처리 중 발생한 에러를 결제 서버에 전달한다. 
	 * 
	 * @param errorCode
	 * @param detailMessage
	 */
	public boolean reportPaymentErrorInfo(int errorCode, String detailMessage){
		// Reloads the payment info first, so it works even before any purchase. Unlike the other
		// shop calls it sends no ticket, and it returns true once the report is queued.
		boolean res = false;
		try {
			initLncInfo();
			
			if(mLncPaymentInfo != null){
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("code", String.valueOf(errorCode));
				paramMap.put("memberNo", String.valueOf(HSPCore.getInstance().getMemberNo()));
				if(detailMessage != null)
					paramMap.put("detail", URLEncoder.encode(detailMessage));
				paramMap.put("gameNo", String.valueOf(HSPCore.getInstance().getGameNo()));
				paramMap.put("payVer", "2.1.1");
				
				StringBuilder urlPath = new StringBuilder();
				urlPath.append(mLncPaymentInfo.getPaymentServerUrl()).append("/error.nhn");
				HttpRequest request = new HttpRequest(urlPath.toString(), paramMap, null);
				Log.d(TAG, "requestUndeliveredProducts" + request.toString());

				// A fresh id is taken without registering a callback, and the command gets a null
				// activity, so no user callback follows an error report.
				long transactionId = PaymentStateMachine.getTransactionId();			
				Runnable command = new ReportErrorInfoCommand(request, null, transactionId);
				HSPThreadPoolManager.execute(command);	
				res = true;
			}
		} catch (Exception e) {
			Log.e(TAG, "Fail to report error message", e);
		}
		return res;
	}
	
	/**
	 * 등록된 콜백을 찾아 에러 보고, 구매 상태 갱신, 알림 창 표시 후 API 타입에 맞는
	 * callback parameter 와 함께 결과를 전달한다.
	 * 
	 * @param transactionId
	 * @param apiType
	 * @param callbackParam
	 * @param errorCode
	 * @param errorMessage
	 * @param alertMessage
	 * @param t
	 * @param isAvailableReportPaymentErrorInfo
	 * @param isAvailableShowAlertDialog
	 * @return
	 */
	public boolean processCallback(long transactionId, ApiType apiType, Object callbackParam, int errorCode, String errorMessage, String alertMessage, Throwable t, boolean isAvailableReportPaymentErrorInfo, boolean isAvailableShowAlertDialog){
		// Looks up the callback by transactionId, reports non-zero codes to the server when
		// allowed, updates purchase state for PURCHASE, stops the progress dialog, optionally
		// shows an alert and finally calls the user's callback; it returns false when no usable
		// callback is registered or anything throws.
		boolean res = false;
	
		try {
			// An unknown or already removed transactionId ends here without an alert or callback.
			Map<Integer, Object> callbackMap = PaymentStateMachine.getCallback(transactionId);
			if (callbackMap == null) {
				Log.e(TAG, "callbackMap is null.");
				return res;
			}
			
			Activity activity = (Activity)callbackMap.get(2);
			Object callback = callbackMap.get(3);
			// The stored API type is only logged; the branching below uses the apiType argument.
			ApiType apiType2 = ((ApiType)callbackMap.get(1));
			
			Log.d(TAG, "processcallback - API Type : " + apiType2.name());
			Log.d(TAG, "processCallback - Transaction ID : " + transactionId);
			
			if (activity == null || callback == null) {
				Log.e(TAG, "callback is null.");
				return res;
			}
			
			// Zero means success. A non-zero code is logged, and initLncInfo runs before the
			// report flag is tested, so the payment info is reloaded even when reporting is off.
			if(errorCode != 0){
				Log.e(TAG, errorCode + " : " + errorMessage, t);
				
				if(initLncInfo() && isAvailableReportPaymentErrorInfo)
					reportPaymentErrorInfo(errorCode, errorMessage);
			}
			
			// Only purchases touch the state machine; a positive order sequence means an order
			// exists whose saved PurchaseState needs its final level.
			if(apiType == ApiType.PURCHASE) {
				setPaymentState(errorCode);
				Log.d(TAG, "orderSeq : " + PaymentStateMachine.getCurrentOrderSeq());
				
				if(PaymentStateMachine.getCurrentOrderSeq() > 0){
					sendStateByCallback(errorCode, errorMessage);
				}
		    }
			
			// Uses mActivity rather than the callback's activity, so it stops the dialog shown on
			// the last activity handed to this service.
			PaymentStateMachine.stopProgressDialog(mActivity);
			
			if(isAvailableShowAlertDialog)
				showAlertDialog(activity, alertMessage, errorCode);
			
			// Always the last step, so the user's callback runs after state updates and after the
			// alert is queued.
			respondApiCallback(apiType, callbackParam, errorCode, errorMessage, activity, callback);
			
			res = true;
		} catch (Exception e) {
			Log.e(TAG, "processCallback exception", e);
		}

		return res;		
	}
	
	/**
	 * Maps 0 to SUCCESS, 9 (logged as a cancel) to NONE, and every other code to FAIL; for example
	 * 528387 gives FAIL, and only SUCCESS later lets restoreTransaction skip the store restore.
	 */
	private void setPaymentState(int errorCode){
		if(errorCode == 0){
			Log.d(TAG, "processCallback 구매성공");
			PaymentStateMachine.setPaymentState(PaymentStateMachine.PaymentState.SUCCESS);
		} else if(errorCode == 9){
			Log.d(TAG, "processCallback 구매취소");
			PaymentStateMachine.setPaymentState(PaymentStateMachine.PaymentState.NONE);
		} else {
			Log.d(TAG, "processCallback 구매실패");
			PaymentStateMachine.setPaymentState(PaymentStateMachine.PaymentState.FAIL);
		}
	}
	
	/**
	 * Posts to the callback activity's UI thread, so the user callback never runs on a pool
	 * thread; the stored callback must implement the interface that matches apiType, or the cast
	 * throws inside that Runnable.
	 */
	private void respondApiCallback(final ApiType apiType, final Object callbackParam, final int errorCode, final String errorMessage, final Activity unityActivity, final Object callback){
		final HSPResult hspResult = HSPResult.getResult("Payment", errorCode, errorMessage);
		
		unityActivity.runOnUiThread(new Runnable() {
			public void run() {
				switch (apiType) {
					case PURCHASE:
						// The purchase timer is cancelled only for the GOOGLE_CHECKOUT id, just
						// before the purchase callback fires.
						if (mStoreId.equals(StoreId.GOOGLE_CHECKOUT.getValue()))
							PaymentStateMachine.cancelTimer();
						
						HSPPayment.PurchaseCB purchaseCallback = (HSPPayment.PurchaseCB) callback;
						purchaseCallback.onPurchase(hspResult, unityActivity);
						break;
						
					case REQUEST_UNDELIVERED_PRODUCT:
						HSPPayment.RequestUndeliveredProductsCB requestUndeliveredProductsCallback = (HSPPayment.RequestUndeliveredProductsCB) callback;
						requestUndeliveredProductsCallback.onRequestUndeliveredProducts(hspResult, unityActivity, (List<String>)callbackParam);
						break;
						
					case CHECK_UNDELIVERED_PRODUCT:
						HSPPayment.CheckUndeliveredProductsCB checkUndeliveredProductsCallback = (HSPPayment.CheckUndeliveredProductsCB) callback;
						checkUndeliveredProductsCallback.onCheckUndeliveredProducts(hspResult, unityActivity, (Boolean)callbackParam);
						break;
				}
			}
		});
	}
	
	/**
	 * Writes the final transaction level into the saved record for the current order and then
	 * sends it on the pool. For example, code 528386 with "Not supported store." stores
	 * CLIENT_FAIL and "Fail - errorCode:528386, errorMessage:Not supported store.".
	 */
	private void sendStateByCallback(int errorCode, String errorMessage) throws Exception {
		final PurchaseState purchaseState = PaymentStateMachine.getPurchaseStateByOrderSeq(PaymentStateMachine.getCurrentOrderSeq());
		
		if (purchaseState == null)
			return;
		
		Log.d(TAG, purchaseState.toString());
		
		if(errorCode == 0){
			purchaseState.setTxLevel(ClientState.COMPLETE_TRANSACTION.getValue());
			purchaseState.setAddInfo("Success");
			
		} else if(errorCode == 9){
			purchaseState.setTxLevel(ClientState.USER_CANCELED.getValue());
			purchaseState.setAddInfo("User Canceled");
			
		} else {
			purchaseState.setTxLevel(ClientState.CLIENT_FAIL.getValue());
			purchaseState.setAddInfo("Fail - errorCode:" + errorCode + ", errorMessage:" + errorMessage);
		}
		
		// The record is saved before the send, so if the send fails the row stays in the database
		// for a later sendStateList pass.
		PaymentDBManager.getInstance().updatePurchaseState(mActivity, purchaseState, ClientState.NONE.getValue(), false);
		
		HSPThreadPoolManager.execute(new Runnable() {
			public void run() {
				processSendState(purchaseState);							
			}
		});
	}
	
	/**
	 * 상점 서버에 적절한 콜백 response 를 받기 위한 데이터를 전달한다. 
	 * @param productId		구매할 아이템의 상품 번호
	 * @param storeId		스토어 아이디
	 * @param storeAddInfo	유료 아이템 결제를 위한 추가 정보
	 * @param timeoutMillis
	 * @return
	 */
	public Map<String, Object> requestPaymentServer(String productId, String storeId, String storeAddInfo, int timeoutMillis){
		// Returns null when the payment info is missing, building the parameters throws (for
		// example a null storeId), the HTTP call yields nothing or the JSON fails to parse; a
		// successful result is an unmodifiable map.
		Map<String, Object> resultMap = null;
		
		if(mLncPaymentInfo != null){
			// Request Parameter 설정
			Map<String, String> paramMap = new HashMap<String, String>();
			// Register parameters.
            try {
				paramMap.put("memberNo", String.valueOf(HSPCore.getInstance().getMemberNo()));
				paramMap.put("prodId", productId);
				paramMap.put("storeId", storeId);
				
				if (storeId.equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
					// For this store id a fixed gameNo literal replaces the core's game number;
					// requestStoreGatewayServer does the same.
					paramMap.put("gameNo", String.valueOf(10123));
				} else {
					paramMap.put("gameNo", String.valueOf(HSPCore.getInstance().getGameNo()));
				}

				paramMap.put("gameClientVersion", HSPCore.getInstance().getGameVersion());
				paramMap.put("payVer", "2.1.1");
				paramMap.put("marketCode", HSPCore.getInstance().getConfiguration().getMarketCode());
            } catch (Exception e) {
            	Log.e(TAG, "Fail to add parameters cuz of MobileIxrorio", e);
            	return resultMap;
            }
			
			String url;
			try {
				// memberNo, prodId and the other parameters go in the query string, while the
				// ticket and storeAddInfo go in the POST body.
				url = StringUtil.makeRequestURLString(new StringBuilder().append( mLncPaymentInfo.getPaymentServerUrl()).append("/shop.nhn").toString(), paramMap);
				Log.d(TAG, "url : " + url);
    	        String ticket = HSPCore.getInstance().getTicket();
    	        
    			List<NameValuePair> requestBodyList = new ArrayList<NameValuePair>();
    			requestBodyList.add(new BasicNameValuePair("ticket", ticket));
    			requestBodyList.add(new BasicNameValuePair("storeAddInfo", storeAddInfo));
    			
    			Log.d(TAG, "storeAddInfo : " + storeAddInfo);
    			
    			
    			String json = null;
    			// The two calls differ only in the last argument, which is true exactly when the
    			// URL starts with "https".
    			if (url.startsWith("https")) {
    				json = HttpsUtil.execute(url, HttpsUtil.Method.POST, requestBodyList, null, timeoutMillis, true);
    			} else {
    				json = HttpsUtil.execute(url, HttpsUtil.Method.POST, requestBodyList, null, timeoutMillis, false);
    			}
    			
    			// A null response is turned into an exception so it falls into the same catch and
    			// the method returns null.
    			if(json == null)
    				throw new Exception();
    			
            	resultMap = Collections.unmodifiableMap(SimpleJsonParser.json2Map(json));    	        
            } catch (Exception e) {
            	Log.e(TAG, "Fail to get response from the Shop server.", e);
            }
		}
		
		return resultMap;
	}
	
	/**
	 * The action string is appended directly to the gateway URL, so it must carry its own path
	 * separator; only storeAddInfo goes in the body and no ticket is sent. Null results follow the
	 * same rules as requestPaymentServer.
	 */
	public Map<String, Object> requestStoreGatewayServer(String storeId, long orderSeq, String storeAddInfo, String action, int timeoutMillis){
		Map<String, Object> resultMap = null;
		
		if(mLncPaymentInfo != null){
			// Request Parameter 설정
			Map<String, String> paramMap = new HashMap<String, String>();
			// Register parameters.
            try {
				paramMap.put("memberNo", String.valueOf(HSPCore.getInstance().getMemberNo()));
			  
				if (storeId.equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
					paramMap.put("gameNo", String.valueOf(10123));
				} else {
					paramMap.put("gameNo", String.valueOf(HSPCore.getInstance().getGameNo()));	
				}

				paramMap.put("orderSeq", String.valueOf(orderSeq));
				paramMap.put("storeId", storeId);			
				
            } catch (Exception e) {
            	Log.e(TAG, "Fail to add parameters cuz of MobileIxrorio", e);
            	return resultMap;
            }
            
            String url;
			try {
				url = StringUtil.makeRequestURLString(new StringBuilder().append(mLncPaymentInfo.getStoreGatewayServerUrl()).append(action).toString(), paramMap);
				Log.d(TAG, "url : " + url);
    	        
    			List<NameValuePair> requestBodyList = new ArrayList<NameValuePair>();    			
    			requestBodyList.add(new BasicNameValuePair("storeAddInfo", storeAddInfo));
    			    			
    			String json = null;
    			if (url.startsWith("https")) {
    				json = HttpsUtil.execute(url, HttpsUtil.Method.POST, requestBodyList, null, timeoutMillis, true);
    			} else {
    				json = HttpsUtil.execute(url, HttpsUtil.Method.POST, requestBodyList, null, timeoutMillis, false);
    			}
    			
    			if(json == null)
    				throw new Exception();
    			
    			resultMap = Collections.unmodifiableMap(SimpleJsonParser.json2Map (json));    	        
            } catch (Exception e) {
            	Log.e(TAG, "Fail to get response from the StoreGateway server.", e);
            }
		}
		
		return resultMap;
	}
	
	
	/**
	 * Uses a fixed 20000 ms timeout and no request body. Unlike the two methods above it does not
	 * test mLncPaymentInfo, so a null info throws while building the URL and the catch returns
	 * null.
	 */
	public Map<String, Object> requestSendState(long orderSeq, String txLevel, String addInfo){
		Map<String, Object> resultMap = null;
		
		// Request Parameter 설정
		Map<String, String> paramMap = new HashMap<String, String>();

		try {
			long memberNo = HSPCore.getInstance().getMemberNo();
			// The check value is the MD5 of memberNo, the literal salt and orderSeq joined
			// together; memberNo 100 and orderSeq 5 hash the string "100SEND_STATE_SALT5".
			String gameNoByString = SecurityUtil.makeMD5(new StringBuilder().append(memberNo).append("SEND_STATE_SALT").append(orderSeq).toString());
			
			paramMap.put("memberNo", String.valueOf(memberNo));
			paramMap.put("orderSeq", String.valueOf(orderSeq));
			paramMap.put("encryptedString", gameNoByString);
			paramMap.put("txLevel", txLevel);
			// A null addInfo makes the encoder throw, which returns null before any request is
			// sent.
			paramMap.put("addInfo", URLEncoder.encode(addInfo));
		} catch(Exception e) {
			Log.e(TAG, "Fail to add parameters cuz of MobileIxrorio", e);
			return resultMap;
		}
	            
        String url;
		try {
			url = StringUtil.makeRequestURLString(new StringBuilder().append( mLncPaymentInfo.getStoreGatewayServerUrl()).append("/sendStatus.nhn").toString(), paramMap);
			Log.d(TAG, "url : " + url);
			
			String json = null;
			if (url.startsWith("https")) {
				json = HttpsUtil.execute(url, HttpsUtil.Method.POST, null, null, 20*1000, true);
			} else {
				json = HttpsUtil.execute(url, HttpsUtil.Method.POST, null, null, 20*1000, false);
			}
	        	
			if(json == null)
				throw new Exception();
	    			
	        resultMap = Collections.unmodifiableMap (SimpleJsonParser.json2Map (json));    	        
	    } catch (Exception e) {
	    	Log.e(TAG, "Fail to get response from the StoreGateway server.", e);
	    }
		
		return resultMap;
	}
	
	/**
	 * Sends every saved record one after another on the calling thread; restoreTransaction runs it
	 * on the pool, and one record's failure is caught inside processSendState and does not stop
	 * the rest.
	 */
	private void sendStateList(){		
		try {
			List<PurchaseState> purchaseStateList = PaymentDBManager.getInstance().selectAllPurchaseState(mActivity);
			Log.d(TAG, "purchaseStateList size: " + purchaseStateList.size());
			
			for(PurchaseState purchaseState : purchaseStateList) {
				processSendState(purchaseState);
			}			
		} catch(Exception e) {
			Log.e(TAG, "recordPurchaseHistory Exception", e);
		}		
	}
	
	/**
	 * Records with orderSeq 0 or less are skipped. Status 0 deletes the row by orderSeq and level,
	 * any other status updates it for a later retry, and a null response leaves the row unchanged.
	 */
	public void processSendState(PurchaseState purchaseState) {
		try{			
			if (purchaseState.getOrderSeq() > 0) {
			    Map<String, Object> resultMap = getInstance().requestSendState(purchaseState.getOrderSeq(), purchaseState.getTxLevel(), purchaseState.getAddInfo());
			    
				if(resultMap == null){
					Log.e(TAG, "requestSendState response is null");
				} else {				
					// The status must come back as a Long; a missing or differently typed status
					// throws and is only logged.
					int status = ((Long) resultMap.get("status")).intValue();
					String msg = (String) resultMap.get("msg");

					Log.d(TAG, "status : " + status);
					Log.d(TAG, "message : " + msg);
					
					if(status == 0){
						//성공이면 DB 지움
						PaymentDBManager.getInstance().deletePurchaseState(mActivity, purchaseState.getOrderSeq(), purchaseState.getTxLevel());
					} else {
					//실패면 DB업데이트	
						PaymentDBManager.getInstance().updatePurchaseState(mActivity, purchaseState, purchaseState.getTxLevel(), true);
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "processSendState Exception", e);
		}
	}	
	
	/**
	 * 결제 처리전 또는 결제취소 상태의 미체결 결제건을 복귀한다.
	 * 
	 * @param activity 			구매가 진행될 액티비티의 레퍼런스
	 */
	public boolean restoreTransaction(Activity activity){
		// Always queues the upload of saved states. It returns true without a store restore when
		// the last purchase succeeded or the store id is neither GOOGLE_CHECKOUT nor
		// GOOGLE_CHECKOUT_SOFTBANK; otherwise the GooglePurchase restore decides the result.
		mActivity = activity;
		
		HSPThreadPoolManager.execute(new Runnable() {
			public void run() {
				sendStateList();							
			}
		});
		
		if (PaymentStateMachine.getPaymentState() == PaymentStateMachine.PaymentState.SUCCESS || !(mStoreId.equals(StoreId.GOOGLE_CHECKOUT.getValue()) || mStoreId.equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())))
			return true;
		else
			return GooglePurchase.getInstance().restoreTransaction(activity);			
	}

	public Activity getActivity() {
		return mActivity;
	}

	public void setActivity(Activity activity) {
		this.mActivity = activity;
	}

	/**
	 * 라이브러리가 Release/Test 버전인지 확인한다.
	 * 
	 * @return
	 */
	private boolean isReleaseVersion(){
		// Looks up a static no-argument isReleaseVersion method by reflection; a missing class, a
		// missing method or a failed invoke each leave the answer false.
		boolean isReleaseVersion = false;
		Class<?> libraryInfoClass = null;
		Method method = null;
		
		try {
			libraryInfoClass = Class.forName("com.ixrorio.hsp.payment.LibraryInfo");
		} catch (ClassNotFoundException e) {
			// 은닉
		}
		
		if (libraryInfoClass != null) {
			try {
				method = libraryInfoClass.getMethod("isReleaseVersion");
			} catch (NoSuchMethodException e) {
				// no such method
			}
		}
		
		if (method != null) {
			try {
				isReleaseVersion = (Boolean) method.invoke(null);
			} catch (IllegalArgumentException e) {
				// 은닉
			} catch (IllegalAccessException e) {
				// 은닉
			} catch (InvocationTargetException e) {
				// 은닉
			}
		}
		
		return isReleaseVersion;		
	}

	/**
	 * 현재 네트웍 상태, 라이브러리 상태를 파악해 결제를 시작할 수 있는 상태인지 체크한다 
	 * @param transactionId
	 * @param activity
	 * @param callbackParam
	 * @param apiType
	 * @param showAlertDialog
	 * @return
	 */
	private boolean checkStatusAvailable(long transactionId, Activity activity, Object callbackParam, ApiType apiType, boolean showAlertDialog){
		// Runs three checks in order: network, payment info, then (only for purchase paths showing
		// alerts on the KOREA_T_STORE id) a match between library build and server. None of these
		// failures is reported to the server, and an exception returns false without any callback.
		boolean result = false;
		
		try {
			// Check Network..and Library Status
			if (NetworkUtil.isNetworkConnected() == false){
				processCallback(transactionId, apiType, callbackParam, 528384, "Network unavailable.", ResourceUtil.getString("hsp.payment.err.msg.network.timeout"), null, false, showAlertDialog);
				return result;
			} else if (initLncInfo() == false){
				processCallback(transactionId, apiType, callbackParam, 528387, ResourceUtil.getString("hsp.payment.err.msg.lib.init"), ResourceUtil.getString("hsp.payment.err.msg.exception"), null, false, showAlertDialog);
				return result;
			} else {
				// T-Store 라이브러리의 테스트/Release 버전과 서버 환경 일치 여부 체크
				if(showAlertDialog && mStoreId.equals(StoreId.KOREA_T_STORE.getValue())){
					// An "alpha" payment URL needs a non-release library and any other URL needs a
					// release one; for example an alpha URL with a release library fails with the
					// first message.
					boolean flag = mLncPaymentInfo.getPaymentServerUrl().contains("alpha");
					
					if(flag && isReleaseVersion()){
						processCallback(transactionId, apiType, callbackParam, 528387, ResourceUtil.getString("hsp.payment.err.msg.lib.init"), "This T-Store library is for the released service!!\nChange the library for the TEST!!", null, false, showAlertDialog);
						return false;
					} else if(!flag && !isReleaseVersion()){
						processCallback(transactionId, apiType, callbackParam, 528387, ResourceUtil.getString("hsp.payment.err.msg.lib.init"), "This T-Store library is for the TEST!!\nChange the library for the released service!!", null, false, showAlertDialog);
						return false;
					}
				}
				
				result = true;
			}
		} catch (Exception e) {
			Log.e(TAG, "Fail to check Status Available.", e);
		}
		
		return result;
	}

	/**
	 * 현재 사용자가 로그인 되어있는지 확인한다.
	 * 
	 * @param transactionId
	 * @param activity
	 * @param callbackParam
	 * @param apiType
	 * @param showAlertDialog
	 * @return
	 */
	private boolean checkLoginSession(long transactionId, Activity activity, Object callbackParam, ApiType apiType, boolean showAlertDialog){
        // Any state other than HSP_STATE_ONLINE fails with 524292 and a server report. Only the
        // error message changes for a Japanese locale; the alert text comes from the same
        // resource.
        boolean result = false;
        
        try {
        	// Check Player State
            if (HSPService.getInstance().getHSPState() != HSPState.HSP_STATE_ONLINE) {
    	        Log.d(TAG, "HSP State : " + HSPService.getInstance().getHSPState().name());

    	        if (HSPLocaleUtil.isJapan()) {
    				processCallback(transactionId, apiType, callbackParam, 524292, "アイテム購入", ResourceUtil.getString("hsp.payment.err.msg.not.login"), null, true, showAlertDialog);
    			} else {
    				processCallback(transactionId, apiType, callbackParam, 524292, "Login Error", ResourceUtil.getString("hsp.payment.err.msg.not.login"), null, true, showAlertDialog);
    			}
            } else {
            	result = true;
            }
		} catch (Exception e) {
			Log.e(TAG, "Fail to check Login Session.", e);
		}
        
        return result;
	}

	/**
	 * LNC(Launching Server) 로 부터 결제 관련 정보를 받아 체크 및 초기화한다.
	 * 단, 한국 로케일인 경우에만 Billing Server 정보가 필요하다.
	 *
	 * @return 필요한 정보를 모두 얻었다면 true 반환
	 */
	private boolean initLncInfo(){
		// Reloads mLncPaymentInfo on every call. Payment and gateway URLs are always required, and
		// a billing URL only under the KR locale; for example KR with a null billing URL returns
		// false even when the other two are present.
		mLncPaymentInfo = getLncInfo();
		
		if(	mLncPaymentInfo == null ||
			(HSPCore.getInstance().getConfiguration().getLocale().equals(HSPConfiguration.HSP_LOCALE_KR) && mLncPaymentInfo.getBillingServerUrl() == null) ||
			mLncPaymentInfo.getPaymentServerUrl() == null ||
			mLncPaymentInfo.getStoreGatewayServerUrl() == null) {
			return false;
		}		
		return true;
		
	}

	/**
	 * LNC 에서 설정한 HSP_PAYMENT_INFO 정보를 얻어올 수 없는 경우 null 이 반환될 수 있다.
	 * 
	 * @return 결제 관련 LNC 정보, 얻을 수 없으면 null
	 */
	private LncPaymentInfo getLncInfo(){

		// Builds the payment info from the launch server map; any exception while reading it, such
		// as a non-string URL value, makes the whole result null.
		try {
			// paymentInfoMap 를 얻는다.
		    Map<String, Object> paymentInfoMap = LncInfoManager.getPaymentInfoMap();
		    if(paymentInfoMap == null){
		    	Log.d(TAG, "paymentInfoMap is null.");
		    	return null;
		    }
			// 상점 서버 URL 얻어오기
		    String paymentServerUrl = (String)paymentInfoMap.get("shopServerUrl");
		    
			// Billing 서버 URL 얻어오기
		    String billingServerUrl = (String)paymentInfoMap.get("billingServerUrl");

		    // StoreGateway 서버 URL 얻어오기
		    String storeGatewayServerUrl = (String)paymentInfoMap.get("storeGatewayUrl");
			
			// 구글 체크아웃 구매 타임아웃 설정 정보 얻기
			long googleCheckoutPurchaseTimeout = 20*1000;
			
			try{
				// A missing or non-numeric timeout entry leaves the default of 20000 ms.
				googleCheckoutPurchaseTimeout = Long.parseLong((String)paymentInfoMap.get("googleCheckoutPurchaseTimeout"));
			}catch (Exception e) {
				Log.e(TAG, "Not exists googleCheckoutPurchaseTimeout info", e);
			}
			
			// 점검 정보
			List<Map<String, Object>> maintenanceList = null;
			try{
				Map<String, Object> maintenanceInfo = (Map<String, Object>)paymentInfoMap.get("maintenanceInfo");
				if(maintenanceInfo != null)
					maintenanceList = (List<Map<String, Object>>)maintenanceInfo.get("maintenances");
			}catch (Exception e) {
				Log.e(TAG, "Not exists maintenances info", e);
			}
			
			boolean isOutOfServiceStore = false;
			String unavailableServiceInfo = "";
			
			if (maintenanceList != null && maintenanceList.size() != 0){
				Log.d(TAG, "점검 정보 size : " + maintenanceList.size());
				// The configured store id is upper-cased and matched as a substring of each
				// maintenance type, so id "ab" becomes "AB" and matches a type "AB,CD".
				String storeId = HSPCore.getInstance().getConfiguration().getStoreId().toUpperCase();
						
				for(Map<String, Object> maintenanceData : maintenanceList){
					Log.d(TAG, "maintenanceData (type ) : " + (String)maintenanceData.get("type"));
					// A null type throws here and makes getLncInfo return null; when several
					// entries match, the last one's reason is kept.
					if(((String)maintenanceData.get("type")).contains(storeId)){
						isOutOfServiceStore = true;
						unavailableServiceInfo = (String)maintenanceData.get("reason");
					}
				}
			} else {
				isOutOfServiceStore = false;
			}

			// LncInfo Logging
			Log.d(TAG, "Payment Server URL : " + paymentServerUrl);
			Log.d(TAG, "Billing Server URL : " + billingServerUrl);
			Log.d(TAG, "StoreGateway Server URL : " + storeGatewayServerUrl);
			Log.d(TAG, "googleCheckoutPurchaseTimeout : " + googleCheckoutPurchaseTimeout);
			Log.d(TAG, "isOutOfServiceStore : " + isOutOfServiceStore);
			Log.d(TAG, "detailMessage : " + unavailableServiceInfo);
			
		    return new LncPaymentInfo(paymentServerUrl, billingServerUrl, storeGatewayServerUrl, googleCheckoutPurchaseTimeout, isOutOfServiceStore, unavailableServiceInfo);
		    
		} catch (Exception e) {
			Log.e(TAG, "Billing Server Info parsing error");
		}

		return null;
	}
	
	/**
	 * Appends the code in parentheses unless it is zero, so "Login Error" with 524292 would read
	 * "Login Error(524292)". Any dialog still showing is cancelled before the new one, which can
	 * only be closed with its confirm button.
	 */
	private void showAlertDialog(final Activity activity, final String state, final int errorCode){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				StringBuffer msg = new StringBuffer();
				
				if(errorCode != 0)
					msg.append(state).append("(").append(errorCode).append(")");
				else
					msg.append(state);
				
				AlertDialog.Builder dialog = null;
				
				dialog = new AlertDialog.Builder(activity).setTitle(ResourceUtil.getString("hsp.payment.title.dialog.purchase")).setMessage(msg.toString())
				.setPositiveButton(ResourceUtil.getString("hsp.payment.btn.confirm"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).setCancelable(false);
				
				if(alertDialog != null && alertDialog.isShowing()) {
					alertDialog.cancel();
					Log.d(TAG, "AlertDialog finished.");
				}
				
				alertDialog = dialog.show();
				
			}
		});
	}

	/**
	 * Changes only the id used in later comparisons; the store actions picked in the constructor
	 * stay as they are.
	 */
	public void setStoreId(String storeId) {
		this.mStoreId = storeId;
	}

	/**
	 * 초기화된 LncInfo 제공 메소드
	 */
	public LncPaymentInfo getLncPaymentInfo() {
		return mLncPaymentInfo;
	}

	/**
	 * Replaced again on the next initLncInfo call, so a value set here lasts only until the next
	 * check or error report.
	 */
	public void setLncPaymentInfo(LncPaymentInfo lncPaymentInfo) {
		this.mLncPaymentInfo = lncPaymentInfo;
	}
	
	/**
	 * StoreGateway 서버에 자신의 잔액을 요청하여 그 결과를 반환한다.
	 * @return 자신의 잔액, 통신실패 또는 빈응답인 경우 '-1' 반환
	 */
	public Integer getBalance(){
		
		// -1 is returned when the payment info is missing, the response is null, the status is not
		// a Long or not 0, or the balance does not fit an int; for example a balance of 3000000000
		// makes Integer.valueOf throw and gives -1.
		Integer res = -1;
		
		if(mLncPaymentInfo == null)
			return res;
		
		Map<String, String> inputMap = new HashMap<String, String>();
		inputMap.put("memberNo", String.valueOf(HSPCore.getInstance().getMemberNo()));
		// The store id is always the literal "SB", whatever the configured store.
		inputMap.put("storeId", "SB");
		String url = mLncPaymentInfo.getStoreGatewayServerUrl();
		
		Map<String, Object> map = getBalanceServerInfoMap (url, inputMap);		
		
		if(map == null)
			return res;
		
		Log.d(TAG, "getBalanceServerInfoMap" + map.toString());
		
		Object ResultCode = map.get("status");
		Long status = null;
		if(ResultCode == null || !(ResultCode instanceof Long)){
			return res;
		} else {
			status = (Long)map.get("status");
		}
	    if(status != null && status == 0) {
	    	Long balance = (Long) map.get("balance");
	    	
	    	try {
				res = Integer.valueOf(balance.toString());
			} catch (IllegalArgumentException e) {
				res = -1;
			}	    	
	    } else {
			res = -1;
		}
		
		return res;
	}

	/**
	 * Builds the query by hand without URL encoding, with '?' before the first pair and '&' before
	 * the rest. For example memberNo 7 and storeId SB give
	 * ".../ggsb/getBalance.nhn?memberNo=7&storeId=SB", though HashMap order may swap the pairs;
	 * any failure returns null.
	 */
	private Map<String, Object> getBalanceServerInfoMap (String ServerUrl, Map<String, String> inputMap) {
        Map<String, Object> map = null;

        StringBuilder url = new StringBuilder();
        url.append(ServerUrl).append("/ggsb/getBalance.nhn");
        boolean isInit = true;
        for (Map.Entry<String, String> e : inputMap.entrySet()) {
            if (isInit) {
                isInit = false;
                url.append('?');
            }
            else {
                url.append('&');
            }
            url.append(e.getKey()).append('=').append(e.getValue());
        }

        Log.i(TAG, "HTTP request url = " + url.toString());
		
		String json;
        try {
        	json = HttpsUtil.execute(url.toString(), true);
        	
        	map = Collections.unmodifiableMap(SimpleJsonParser.json2Map(json));
            Log.i(TAG, map.toString());
        } catch (Exception e) {
            Log.w(TAG, "Fail to get launching server data", e);
        }

        return map;
	    
	}

}
