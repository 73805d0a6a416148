/*
 * Hosts the HSP UI in an Android activity and passes each lifecycle event to the shared
 * HSPUiLauncher while holding the launcher's lock. On resume it decides whether to restore the UI.
 * When online it checks the login, when suspended it logs in again, and otherwise it resumes only
 * if the current view passes the launcher's launch check; a failed outcome closes every view.
 * Pausing starts the suspend timer, and creating or resuming cancels it. The launcher calls back
 * through the package-private methods to finish the activity, switch the back button on or off, or
 * pin the orientation.
 */
package com.ixrorio.hsp.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.auth.login.HSPLoginService;
import com.ixrorio.hsp.core.HSPInternalState;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.SuspendManager;
import com.ixrorio.hsp.util.Log;

/**
 * Android 플랫폼에서 HSP UI 서비스를 제공하기 위해 사용되는 activity
 */
public final class HSPUiActivity extends Activity {
    private static final String TAG = "HSPUiActivity";

    /**
     * Holds the last lifecycle callback seen; isShow counts CREATED and RESUMED as visible, and
     * INIT, PAUSED and DESTROYED as not.
     */
    private static enum ActivityState {
        INIT, CREATED, RESUMED, PAUSED, DESTROYED;
    }

    /**
     * Same object as the launcher's lock, so these callbacks and any code that synchronizes on the
     * launcher's lock run one at a time.
     */
    private static final Object lock = HSPUiLauncher.getLock();

    /**
     * Null before onCreate, when no launcher instance exists, and after onDestroy or
     * requestDestroy; most callbacks test it before use.
     */
    private HSPUiLauncher mUiLauncher;

    private ActivityState mState = ActivityState.INIT;

    private boolean mBackButtonEnabled = true;

    /**
     * Last orientation passed to the launcher; it starts at 0, so the first portrait or landscape
     * configuration that arrives is always forwarded.
     */
    private int mOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 기존에 수행되고 있던 suspend timer들을 해제한다.
        SuspendManager.cancelAllTimers();

