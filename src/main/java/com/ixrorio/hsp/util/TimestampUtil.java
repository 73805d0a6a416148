package com.ixrorio.hsp.util;

import android.content.SharedPreferences;

import com.ixrorio.hsp.HSPCore;

public final class TimestampUtil {

    private static final String TAG = "TimestampUtil";

    private static final long INITAIL_TIME = 0;

    /**
     * TimestampUtil Constructor
     */
    private TimestampUtil() {
    }

    // //////////////////////////////////////////////////
    //
    // Notice
    //
    // //////////////////////////////////////////////////
    private static final String KEY_NOTICE;

    static {
        int gameNo = HSPCore.getInstance().getGameNo();
        String gameVersion = HSPCore.getInstance().getGameVersion();

        KEY_NOTICE = "HSP_NOTICE_TIMESTAMP_" + gameNo;
        KEY_LNC_NOTICE = "HSP_LNC_NOTICE_TIMESTAMP_" + gameNo + "_" + gameVersion;
    }

    /**
     * Load Notice Timestamp
     *
     * @return timestamp in timestamp form
     */
    public static String loadNoticeTimeStamp() {
        long timestamp = loadTimestamp(KEY_NOTICE);
        return CalendarUtil.getDateTimeString14(timestamp);
    }

    /**
     * Save Notice Timestamp
     *
     * @param timestamp Timestamp in unixtime
     * @return True if successful, false otherwise.
     */
    public static boolean saveNoticeTimestamp(long timestamp) {
        return saveTimestamp(KEY_NOTICE, timestamp);
    }

    // //////////////////////////////////////////////////
    //
    // Lnc Notice
    //
    // //////////////////////////////////////////////////
    private static final String KEY_LNC_NOTICE;

    /**
     * Load Lnc Notice Timestamp
     *
     * @return timestamp in unixtime
     */
    public static String loadLncNoticeTimestamp() {
        return Long.toString(loadTimestamp(KEY_LNC_NOTICE));
    }

    /**
     * Save Lnc Notice Timestamp
     *
     * @param timestamp Timestamp in unixtime
     * @return True if successful, false otherwise.
     */
    public static boolean saveLncNoticeTimestamp(long timestamp) {
        return saveTimestamp(KEY_LNC_NOTICE, timestamp);
    }

    // //////////////////////////////////////////////////
    //
    // Timestamp
    //
    // //////////////////////////////////////////////////
    /**
     * Load Timestamp
     *
     * @param key Key
     * @return Timestamp in unixtime
     */
    private static long loadTimestamp(String key) {
        SharedPreferences pref = PreferenceUtil.getPreferences();
        long timestamp = pref.getLong(key, INITAIL_TIME);
        Log.i(TAG, "loadTimestamp : " + key + " = " + timestamp);
        return timestamp;
    }

    /**
     * Save Timestamp
     *
     * @param key KEY
     * @param timestamp Timestamp in unixtime
     * @return True if successful, false otherwise.
     */
    private static boolean saveTimestamp(String key, long timestamp) {
        SharedPreferences pref = PreferenceUtil.getPreferences();
        SharedPreferences.Editor editor = pref.edit();
        boolean ret = false;

        if (editor != null) {
            editor.putLong(key, timestamp);
            editor.commit();
            ret = true;
            Log.i(TAG, "saveTimestamp :" + timestamp);
        }

        return ret;
    }
}
