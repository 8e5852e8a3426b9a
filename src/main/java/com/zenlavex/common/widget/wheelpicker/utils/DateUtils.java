package com.zenlavex.common.widget.wheelpicker.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for the pickers and for "has enough time passed" checks.
 */
public final class DateUtils {
    private static final long[] UNIT_MILLIS = {1000L, 60_000L, 3_600_000L, 86_400_000L};

    private DateUtils() {
    }

    /**
     * Time from timeMillis until now in the given unit: 0 seconds, 1 minutes, 2 hours, 3 days.
     */
    public static float getTimeDifference(long timeMillis, int unit) {
        return (System.currentTimeMillis() - timeMillis) / (float) UNIT_MILLIS[unit];
    }

    /** Whether date falls on today's calendar day. */
    public static boolean isSameDay(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /** Two digits at least: 5 -> "05". */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /** Drops leading zeros: "05" -> "5", "00" -> "0". */
    public static String trimZero(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.replaceFirst("^0+", "");
        return trimmed.isEmpty() && !text.isEmpty() ? "0" : trimmed;
    }
}
