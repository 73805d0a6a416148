/*
 * Maps the display's current rotation to one of three orientation categories. getScreenOrientation
 * asks the activity's window manager for the default display, reads its rotation and picks a
 * ScreenOrientationType, falling back to DEFAULT if anything throws. valueOf(int) turns a type's
 * int value back into the type.
 */
package com.ixrorio.hsp.payment.core;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.ixrorio.hsp.util.Log;

public class ScreenUtil {

    private static final String TAG = "ScreenUtil";

    public enum ScreenOrientationType {

        /**
         * Each value's number equals its position in values(), and valueOf(int) relies on that to
         * look a type up by array index.
         */
        DEFAULT(0), LANDSCAPE(1), PORTRAIT(2);

        private int value;

        private ScreenOrientationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Looks the type up by index, so valueOf(2) returns PORTRAIT, while a negative or
         * too-large number such as 5 returns DEFAULT instead of throwing.
         */
        public static ScreenOrientationType valueOf(int value) {
            ScreenOrientationType[] values = ScreenOrientationType.values();
            if (value < 0 || value >= values.length) {
                return DEFAULT;
            }
            return values[value];
        }
    }

    /**
     * Rotation 0 gives PORTRAIT, and 90 or 270 give LANDSCAPE. Rotation 180, any unlisted value
     * and any exception, such as one from a null activity, give DEFAULT.
     */
    public static ScreenOrientationType getScreenOrientation(Activity activity) {
        ScreenOrientationType screenOrientationType;

        try {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int rotation = display.getOrientation();
            Log.d(TAG, "화면 방향 : " + rotation);
            switch (rotation) {
                case Surface.ROTATION_0:
                    screenOrientationType = ScreenOrientationType.PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    screenOrientationType = ScreenOrientationType.LANDSCAPE;
                    break;
                default:
                case Surface.ROTATION_180:
                    screenOrientationType = ScreenOrientationType.DEFAULT;
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "Failure to get Screen Orientation.");
            screenOrientationType = ScreenOrientationType.DEFAULT;
        }

        return screenOrientationType;
    }
}
