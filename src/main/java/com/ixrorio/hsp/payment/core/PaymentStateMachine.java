package com.ixrorio.hsp.payment.core;

import android.app.Activity;
import android.app.ProgressDialog;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.payment.constant.StoreId;
import com.ixrorio.hsp.payment.model.PurchaseState;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <h1> PaymentStateMachine. </h1>
 * It is a state machine for Payment.
 */
public class PaymentStateMachine {
    
    /**
     * All state is static, shared process-wide, and kept until reset. Only the transaction counter
     * is atomic; the other fields are plain.
     */
    private static final String TAG = "PaymentStateMachine";

    /**
     * getAndIncrement returns the value before the increment, so ids run 0, 1, 2 and are never
     * reused within the process.
     */
    private static final AtomicLong sTransactionId = new AtomicLong(0);

    /**
     * Keyed by transaction id; getCallback removes an entry as it reads it.
     */
    private static Map<Long, Map<Integer, Object>> callbackMap = new HashMap<Long, Map<Integer, Object>>();

    private static List<String> notifyIdList = new ArrayList<String>();

    private static PaymentState paymentState;

    private static boolean isServiceConnected;

    private static ProgressDialog progressDialog;

    private static boolean isShowingProgressDialog;
    
    /**
     * Created eagerly. Each startTimer call replaces it with a new Timer.
     */
    private static Timer timer = new Timer();

    private static Map<Long, PurchaseState> purchaseStateMap = new HashMap<Long, PurchaseState>();

    private static Map<Long, PurchaseState> purchaseStateMapByOrderSeq = new HashMap<Long, PurchaseState>();

    private static long currentOrderSeq;

    private static String currentProductId;

    /**
     * Gets the transaction id.
     * @return the transaction id
     */
    public final static long getTransactionId() {
        return sTransactionId.getAndIncrement();
    }

    /**
     * Gets the payment state.
     * @return the payment state
     */
    public static PaymentState getPaymentState() {
        return paymentState;
    }

    /**
     * Sets the payment state.
     * @param paymentState the new payment state
     */
    public static void setPaymentState(PaymentState paymentState) {
        PaymentStateMachine.paymentState = paymentState;
    }

    /**
     * Gets and removes the callback.
     * @param transactionId the transaction id
     * @return the callback
     */
    public static Map<Integer, Object> getCallback(Long transactionId) {
        // Read and removed together, so a second lookup for the same id returns null.
        Map<Integer, Object> callback = callbackMap.get(transactionId);
        callbackMap.remove(transactionId);
        return callback;
    }

    /**
     * Adds the callback.
     * @param transactionId the request id
     * @param callback the callback
     */
    public static void addCallback(Long transactionId, Map<Integer, Object> callback) {
        callbackMap.put(transactionId, callback);
    }

    /**
     * Removes the all callback.
     */
    public static void removeAllCallback() {
        callbackMap.clear();
    }

    /**
     * Gets the timer.
     *
     * @return the timer
     */
    public static Timer getTimer() {
        return timer;
    }

    /**
     * Sets the timer.
     *
     * @param timer the new timer
     */
    public static void setTimer(Timer timer) {
        PaymentStateMachine.timer = timer;
    }

    /**
     * Cancels the timer.
     */
    public static void cancelTimer() {
        try {
            if(timer != null) {
                Log.d(TAG, "Timer Canceled.");
                timer.cancel();
            }
        } catch (Exception e) {
            Log.e(TAG, "cancelTimer exception : ", e);
        }
    }

