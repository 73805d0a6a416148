/*
 * Opens the Softbank coin purchase screen through the HSP UI launcher and reports failure through
 * PaymentService. A lazily created singleton registers four UI URIs when it is constructed, so the
 * purchase URI is already registered by the time purchase looks it up. purchase resets the payment
 * state machine, launches the screen with the product and transaction ids, and keeps the
 * transaction id for getTransactionId. On any failure it sends an error callback and closes either
 * the current view or all views, depending on the configured store id.
 */
package com.ixrorio.hsp.payment.softbankcoin;

import android.app.Activity;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.payment.constant.StoreId;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.core.StoreAction;
import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;

/**
 * @brief 소프트뱅크 거래 매니저
 * 
 */
public class SoftbankCoinPurchase implements StoreAction {

	private static SoftbankCoinPurchase instance = null;

	private long mTransactionId;
	
	private final String TAG  = "GooglePurchase";
	
	private SoftbankCoinPurchase() {
		// Each screen is registered with _topbarShow and _gnbShow set to false; calling
		// releaseInstance and then getInstance runs these registrations again.
		HSPUiFactory.registerUiUri("payment.softbank.purchase", "com.ixrorio.hsp.ui.view.payment.SoftbankCoinView",
				"_topbarShow=false&_gnbShow=false");
		HSPUiFactory.registerUiUri("payment.softbank.purchase.product.success", "com.ixrorio.hsp.ui.view.payment.SoftbankCoinProductSuccessView",
				"_topbarShow=false&_gnbShow=false");
		HSPUiFactory.registerUiUri("payment.softbank.purchase.success", "com.ixrorio.hsp.ui.view.payment.SoftbankCoinSuccessView",
				"_topbarShow=false&_gnbShow=false");
		HSPUiFactory.registerUiUri("payment.softbank.purchase.webview", "com.ixrorio.hsp.ui.view.payment.SoftbankCoinWebView",
				"_topbarShow=false&_gnbShow=false");
	}

	@Override
	public boolean purchase(Activity activity, long transactionId, String productId) {

		boolean result = false;

		try {
			PaymentStateMachine.resetState();

			HSPUiUri token = HSPUiFactory.getUiUri("payment.softbank.purchase");
			token.setParameter("productId", productId);
			token.setParameter("transactionId", String.valueOf(transactionId));

			// Saved before the launch, so the id is kept even when the launch fails.
			mTransactionId = transactionId;

			HSPResult hspResult = HSPUiLauncher.getInstance().launch(token);

			// A failed launch is turned into an exception so that it takes the same error path as
			// any thrown exception.
			if (!hspResult.isSuccess()) {
				throw new Exception();
			}

			result = true;
		} catch (Exception e) {
			PaymentService.getInstance().processCallback(
					transactionId,
					PaymentService.ApiType.PURCHASE,
					productId,
					528387,
					"Fail to open popup.",
					ResourceUtil.getString("hsp.payment.err.msg.exception"),
					e, 
					false,
					true);
			
			// With the GOOGLE_CHECKOUT_SOFTBANK store id only the current view is closed; any
			// other store id closes every open view.
			if( HSPCore.getInstance().getConfiguration().getStoreId().equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
				Log.d(TAG, "HSPUiLauncher.getInstance().closeCurrentView()");
				HSPUiLauncher.getInstance().closeCurrentView();
			} else {
				HSPUiLauncher.getInstance().closeAllView();
			}
		}

		// True only when the screen launched successfully, not when the purchase itself completes.
		return result;
	}
	
	@Override
	public boolean closePaymentService() {
		return false;
	}

	public long getTransactionId() {
		return mTransactionId;
	}

	/**
	 * Synchronized so that concurrent first calls build a single instance; releaseInstance only
	 * drops the reference.
	 */
	public static synchronized SoftbankCoinPurchase getInstance() {
		if (instance == null) {
			instance = new SoftbankCoinPurchase();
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
