package com.ixrorio.hsp.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.ixrorio.hsp.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 *  HSP UI에서 사용하는 Dialog를 생성하는 클래스
 */
public final class DialogManager {

    private static final String TAG = "DialogFactory";

    // AlertDialog 및 ProgressDialog 의 동기화를 위한 객체
    private static final Object lock = new Object[0];

    // ProgressDialog가 Timeout 될 시간. millisecond 단위
    private static final long PROGRESS_TIMER_DELAY_TIME = 10000L;

    /**
     * One shared instance stands in for any null button listener, so a button click only closes
     * the dialog.
     */
    private static final OnClickListener dummyListener = new DummyListener();

    private static AlertDialog mAlertDialog;
    private static ProgressDialog mProgressDialog;

    // ProgressDialog를 자동으로 해제해주기 위한 timer 객체
    private static Timer progressTimer = null;

    // Progress dialog가 중복해서 생성된 횟수
    private static int progressDialogCount = 0;


    private DialogManager() {
    }

    /**
     * ProgressDialog와 AlertDialog를 모두 닫는다.
     */
    public static void closeDialog() {
        closeProgressDialog();
        closeAlertDialog();
    }

    /**
     * ProgressDialog를 닫는다.<br>
     * invalid handle 에러를 방지하기 위하여 main UI thread에서 실행된다.
     */
    public static void closeProgressDialog() {
        // Show and close calls nest. Each showProgressDialog adds one to the count, and the dialog
        // stays up until the matching last close. For example, three shows followed by closes take
        // the count 3 → 2 → 1 → 0, and only the third close dismisses the dialog. A close with a
        // count of 0 or 1 resets everything.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    Log.v(TAG, "closeProgressDialog() START: " + progressDialogCount);
                    if (progressDialogCount > 1) {
                        progressDialogCount--;
                    } else {
                        closeAllProgressDialog();
                    }
                    Log.v(TAG, "closeProgressDialog() END: " + progressDialogCount);
                }
            }
        });
    }

    /**
     * 나눠서 생성된 progress dialog들을 모두 닫는다.
     */
    public static void closeAllProgressDialog() {
		// This method takes no lock and is not posted to the UI thread. Callers in this class
		// already hold the lock. It also runs on the Timer thread from ProgressTimerTask.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
            Log.v(TAG, "closeAllProgressDialog() : close progress dialog");
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        // The count is reset to 0 no matter how many shows are pending. Later unmatched close
        // calls then only repeat this reset.
        progressDialogCount = 0;

        // Cancelling the timer keeps a stale timeout from firing later.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * AlertDialog를 닫는다.<br>
     * invalid handle 에러를 방지하기 위하여 main UI thread에서 실행된다.
     */
    public static void closeAlertDialog() {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    Log.v(TAG, "closeAlertDialog() START");
                    if (mAlertDialog != null && mAlertDialog.isShowing()) {
                        Log.v(TAG, "closeAlertDialog() : close alser dialog");
                        mAlertDialog.dismiss();
                    }
                    mAlertDialog = null;
                    Log.v(TAG, "closeAlertDialog() END");
                }
            }
        });
    }

    /**
     * Progress dialog를 보여준다. (title=null, message="hsp.common.progress.message" 항목의 값, cancelable=true)
     *
     * @see com.ixrorio.hsp.ui.DialogManager#showProgressDialog(String, String, boolean)
     */
    public static void showProgressDialog() {
        showProgressDialog(null, ResourceUtil.getString("hsp.common.progress.message"), true);
    }

    /**
     * Progress dialog를 보여준다. (cancelable=true)
     *
     * @param title   - Progress dialog의 title
     * @param message - Progress dialog의 message
     * @see com.ixrorio.hsp.ui.DialogManager#showProgressDialog(String, String, boolean)
     */
    public static void showProgressDialog(String title, String message) {
        showProgressDialog(title, message, true);
    }

    /**
     * Progress dialog를 보여준다.<br>
     * invalid handle 에러를 방지하기 위하여 main UI thread에서 실행된다.
     *
     * @param title      - Progress dialog의 title
     * @param message    - Progress dialog의 message
     * @param cancelable - Progress dialog의 cancelable 여부
     */
    public static void showProgressDialog(final String title, final String message, final boolean cancelable) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    Log.v(TAG, "showProgressDialog() START: " + progressDialogCount);
                    // The count rises even when an alert blocks the progress dialog, so every show
                    // still needs one matching close.
                    progressDialogCount++;
                    // While an alert dialog is showing, no progress dialog and no timeout timer
                    // are started.
                    if (mAlertDialog == null || !mAlertDialog.isShowing()) {
                        if (progressTimer != null) {
                            progressTimer.cancel();
                        }

                        // The 10 s timeout is restarted on every show, so it counts from the most
                        // recent show. A new Timer is created each time.
                        progressTimer = new Timer();
                        progressTimer.schedule(new ProgressTimerTask(), PROGRESS_TIMER_DELAY_TIME);
                        // An already showing dialog is reused, so the title, message and
                        // cancelable flag of nested calls are ignored.
                        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                            Activity activity = ResourceUtil.getActivity();
                            // If there is no activity, no dialog appears, but the count and timer
                            // are still set.
                            if (activity != null) {
                                mProgressDialog = new ProgressDialog(activity);
                                if (title != null) {
                                    mProgressDialog.setTitle(title);
                                }

                                if (message != null) {
                                    mProgressDialog.setMessage(message);
                                }
                                mProgressDialog.setCancelable(cancelable);
                                mProgressDialog.show();
                            }
                        }
                    }
                    Log.v(TAG, "showProgressDialog() END: " + progressDialogCount);
                }
            }
        });
    }

    /**
     * Alert Dialog를 main UI thread에서 보여준다.
     */
    public static void showAlertDialog(final AlertDialog.Builder builder) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    Log.v(TAG, "showAlertDialog()");
                    // The field is replaced without dismissing any alert it held before.
                    mAlertDialog = builder.show();
                    Log.v(TAG, "showAlertDialog() END");
                }
            }
        });
    }

    /**
     * OK 버튼을 가진 Alert Dialog를 보여준다. (OK 버튼 string=android.R.string.ok 항목의 값)
     *
     * @param message  -  Dialog의 message
     * @param listener - ok 버튼을 click했을 때 callback되는 리스너
     */
    public static void showAlertDialogWithOkButton(String message, OnClickListener listener) {
        showAlertDialogWithOkButton(null, message, null, listener);
    }

    /**
     * OK 버튼을 가진 Alert Dialog를 보여준다. (OK 버튼 string=android.R.string.ok 항목의 값)
     *
     * @param title    - Dialog의 title
     * @param message  - Dialog의 message
     * @param listener - ok 버튼을 click했을 때 callback되는 리스너
     */
    public static void showAlertDialogWithOkButton(String title, String message, OnClickListener listener) {
        showAlertDialogWithOkButton(title, message, null, listener);
    }

    /**
     * OK 버튼을 가진 Alert Dialog를 보여준다.
     *
     * @param title      - Dialog의 title
     * @param message    - Dialog의 message
     * @param okBtnLabel - OK 버튼의 label (null인 경우 android.R.string.ok 항목의 값)
     * @param listener   - ok 버튼을 click했을 때 callback되는 리스너
     */
    public static void showAlertDialogWithOkButton(final String title, final String message, final String okBtnLabel, final OnClickListener listener) {
        // The builder is prepared on the caller's thread while holding the lock. Only show() is
        // posted to the UI thread.
        synchronized (lock) {
            Log.v(TAG, "showAlertDialogWithOkButton()");
            // The close requests are issued before the show is posted. If progress shows are
            // nested, this drops the count by one instead of dismissing the progress dialog.
            closeDialog();

            Activity activity = ResourceUtil.getActivity();
            if (activity != null) {
                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                if (title != null) {
                    builder.setTitle(title);
                }
                builder.setMessage(message);

                OnClickListener realListener = listener;
                // A null listener is replaced by dummyListener, so the OK button still dismisses
                // the dialog.
                if (listener == null) {
                    realListener = dummyListener;
                }

                final String realOkBtnLabel = okBtnLabel != null ? okBtnLabel : ResourceUtil.getContext().getString(android.R.string.ok);
                builder.setPositiveButton(realOkBtnLabel, realListener);
                // The dialog is not cancelable, so it can only be dismissed through the OK button.
                builder.setCancelable(false);
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (lock) {
                            mAlertDialog = builder.show();
                        }
                    }
                });
            }
        }
    }

    /**
     * OK, Cancel 버튼을 가진 Alert Dialog를 보여준다. (OK, Cancel 버튼의 label 각각 android.R.string.ok, android.R.string.cancel 항목의 값)
     *
     * @param message        - Dialog의 message
     * @param okListener     - ok 버튼을 click했을 때 callback되는 리스너
     * @param cancelListener - cancel 버튼을 click했을 때 callback되는 리스너
     */
    public static void showAlertDialogWithOkCancelButton(String message, OnClickListener okListener, OnClickListener cancelListener) {
        showAlertDialogWithOkCancelButton(null, message, null, okListener, null, cancelListener);
    }

    /**
     * OK, Cancel 버튼을 가진 Alert Dialog를 보여준다. (OK, Cancel 버튼의 label 각각 android.R.string.ok, android.R.string.cancel 항목의 값)
     *
     * @param title          - Dialog의 title
     * @param message        - Dialog의 message
     * @param okListener     - ok 버튼을 click했을 때 callback되는 리스너
     * @param cancelListener - cancel 버튼을 click했을 때 callback되는 리스너
     */
    public static void showAlertDialogWithOkCancelButton(String title, String message, OnClickListener okListener, OnClickListener cancelListener) {
        showAlertDialogWithOkCancelButton(title, message, null, okListener, null, cancelListener);
    }

    /**
     * OK, Cancel 버튼을 가진 Alert Dialog를 보여준다.
     *
     * @param message        - Dialog의 message
     * @param okBtnLabel     - OK 버튼의 label (null인 경우 android.R.string.ok 항목의 값)
     * @param okListener     - ok 버튼을 click했을 때 callback되는 리스너
     * @param cancelBtnLabel - Cancel 버튼의 label (null인 경우 android.R.string.cancel 항목의 값)
     * @param cancelListener - cancel 버튼을 click했을 때 callback되는 리스너
     */
    public static void showAlertDialogWithOkCancelButton(String message, String okBtnLabel, OnClickListener okListener, String cancelBtnLabel, OnClickListener cancelListener) {
        showAlertDialogWithOkCancelButton(null, message, okBtnLabel, okListener, cancelBtnLabel, cancelListener);
    }

    /**
     * OK, Cancel 버튼을 가진 Alert Dialog를 보여준다.
     *
     * @param title          - Dialog의 title
     * @param message        - Dialog의 message
     * @param okBtnLabel     - OK 버튼의 label (null인 경우 android.R.string.ok 항목의 값)
     * @param okListener     - ok 버튼을 click했을 때 callback되는 리스너
     * @param cancelBtnLabel - Cancel 버튼의 label (null인 경우 android.R.string.cancel 항목의 값)
     * @param cancelListener - cancel 버튼을 click했을 때 callback되는 리스너
     */
    public static void showAlertDialogWithOkCancelButton(final String title, final String message, final String okBtnLabel, final OnClickListener okListener, final String cancelBtnLabel, final OnClickListener cancelListener) {
        synchronized (lock) {
            Log.v(TAG, "showAlertDialogWithOkCancelButton()");
            closeDialog();

            Activity activity = ResourceUtil.getActivity();
            if (activity != null) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The dialog is cancelable only when the default cancel label is used. A custom
                // cancel label makes the buttons the only way out.
                if (cancelBtnLabel == null) {
                    builder.setCancelable(true);
                } else {
                    builder.setCancelable(false);
                }

                if (title != null) {
                    builder.setTitle(title);
                }
                builder.setMessage(message);

                // Null listeners fall back to dummyListener, so each button at least dismisses the
                // dialog.
                final OnClickListener realOkListener = okListener != null ? okListener : dummyListener;
                final OnClickListener realCancelListener = cancelListener != null ? cancelListener : dummyListener;

                final String realOkBtnLabel = okBtnLabel != null ? okBtnLabel : ResourceUtil.getContext().getString(android.R.string.ok);
                final String realCancelBtnLabel = cancelBtnLabel != null ? cancelBtnLabel : ResourceUtil.getContext().getString(android.R.string.cancel);

                builder.setPositiveButton(realOkBtnLabel, realOkListener);
                builder.setNegativeButton(realCancelBtnLabel, realCancelListener);
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (lock) {
                            mAlertDialog = builder.show();
                        }
                    }
                });
            }
        }
    }

    /**
     * ProgressDialog를 자동해제하기 위한 timer
     */
    private static class ProgressTimerTask extends TimerTask {
        /**
         * This runs on the Timer's thread 10 s after the latest show. It closes the progress
         * dialog regardless of the nesting count.
         */
        @Override
        public void run() {
            synchronized (lock) {
                Log.d(TAG, "ProgressTimerTask.run(): " + progressDialogCount);
                // closeAllProgressDialog also cancels the timer that is running this task, so its
                // thread ends after this run.
                closeAllProgressDialog();
            }
        }
    }

    /**
     * 버튼 클릭 시 dialog만 닫는 리스너
     */
    private static class DummyListener implements OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
