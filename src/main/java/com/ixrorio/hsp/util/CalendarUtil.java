/*
 * Formats the current time or a given instant as fixed-pattern strings, and parses the 14-digit
 * form back into a Date. Each method builds its own SimpleDateFormat, so no formatter instance is
 * shared between calls or threads. All of them use the default locale and time zone. A null date
 * or negative millis gives an empty string; an empty or unparsable 14-digit string gives null.
 */
package com.ixrorio.hsp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CalendarUtil {
    private static final String TAG = "CalendarUtil";
    private static final String TIME_STRING8_FORMAT = "HH:mm:ss";
    /**
     * The 14 in the related method names is the length of this pattern's output, just as HH:mm:ss
     * yields 8 characters for getCurrentTimeString8.
     */
    private static final String DATE_TIME_STRING14_FORMAT = "yyyyMMddHHmmss";
    private static final String DATE_TIME_STRING14_WITH_DELIM_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String PUNISHMENT_DATE_STRING_FORMAT = "yyyy-MM-dd(HH:mm)";

    private CalendarUtil() {
    }

    public static String getCurrentTimeString8() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_STRING8_FORMAT);
        String resultStr = simpleDateFormat.format(Calendar.getInstance().getTime());
        return resultStr;
    }

    public static String getCurrentDateTimeString14() {
        Calendar now = Calendar.getInstance();
        return getDateTimeString14(now.getTime());
    }

    public static String getDateTimeString14(long millis) {
        // Only negative values are rejected; zero is formatted as the epoch in the local time
        // zone.
        if (millis < 0) {
            return "";
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return getDateTimeString14(cal.getTime());
    }

    public static String getDateTimeString14(Date date) {
        if (date == null) {
            return "";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_TIME_STRING14_FORMAT);
        String resultStr = simpleDateFormat.format(date);
        return resultStr;
    }

    public static Date convertString14ToDate(String dateTimeString14) {
        Date date = null;
        // Empty input returns null without attempting a parse, relying on StringUtil.isEmpty.
        if (StringUtil.isEmpty(dateTimeString14)) {
            return date;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_TIME_STRING14_FORMAT);
        // A parse failure is logged and leaves the result null, so callers must check for null.
        try {
            date = simpleDateFormat.parse(dateTimeString14);
        } catch (ParseException e) {
            Log.e(TAG, e.toString(), e);
        }
        return date;
    }

    public static String getCurrentDateTimeString14withDelim() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_TIME_STRING14_WITH_DELIM_FORMAT);
        String resultStr = simpleDateFormat.format(Calendar.getInstance().getTime());
        return resultStr;
    }

    public static String getPunishmentDateString(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PUNISHMENT_DATE_STRING_FORMAT);
        String resultStr = simpleDateFormat.format(date);
        return resultStr;
    }
}
