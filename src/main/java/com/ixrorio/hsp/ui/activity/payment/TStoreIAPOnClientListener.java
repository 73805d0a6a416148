/*
 * Receives IAP library events for one TStoreIAPActivity. A completed purchase shows a progress
 * dialog and starts a TStoreConfirmOrder task, and every error value is reported to PaymentService
 * as a purchase failure. Each dialog cancel or dismiss finishes the activity, whose onDestroy then
 * reports a cancel while the payment state is still NONE. The query callbacks only log. Product
 * ids come from PaymentStateMachine.getCurrentProductId rather than from the activity.
 */
package com.ixrorio.hsp.ui.activity.payment;

import android.util.Log;

import com.feelingk.iap.IAPLib;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.tstore.task.TStoreConfirmOrder;
import com.ixrorio.hsp.ui.ResourceUtil;

/**
 * TStore Payment Listener
 *
 */
public class TStoreIAPOnClientListener implements IAPLib.OnClientListener {

    private static final String TAG = "TStoreIAPOnClientListener";
    /**
     * The activity that created this listener, used both to finish it and to read its transaction
     * id.
     */
    private TStoreIAPActivity mActivity;

    //생성자로 Activity 전달
    public TStoreIAPOnClientListener(TStoreIAPActivity activity)
    {
        this.mActivity = activity;
    }

    //상품 종류 조회 완료이벤트
    public Boolean onItemQueryComplete() {
        Log.d(TAG, "onItemQueryComplete called.");
        return true;
    }

    //구매 완료이벤트
    public void onItemPurchaseComplete() {
        Log.d(TAG, "onItemPurchaseComplete called.");

        try {
            // 프로그래스 다이얼로그 표시
            PaymentStateMachine.showProgressDialog(mActivity, ResourceUtil.getString("hsp.payment.msg.processing"));
            // The confirm task gets the activity's transaction id but the state machine's current
            // product id, not the activity's mProductId.
            TStoreConfirmOrder confirmTask = new TStoreConfirmOrder(mActivity, mActivity.getTransactionId(), PaymentStateMachine.getCurrentProductId());
            confirmTask.execute();
        } catch ( Exception e ) {
            // If the dialog or task cannot be started, the failure is reported here and the
            // activity is then finished through the state machine.
            PaymentService.getInstance().processCallback( mActivity.getTransactionId(),
                    PaymentService.ApiType.PURCHASE,
                    PaymentStateMachine.getCurrentProductId(),
                    528387,
                    ResourceUtil.getString("hsp.payment.err.msg.exception"),
                    ResourceUtil.getString("hsp.payment.err.msg.give.item.fail"),
                    null,
                    true,
                    true
            );

            PaymentStateMachine.finishActivity(mActivity);
        }

    }

    //IAP조작상 에러 발생 이벤트
    public void onError(int value, int code) {
        try {
            Log.d(TAG, "onError value : "  + value +  " code : " + code);
            // The switch has only a default branch, so every value and code pair is reported the
            // same way, with both numbers in the debug message; the last flag is false here, and
            // the activity is not finished.
            switch (value) {
                default:
                    // 모든 에러 값을 결제 실패로 통보
                    PaymentService.getInstance().processCallback( mActivity.getTransactionId(),
                            PaymentService.ApiType.PURCHASE,
                            PaymentStateMachine.getCurrentProductId(),
                            528387,
                            "TStore onError value : " + value +  ", code : " + code,
                            ResourceUtil.getString("hsp.payment.err.msg.exception"),
                            null,
                            true,
                            false
                    );
                    break;
            }
        } catch ( Exception e ) {
            Log.e(TAG, "onError Exception", e);
        }
    }

    @Override
    public void onDlgAutoPurchaseInfoCancel() {
        Log.d(TAG, "onDlgAutoPurchaseInfoCancel called.");
        // Finishing the activity leads to its onDestroy, which reports a user cancel only if the
        // payment state is still NONE.
        mActivity.finish();
    }

    @Override
    public void onDlgError() {
        Log.d(TAG, "onDlgError called.");
        mActivity.finish();
    }

    @Override
    public void onDlgPurchaseCancel() {
        Log.d(TAG, "onDlgPurchaseCancel called.");
        mActivity.finish();
    }

    @Override
    public void onJoinDialogCancel() {
        Log.d(TAG, "onJoinDialogCancel called.");
        mActivity.finish();
    }

    @Override
    public void onJuminNumberDlgCancel() {
        Log.d(TAG, "onJuminNumberDlgCancel called.");
        mActivity.finish();
    }

    @Override
    public void onPurchaseDismiss() {
        Log.d(TAG, "onPurchaseDismiss called.");
        mActivity.finish();
    }

    /**
     * Query results are logged and otherwise ignored.
     */
    public void onWholeQuery(ItemAuth[] itemAuth) {
        Log.d(TAG, "onWholeQuery called.");
    }

    public void onItemAuthInfo(ItemAuthInfo itemAuth) {
        Log.d(TAG, "onItemAuthInfo called.");
    }

    public void onItemUseQuery(ItemUse itemUse) {
        Log.d(TAG, "onItemUseQuery called.");
    }

}