        synchronized (lock) {
            Log.d(TAG, "onCreate()");
            mState = ActivityState.CREATED;
            mUiLauncher = HSPUiLauncher.getInstance();
            if (mUiLauncher == null) {
                // With no launcher there is no UI to host, so the activity ends at once.
                finish();
            } else {
                // This replaces the process-wide default handler once. Uncaught exceptions on
                // threads with no handler of their own are logged and then passed to the previous
                // handler.
                if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtExceptionHandlerImpl)) {
                    Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerImpl());
                }
                int sdkVersion = Build.VERSION.SDK_INT;

                // HONEYCOMB 이상에서는 하드웨어 가속을 사용한다.
                if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
                    // Applied only on API 11 and later, where this window flag exists.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                }
                // Called after mState becomes CREATED, so isShow already returns true while the
                // launcher sets itself up.
                mUiLauncher.onCreateActivity(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 기존에 수행되고 있던 suspend timer들을 해제한다.
        SuspendManager.cancelAllTimers();
        synchronized (lock) {
            Log.d(TAG, "onResume()");
            mState = ActivityState.RESUMED;
            if (HSPCore.getInstance().getState() == HSPState.HSP_STATE_ONLINE) {
                Log.d(TAG, "onResume(): hsp is online");
                // HSP가 온라인인 경우에는 로그인 여부를 확인한다.
                DialogManager.showProgressDialog();
                HSPLoginService.getInstance().checkLoggedIn(new HSPResHandler() {
                    @Override
                    public void onReceive(Object context, HSPResult result, byte[] payload) {
                        boolean isLoggedIn = (Boolean) context;
                        Log.d(TAG, "HSPLoginService.checkLoggedIn() onReceive: " + isLoggedIn);
                        // The progress dialog opened before the check is closed first, whatever
                        // the result, so each show is matched by one close and DialogManager's
                        // nesting count stays balanced.
                        DialogManager.closeProgressDialog();
                        synchronized (lock) {
                            if (mUiLauncher != null) {
                                if (isLoggedIn) {
                                    // 로그인 상태인 경우 HSP UI를 재개한다.
                                    UiThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            synchronized (lock) {
                                                if (mUiLauncher != null) {
                                                    mUiLauncher.onResumeActivity();
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    mUiLauncher.closeAllView();
                                }
                            } else {
                                Log.d(TAG, "onResume(): HSPUiLauncher is null");
                                // The launcher is already released, so there is nothing to resume
                                // and the activity finishes.
                                HSPUiActivity.this.finish();
                            }
                        }
                    }
                });
            } else {
                Log.d(TAG, "onResume(): hsp is offline");
                if (HSPInternalState.isSuspended()) {
                    Log.d(TAG, "onResume(): hsp is suspend");
                    // HSP가 suspend 상태인 경우라면 HSPCore.login()을 수행하여
                    // HSP를 online 시키고 HSP UI를 복귀시킨다.
                    DialogManager.showProgressDialog();
                    boolean isOauthOnly = false;
                    HSPCore.getInstance().login(this, isOauthOnly, new HSPCore.HSPLoginCB() {
                        @Override
                        public void onLogin(HSPResult result, boolean isPlayable) {
                            Log.d(TAG, "HSPCore.login() onLogin: " + result);
                            DialogManager.closeProgressDialog();
                            synchronized (lock) {
                                if (mUiLauncher != null) {
                                    // Unlike the login-check branch, onResumeActivity here runs
                                    // directly on whatever thread delivers onLogin and is not
                                    // posted to the UI thread.
                                    if (result.isSuccess()) {
                                        // 로그인 상태인 경우 HSP UI를 재개한다.
                                        mUiLauncher.onResumeActivity();
                                    } else {
                                        // 모든 UI 정보를 삭제하고 HSP UI 서비스를 종료함.
                                        mUiLauncher.closeAllView();
                                    }
                                } else {
                                    Log.d(TAG, "onResume(): HSPUiLauncher is null");
                                }
                            }
                        }
                    });
                } else {
                    // logout 상태인 경우 현재 view를 실행할 수 있으면 hsp UI를 복귀하고, 아니면 모든 view를 닫는다.
                    Log.d(TAG, "onResume(): hsp is logged out");
                    HSPUiUri uri = ViewHistoryManager.getCurrentView();
                    // With HSP neither online nor suspended, the launcher's check of the current
                    // history entry alone decides between resuming and closing every view.
                    if (mUiLauncher.checkLaunch(uri)) {
                        mUiLauncher.onResumeActivity();
                    } else {
                        mUiLauncher.closeAllView();
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        synchronized (lock) {
            Log.d(TAG, "onPause()");
            mState = ActivityState.PAUSED;
            // finish()가 된 상태가 아닌 경우에만 uilauncher pause 처리를 한다.
            if (!isFinishing()) {
                // The suspend timer starts only for a pause that does not end the activity;
                // onCreate and onResume cancel it if the user comes back.
                mUiLauncher.onPauseActivity();

                // suspend timer를 시작한다.
                SuspendManager.startTimer(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (lock) {
            Log.d(TAG, "onDestroy()");
            mState = ActivityState.DESTROYED;
            if (mUiLauncher != null) {
                mUiLauncher.onDestroyActivity();
                // The launcher is told first and the reference is dropped afterwards, so any later
                // callback sees null; System.gc only asks the runtime for a collection.
                mUiLauncher = null;
                System.gc();
            }
        }

        // Called outside the lock, after the launcher has been released.
        SuspendManager.enableSuspend();
    }

    @Override
    public void onBackPressed() {
        synchronized (lock) {
            Log.d(TAG, "onBackPressed()");
            // super.onBackPressed is never called, so the system default of finishing the activity
            // never runs; the launcher handles back, and presses are ignored while the button is
            // disabled.
            if (mUiLauncher != null && mBackButtonEnabled) {
                mUiLauncher.onBackButtonPressed();
            }
        }
    }

    @Override
    public void onUserInteraction() {
        synchronized (lock) {
            if (mUiLauncher != null) {
                // Android calls this for every touch, key or trackball event, so the launcher sees
                // all user activity.
                mUiLauncher.onUserInteraction();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        synchronized (lock) {
            Log.d(TAG, "onConfigurationChanged()");
            // Changes that keep the same orientation, such as a keyboard change, are not
            // forwarded; a switch from portrait (1) to landscape (2) is forwarded and stored.
            if (mUiLauncher != null && mOrientation != newConfig.orientation) {
                mUiLauncher.updateOrientation(newConfig.orientation);
                mOrientation = newConfig.orientation;
            }
        }
    }

    boolean isShow() {
        synchronized (lock) {
            return (mState == ActivityState.CREATED || mState == ActivityState.RESUMED);
        }
    }

    void requestDestroy() {
        synchronized (lock) {
            // finish only schedules destruction; clearing the launcher right away makes back
            // presses, user interaction and activity results do nothing until then, and onDestroy
            // then skips onDestroyActivity.
            finish();
            mUiLauncher = null;
        }
    }

    void enableBackButton() {
        synchronized (lock) {
            mBackButtonEnabled = true;
        }
    }

    void disableBackButton() {
        synchronized (lock) {
            mBackButtonEnabled = false;
        }
    }

    void lockOrientation(int orientation) {
        synchronized (lock) {
            // Any value other than portrait or landscape leaves the requested orientation as it
            // was; unlockOrientation hands the choice back to the system.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    void unlockOrientation() {
        synchronized (lock) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        synchronized (lock) {
            Log.d(TAG, "onActivityResult: " + requestCode + ", " + resultCode + ", " + data);
            if (mUiLauncher != null) {
                // Results from activities that a view started are sent on to the main view
                // container, which owns the views.
                mUiLauncher.getMainViewContainer().notifyActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private class UncaughtExceptionHandlerImpl implements Thread.UncaughtExceptionHandler {

        /**
         * Captured when the handler is built, which is before onCreate installs it, so this holds
         * the handler that was in place before and not this one.
         */
        private final Thread.UncaughtExceptionHandler mPrevious = Thread.getDefaultUncaughtExceptionHandler();

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Log.e(TAG, "uncaughtException", ex);
            if (mPrevious != null) {
                mPrevious.uncaughtException(thread, ex);
            }
        }

    }
}