    /**
     * Start timer.
     *
     * @param internalRequestId
     *            the unique HSP request id for this request
     * @param timeoutDuration
     *            the timeout duration
     * @param errorCode
     *            error code
     */
    public static void startTimer(final long internalRequestId, long timeoutDuration, final int errorCode) {
        try {
            Log.d(TAG, "*******   starts Timer    *********");
            // On timeout the progress dialog closes and the state resets, which also cancels this
            // timer. For the Softbank store only the current view closes and no callback fires.
            // For other stores a PURCHASE callback gets errorCode and the timeout message, then
            // all views close.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Log.d(TAG, "*******   Timeout : TRUE    *********");

                    DialogManager.closeProgressDialog();
                    PaymentStateMachine.resetState();
                    if (HSPCore.getInstance().getConfiguration().getStoreId()
                            .equals(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
                        Log.d(TAG, "HSPUiLauncher.getInstance().closeCurrentView()");
                        HSPUiLauncher.getInstance().closeCurrentView();
                    } else {
                        Log.d(TAG, "HSPUiLauncher.getInstance().closeAllView()");
                        String msg = ResourceUtil.getString("hsp.payment.err.msg.network.timeout");
                        // Uses the product id current when the timeout fires, not when the timer
                        // started.
                        PaymentService.getInstance().processCallback(internalRequestId, PaymentService.ApiType.PURCHASE,
                                PaymentStateMachine.getCurrentProductId(), errorCode, msg, msg, null, true, true);
                        HSPUiLauncher.getInstance().closeAllView();
                    }
                }
            };
            // A cancelled java.util.Timer cannot schedule again, so a fresh one is made. The old
            // timer is not cancelled here; call cancelTimer first if an earlier timeout must not
            // fire.
            setTimer(new Timer());
            getTimer().schedule(timerTask, timeoutDuration);
        } catch (Exception e) {
            Log.e(TAG, "startTimer exception : ", e);
        }
    }

    /**
     * Start timer.
     *
     * @param timerTask            the internal timerTask settings
     * @param timeoutDuration            the timeout duration
     */
    public static void startTimer(TimerTask timerTask, long timeoutDuration) {
        try {
            Log.d(TAG, "*******   starts Timer    *********");
            setTimer(new Timer());
            getTimer().schedule(timerTask, timeoutDuration);
        } catch (Exception e) {
            Log.e(TAG, "startTimer exception : ", e);
        }
    }

    /**
     * Checks if store is showing progress dialog.
     *
     * @return true or false
     */
    public static boolean isShowingProgressDialog() {
        return isShowingProgressDialog;
    }

    /**
     * Sets true if store is showing progress dialog.
     *
     * @param isShowingProgressDialog
     *            true or false
     */
    public static void setShowingProgressDialog(boolean isShowingProgressDialog) {
        PaymentStateMachine.isShowingProgressDialog = isShowingProgressDialog;
    }

    /**
     * Gets the progress dialog.
     *
     * @return the progressDialog
     */
    public static ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Sets the progress dialog.
     *
     * @param mProgressDialog
     *            the progressDialog to set
     */
    public static void setProgressDialog(ProgressDialog mProgressDialog) {
        PaymentStateMachine.progressDialog = mProgressDialog;
    }

    /**
     * Shows a progress dialog with the given message on a screen of the store application
     *
     * @param activity            store application's activity
     * @param message the message
     */
    public static void showProgressDialog(final Activity activity, final String message) {
        // Posted to the UI thread. A new dialog is created only when none is showing, so repeated
        // calls show one dialog.
        activity.runOnUiThread(new java.lang.Runnable() {
            public void run() {
                try {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = ProgressDialog.show(activity, null, message, true);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "ProgressDialog Showing Error ", e);
                }
            }
        });
    }

    /**
     * Stops the progress dialog.
     *
     * @param activity            store application's activity
     */
    public static void stopProgressDialog(final Activity activity) {
        // The dismissed dialog stays referenced. Because it no longer isShowing, the next
        // showProgressDialog builds a new one.
        activity.runOnUiThread(new java.lang.Runnable() {
            public void run() {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Log.d(TAG, "ProgressDialog Stopped");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "ProgressDialog Stopping Error ", e);
                }
            }
        });
    }

    /**
     * Reset state.
     */
    public static void resetState() {
        // Callbacks, purchase states, notification ids and the product id are left untouched.
        setPaymentState(PaymentState.NONE);
        // -1 is also what getOrderSeq returns for an unknown request id.
        setCurrentOrderSeq(-1);
        setShowingProgressDialog(false);
        if(timer != null) {
            timer.cancel();
        }
    }

    /**
     * Payment state.
     */
    public static enum PaymentState {
        
        /** none. */
        NONE(0),
        
        /** success. */
        SUCCESS(1),
        
        /** fail. */
        FAIL(2);
        
        /** value. */
        public int value;

        /**
         * Instantiates a new payment state.
         * @param e value of PaymentState
         */
        private PaymentState(int e) {
            value = e;
        }
    }

    /**
     * Checks if payment service is connected if true. otherwise, false.
     *
     * @return true, if is service connected
     */
    public static boolean isServiceConnected() {
        return isServiceConnected;
    }

    /**
     * Sets true if service is connected.
     *
     * Sets false if not.
     *
     * @param isServiceConnected
     *            the new service connected
     */
    public static void setServiceConnected(boolean isServiceConnected) {
        PaymentStateMachine.isServiceConnected = isServiceConnected;
    }

    /**
     * Gets the order seq.
     *
     * @return the order seq
     */
    public static long getCurrentOrderSeq() {
        return currentOrderSeq;
    }

    /**
     * Sets the order seq.
     *
     * @param orderSeq
     *            the new order seq
     */
    public static void setCurrentOrderSeq(long orderSeq) {
        currentOrderSeq = orderSeq;
    }

    /**
     * Gets the purchase state map.
     *
     * @return the purchase state map
     */
    public static Map<Long, PurchaseState> getPurchaseStateMap() {
        return purchaseStateMap;
    }

    /**
     * Gets the productId.
     *
     * @return the productId
     */
    public static String getCurrentProductId() {
        return currentProductId;
    }

    /**
     * Sets the productId.
     *
     * @param currentProductId
     *            the new productId
     */
    public static void setCurrentProductId(String currentProductId) {
        PaymentStateMachine.currentProductId = currentProductId;
    }

    /**
     * Gets the purchase state.
     *
     * @param requestId the request Id
     * @return the purchase state
     */
    public static PurchaseState getPurchaseState(Long requestId) {
        return purchaseStateMap.get(requestId);
    }

    /**
     * Gets the purchase state by orderSeq.
     *
     * @param orderSeq the order seq
     * @return the purchase state
     */
    public static PurchaseState getPurchaseStateByOrderSeq(long orderSeq) {
        return purchaseStateMapByOrderSeq.get(orderSeq);
    }

    /**
     * Adds the purchase state.
     *
     * @param purchaseState
     *            the purchase state
     */
    public static void addPurchaseStateByOrderSeq(PurchaseState purchaseState) {

        addPurchaseState(purchaseState);
        // The state is stored under its request id and under its order seq. Set the order seq
        // before this call, since that map is keyed by its current value.
        purchaseStateMapByOrderSeq.put(purchaseState.getOrderSeq(), purchaseState);
    }
    /**
     * Adds the purchase state.
     *
     * @param purchaseState
     *            the purchase state
     */
    public static void addPurchaseState(PurchaseState purchaseState){
        purchaseStateMap.put(purchaseState.getRequestId(), purchaseState);
    }

    /**
     * Sets the purchase state map.
     *
     * @param usingDataMap the using data map
     */
    public static void setPurchaseStateMap(Map<Long, PurchaseState> usingDataMap) {
        // Only the request-id map is replaced; the order-seq map keeps its entries.
        PaymentStateMachine.purchaseStateMap = usingDataMap;
    }

    /**
     * Sets the order seq.
     *
     * @param requestId the request id
     * @param orderSeq the order seq
     */
    public static void setOrderSeq(Long requestId, Long orderSeq) {
        // Only the request-id map is updated here. A state added earlier by order seq stays under
        // its old key in the other map.
        PurchaseState purchaseState = purchaseStateMap.get(requestId);
        if (purchaseState != null) {
            purchaseState.setOrderSeq(orderSeq);
            purchaseStateMap.put(requestId, purchaseState);
        }
    }

    /**
     * Return the order seq.
     *
     * @param requestId the request id
     * @return the order seq
     */
    public static long getOrderSeq(Long requestId) {
        PurchaseState purchaseState = purchaseStateMap.get(requestId);
        if (purchaseState != null) {
            return purchaseState.getOrderSeq();
        }
        return -1;
    }

    /**
     * Gets the notify id list.
     *
     * @return the notify id list
     */
    public static List<String> getNotifyIdList() {
        return notifyIdList;
    }

    /**
     * Sets the notify id list.
     *
     * @param notifyIdList the new notify id list
     */
    public static void setNotifyIdList(List<String> notifyIdList) {
        PaymentStateMachine.notifyIdList = notifyIdList;
    }

    /**
     * Adds the notification id to the processed id list.
     *
     * @param notificationId the notification id
     */
    public static void addNotifyId(String notificationId) {
        // Duplicates are allowed, and this class never removes ids, so the list only grows.
        notifyIdList.add(notificationId);
    }

    /**
     * Checks if notification id list contains the id or not.
     *
     * @param notificationId the notification id
     * @return true if notification id contained in the id list or not.
     */
    public static boolean containProcessedNotificationId(String notificationId) {
        return notifyIdList.contains(notificationId);
    }

    /**
     * finish current opened activity.
     *
     * @param activity            store application's activity
     */
    public static void finishActivity(final Activity activity) {
        // finish runs in this runnable, while stopProgressDialog posts its own runnable, so the
        // dismiss runs after finish has been called.
        activity.runOnUiThread(new java.lang.Runnable() {
            public void run() {
                stopProgressDialog(activity);
                activity.finish();
            }
        });
    }
}
