package com.ixrorio.hsp.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * This is utility class that control device.
 */
public final class DeviceController {

    /**
     * One static lock guards both the activity and the input method manager across all static
     * calls.
     */
    private static final Object lock = new Object[0];

    /**
     * Constant Screen orientation is Portrait.
     */
    public static final int ORIENTATION_PORTRAIT = 1;

    /**
     * Constant Screen orientation is Landscape.
     */
    public static final int ORIENTATION_LANDSCAPE = 2;

    /**
     * These constants match the Android Configuration values that getOrientation returns.
     */
    private static HSPUiActivity sHSPUiActivity;
    private static InputMethodManager sImm;

    /**
     * sets the HSPUiActivity to control
     * 
     * @param hspUiActivity
     *            Activity
     */
    static void setActivity(final HSPUiActivity hspUiActivity) {
        synchronized (lock) {
            sHSPUiActivity = hspUiActivity;
            // hspUiActivity must be non-null. The input method manager is taken from the
            // application context.
            sImm = (InputMethodManager) hspUiActivity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    /**
     * removes the controlled HSPUiActivity
     */
    static void removeActivity() {
        synchronized (lock) {
            // Only the activity is cleared. The other methods check it before touching sImm, so
            // the leftover manager goes unused.
            sHSPUiActivity = null;
        }
    }

    /**
     * hardware Back Button enable
     */
    public static void enableBackButton() {
        synchronized (lock) {
            if (sHSPUiActivity != null) {
                sHSPUiActivity.enableBackButton();
            }
        }
    }

    /**
     * hardware Back Button disable
     */
    public static void disableBackButton() {
        synchronized (lock) {
            if (sHSPUiActivity != null) {
                sHSPUiActivity.disableBackButton();
            }
        }
    }

    /**
     * Can check current from screen portrait and landscape orientation
     * 
     * @return ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE, 0 if there is no activity
     */
    public static int getOrientation() {
        synchronized (lock) {
            if (sHSPUiActivity == null) {
                // 0 when no activity is attached. Otherwise the raw Configuration orientation is
                // returned, which may be neither constant.
                return 0;
            }
            return sHSPUiActivity.getResources().getConfiguration().orientation;
        }
    }

    /**
     * Can fix the screen rotation.
     * 
     * @param orient ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
     */
    public static void lockOrientation(final int orient) {
        synchronized (lock) {
            if (sHSPUiActivity != null) {
                sHSPUiActivity.lockOrientation(orient);
            }
        }
    }

    /**
     * Can unfix the fixed screen.
     */
    public static void unlockOrientation() {
        synchronized (lock) {
            if (sHSPUiActivity != null) {
                sHSPUiActivity.unlockOrientation();
            }
        }
    }

    /**
     * Show soft keyboard.
     * 
     * @param view View
     */
    public static void showKeyboard(final View view) {
        synchronized (lock) {
            if (sHSPUiActivity != null) {
                // Flags 0 request the default behaviour of showSoftInput.
                sImm.showSoftInput(view, 0);
            }
        }
    }

    /**
     * Hide soft keyboard.
     */
    public static void hideKeyboard() {
        synchronized (lock) {
            // Without a focused view there is no window token to hide the keyboard from, so
            // nothing happens.
            if (sHSPUiActivity != null && sHSPUiActivity.getCurrentFocus() != null) {
                final View currentFocusView = sHSPUiActivity.getCurrentFocus();
                if (currentFocusView != null) {
                    sImm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
                }
            }
        }
    }
}
