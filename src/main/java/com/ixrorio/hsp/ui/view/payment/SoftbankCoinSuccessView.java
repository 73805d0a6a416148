/*
 * Shows the success screen after a Softbank coin purchase: the coin count and yen price come from
 * the URI parameters, and the remaining balance is fetched from PaymentService on a background
 * task behind a progress dialog. Creating the view sets PaymentService's coin-success flag, which
 * GoogleCheckoutView.onCreate checks. The OK button updates the purchase record to state 2 and
 * closes this view.
 */
package com.ixrorio.hsp.ui.view.payment;

import android.os.AsyncTask;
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
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;

import java.text.NumberFormat;

public class SoftbankCoinSuccessView extends ContentViewContainer {

    private final String TAG = "SoftbankCoinSuccessView";

    protected ViewGroup mMainView;

    private long mTransationId;
    /**
     * Parsed in onCreate; a missing or non-numeric parameter is ignored, leaving that field and
     * any not yet parsed at 0, so the screen shows 0.
     */
    private long mPrice;
    private long mCoin;
    /**
     * Filled by requestBalancerAsyncTask on its background thread.
     */
    private long mBalance;

    public SoftbankCoinSuccessView(HSPUiUri uri) {
        super(uri);
        PaymentService.getInstance().setCoinSuccessView(true);
        mMainView = (ViewGroup)ResourceUtil.getLayout("hsp_payment_softbank_success_jp");
        setView(mMainView);
    }
    /**
     * Must run after onCreate has parsed price and coin, since it formats them into the labels at
     * once; it ends by opening a progress dialog that requestBalancerAsyncTask closes.
     */
    private void setViewUI(ViewGroup mainView) {
		// OK
		Button btnOK = (Button)mainView.findViewWithTag("hsp.payment.softbank.purchase.success.back");
		btnOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The record is looked up by the current product id parsed as a long; a parse or
				// update error is dropped and the view still closes.
				String orderSeq = PaymentStateMachine.getCurrentProductId();
				try {
	            	PaymentDBManager.getInstance().update(ResourceUtil.getContext(), new PurchaseData(Long.parseLong(orderSeq), 2));
	            } catch (Exception e) {
	            }

				Log.d(TAG, "HSPUiLauncher.getInstance().closeCurrentView()");
				HSPUiLauncher.getInstance().closeCurrentView();
			}
		});

		// 수량 표시
		NumberFormat numberFormat = NumberFormat.getNumberInstance();

		TextView tvProductName = (TextView)mainView.findViewWithTag("hsp.payment.softbank.purchase.success.coin");
		tvProductName.setText(new StringBuilder().append(numberFormat.format(mCoin)).append("枚").toString());
		// 가격 표시
		TextView tvProductPrice = (TextView)mainView.findViewWithTag("hsp.payment.softbank.purchase.success.price");
		tvProductPrice.setText(new StringBuilder().append(numberFormat.format(mPrice)).append("円").toString());

		DialogManager.showProgressDialog();

		// 잔액불러오기
		new requestBalancerAsyncTask().execute("");
    }

	@Override
	protected void onCreate() {
		super.onCreate();

		mTransationId = SoftbankCoinPurchase.getInstance().getTransactionId();

		try {
			// Arguments 값 받기.
			mPrice = Long.parseLong(getUiUri().getParameter("price"));
			mCoin = Long.parseLong(getUiUri().getParameter("coin"));

			Log.d(TAG, "Balance : " + mBalance);
			Log.d(TAG, "Price : " + mPrice);
			Log.d(TAG, "Coin " + mCoin);
		} catch (Exception e) {
		}

		setViewUI(mMainView);
	}

	@Override
	protected void onClose() {
		super.onClose();
	}

	class requestBalancerAsyncTask extends AsyncTask<String, Integer, Long> {
		   @Override
		   protected Long doInBackground(String... params) {

			   mBalance = PaymentService.getInstance().getBalance().intValue();

			   return mBalance;
		   }

		   @Override
		   protected void onPostExecute(Long checkBalance) {
			   DialogManager.closeProgressDialog();

			   // 잔액 표시
			   NumberFormat numberFormat = NumberFormat.getNumberInstance();
			   TextView tvBalance = (TextView)mMainView.findViewWithTag("hsp.payment.softbank.purchase.success.balance");
			   tvBalance.setText(new StringBuilder().append(numberFormat.format(checkBalance)).append("枚").toString());
		   }
	}
}
