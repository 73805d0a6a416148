/*
 * Runs one purchase through the IAP library's activity. onCreate reads the order data from the
 * launching intent. When orderSeq is 0 it reports a failure at once; otherwise it configures the
 * library with a TStoreIAPOnClientListener and opens the purchase dialog. Each overridden library
 * entry point turns an exception into a failure callback to PaymentService carrying mTransactionId
 * and mProductId, while the lifecycle overrides only log. On destroy, a cancel callback is sent if
 * the payment state machine is still NONE.
 */
package com.ixrorio.hsp.ui.activity.payment;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLibSetting;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;

/**
 * TStore Payment Activity
 */
public class TStoreIAPActivity extends IAPActivity {

    private static final String  TAG       = "TStoreIAPActivity";

    /**
     * Filled from the intent in onCreate and passed to every callback; if onCreate throws before
     * reading the extras, callbacks carry 0 here and null for mProductId.
     */
    private long            mTransactionId;
    private String          mProductId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // layout XML 적용.
            LinearLayout maniLayout = (LinearLayout)ResourceUtil.getLayout("hsp_payment_translucent");
            setContentView(maniLayout);

            // App Info
            String appId = getIntent().getStringExtra("appId");
            String tid = getIntent().getStringExtra("tid");
            // A missing orderSeq extra defaults to 0, which the check below treats as an order
            // that cannot proceed.
            long orderSeq = getIntent().getLongExtra("orderSeq", 0);

            // TStore Parameter
            mProductId = getIntent().getStringExtra("productId");
            mTransactionId = getIntent().getLongExtra("transactionId", 0);

            // With orderSeq 0 the library is never set up, so no purchase dialog appears and only
            // the failure callback is sent.
            if ( orderSeq == 0 ) {
                PaymentService.getInstance().processCallback( mTransactionId,
                        PaymentService.ApiType.PURCHASE,
                        mProductId,
                        528387,
                        "orderSeq is 0",
                        ResourceUtil.getString("hsp.payment.err.msg.exception"),
                        null,
                        true,
                        true
                );
            } else {
                IAPLibSetting data = new IAPLibSetting();

                data.AppID = appId;
                data.BP_IP = null;
                data.BP_Port = 0;
                // The listener keeps this activity so it can finish it when a dialog is cancelled
                // and read the transaction id when the purchase completes.
                data.ClientListener = new TStoreIAPOnClientListener(this);

                // Called before popPurchaseDlg so the library already has the app id and listener
                // when the dialog opens.
                IAPLibInit(data); // 기본 인증용 데이터 설정.

                // Purchase - 구매결제요청함수: 반환값이 없음.
                popPurchaseDlg(mProductId, null, tid);
            }
        } catch ( Exception e ) {
            // Catches anything thrown while building the screen or starting the library, including
            // a failed layout cast.
            processException(e);
        }
    }

    /**
     * Sends the purchase failure callback with the exception attached, using whatever transaction
     * and product ids onCreate had read by then.
     */
    private void processException(Exception e) {
        PaymentService.getInstance().processCallback( mTransactionId,
                PaymentService.ApiType.PURCHASE,
                mProductId,
                528387,
                "TStoreIAPActivity onCreate exception",
                ResourceUtil.getString("hsp.payment.err.msg.exception"),
                e,
                true,
                true
        );
    }

    /**
     * This and the dialog overrides below call the base method and route any exception to
     * processException, so a library error ends in a reported failure rather than escaping.
     */
    @Override
    protected void goIAPLibProcess() {
        try {
            super.goIAPLibProcess();
        } catch ( Exception e ) {
            processException(e);
        }
    }

    /**
     * Unlike the library overrides, lifecycle exceptions are only logged and send no callback.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
        } catch ( Exception e ) {
            Log.e(TAG, "onResume Exception", e);
        }
    }

    @Override
    protected void popPurchaseDlg(String pID, String pName, String pTID,
            String pBPInfo) {
        try {
            super.popPurchaseDlg(pID, pName, pTID, pBPInfo);
        } catch ( Exception e ) {
            processException(e);
        }
    }

    @Override
    protected void popPurchaseDlg(String pID, String pName, String pTID) {
        try {
            super.popPurchaseDlg(pID, pName, pTID);
        } catch ( Exception e ) {
            processException(e);
        }
    }

    @Override
    protected void popPurchaseDlg(String pID, String pName) {
        try {
            super.popPurchaseDlg(pID, pName);
        } catch ( Exception e ) {
            processException(e);
        }
    }

    @Override
    public void popPurchaseDlg(String pID) {
        try {
            super.popPurchaseDlg(pID);
        } catch ( Exception e ) {
            processException(e);
        }
    }

    @Override
    public void popupJoinDlg() {
        try {
            super.popupJoinDlg();
        } catch ( Exception e ) {
            processException(e);
        }
    }

    @Override
    public void popupYesNoDlg(String msg) {
        try {
            super.popupYesNoDlg(msg);
        } catch ( Exception e ) {
            processException(e);
        }
    }


    @Override
    protected void onPause() {
        try {
            super.onPause();
        } catch ( Exception e ) {
            Log.e(TAG, "onPause Exception", e);
        }
    }

    /**
     * The state check sits in finally so it still runs when the base onDestroy throws.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        } catch ( Exception e ) {
            Log.e(TAG, "onDestroy Fail.", e);
        } finally {
            // A NONE state at destroy time is reported as a user cancel with code 9 and an empty
            // message; both trailing flags are false here, unlike the failure callbacks, which
            // pass true.
            if ( PaymentStateMachine.getPaymentState() == PaymentStateMachine.PaymentState.NONE ) {
                PaymentService.getInstance().processCallback( mTransactionId,
                        PaymentService.ApiType.PURCHASE,
                        mProductId,
                        9,
                        "User Canceled.",
                        "",
                        null,
                        false,
                        false
                );
            }
        }
    }

    /**
     * Read by TStoreIAPOnClientListener when the purchase completes or fails.
     */
    public long getTransactionId() {
        return mTransactionId;
    }

    public String getProductId() {
        return mProductId;
    }

}
