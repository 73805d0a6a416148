/*
 * Success screen shown after a coin purchase. The constructor inflates the layout, and onCreate
 * fills the labels from URI parameters, marks the stored purchase row for the current order with
 * state 2 and reports the purchase through PaymentService.processCallback.
 */
package com.ixrorio.hsp.ui.view.payment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.model.PurchaseData;
import com.ixrorio.hsp.payment.softbankcoin.SoftbankCoinPurchase;
import com.ixrorio.hsp.ui.ContentViewContainer;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;

import java.text.NumberFormat;

public class SoftbankCoinProductSuccessView extends ContentViewContainer {

	private final String TAG = "SoftbankCoinProductSuccessView";

	protected ViewGroup mMainView;

	public SoftbankCoinProductSuccessView(HSPUiUri uri) {
		super(uri);
		// Only the layout is set up here; the labels are filled in onCreate.
		mMainView = (ViewGroup)ResourceUtil.getLayout("hsp_payment_softbank_success_jp");
		setView(mMainView);
	}

	private void setViewUI(ViewGroup mainView) {
		Button btnOK = (Button)mainView.findViewWithTag("hsp.payment.softbank.purchase.success.back");
		// The back button closes every open view, not just this one.
		btnOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
				HSPUiLauncher.getInstance().closeAllView();
			}
		});

		// Uses the default locale's digit grouping; in an English locale, for example, a price of
		// "1500" is shown as "1,500" followed by the suffix.
		NumberFormat numberFormat = NumberFormat.getNumberInstance();

		TextView tvProductName = (TextView)mainView.findViewWithTag("hsp.payment.softbank.purchase.success.coin");
		tvProductName.setText(getUiUri().getParameter("productName"));

		// Price and balance share one try block, so a missing or non-numeric price also leaves the
		// balance unset; the error is only logged.
		try {
			TextView tvProductPrice = (TextView)mainView.findViewWithTag("hsp.payment.softbank.purchase.success.price");
			tvProductPrice.setText(numberFormat.format(Long.parseLong(getUiUri().getParameter("price"))) + "枚");

			TextView tvBalance = (TextView)mainView.findViewWithTag("hsp.payment.softbank.purchase.success.balance");
			tvBalance.setText(numberFormat.format(Long.parseLong(getUiUri().getParameter("balance"))) + "枚");
		} catch (Exception e) {
			Log.e(TAG, "setViewUI exception", e);
		}
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		setViewUI(mMainView);

		// Runs after setViewUI, so the screen is filled even if the database update fails.
		long orderSeq = PaymentStateMachine.getCurrentOrderSeq();
		try {
			// A failed update is logged and does not stop the callback below.
			PaymentDBManager.getInstance().update(ResourceUtil.getContext(), new PurchaseData(orderSeq, 2));
		} catch (Exception e) {
			Log.e(TAG, "update exception", e);
		}

		// Runs on every onCreate, whether or not the database update succeeded.
		PaymentService.getInstance().processCallback(
				SoftbankCoinPurchase.getInstance().getTransactionId(),
				PaymentService.ApiType.PURCHASE,
				PaymentStateMachine.getCurrentProductId(),
				0,
				"",
				"",
				null,
				false,
				false);
	}
}
