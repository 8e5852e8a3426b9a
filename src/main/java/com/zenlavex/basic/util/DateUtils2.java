/*
 * Formats millisecond timestamps and durations as strings and compares times with today and a
 * daily time window, all in the default time zone through Calendar and SimpleDateFormat.
 * getWeeOfToday supplies the local midnight that isToday and getFriendlyTimeSpanByNow measure
 * against, and generateTime is the shared duration formatter behind change.
 */
package com.zenlavex.basic.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与计算
 */
public class DateUtils2 {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String getDateToString(long millis, String pattern) {
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
        // between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 格式为 yyyy-MM-dd HH:mm:ss */
    public static String millis2String(long millis) {
        return getDateToString(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** (millis1 - millis2) / unit，unit 为毫秒数，如 60000 即按分钟 */
    public static long getTimeSpan(long millis1, long millis2, long unit) {
        // Integer division truncates toward zero: 119999 ms with unit 60000 gives 1.
        return (millis1 - millis2) / unit;
    }

    /** (当前时间 - millis) / unit */
    public static long getTimeSpanByNow(long millis, long unit) {
        return getTimeSpan(System.currentTimeMillis(), millis, unit);
    }

    /** 今天零点的毫秒时间 */
    public static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        // Setting the hour of day to 0 and zeroing minutes, seconds and millis yields local
        // midnight of the current day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static boolean isToday(long millis) {
        long wee = getWeeOfToday();
        // Half-open range, so next midnight already counts as tomorrow.
        return millis >= wee && millis < wee + DAY;
    }

    /**
     * 友好时间：刚刚、x分钟前、x小时前（今天）、昨天 HH:mm，更早为 yyyy-MM-dd；
     * withTime 为 true 时更早的日期也带 HH:mm
     */
    public static String getFriendlyTimeSpanByNow(long millis, boolean withTime) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        // A future time has a negative span, fails this and the next two checks, and is formatted
        // as a full date.
        if (span >= 0 && span < MINUTE) {
            return "刚刚";
        }
        if (span >= 0 && span < HOUR) {
            return span / MINUTE + "分钟前";
        }
        long wee = getWeeOfToday();
        if (millis >= wee && span >= 0) {
            // Example: 3.5 hours ago today shows "3小时前"; a span that crosses midnight fails millis
            // >= wee and goes on to the yesterday check.
            return span / HOUR + "小时前";
        }
        // Yesterday is the 24 hours ending at today's midnight.
        if (millis >= wee - DAY && millis < wee) {
            return getDateToString(millis, "昨天 HH:mm");
        }
        return getDateToString(millis, withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
    }

    /** 播放时长：不足一小时为 mm:ss，否则 HH:mm:ss */
    public static String generateTime(long millis) {
        // Example: 3725000 ms is 3725 s, giving 1 hour, 2 minutes and 5 seconds, shown "01:02:05";
        // 125000 ms shows "02:05".
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }

    /** 秒数时长转 mm:ss，一小时以上为 HH:mm:ss */
    public static String change(int seconds) {
        // Widening to long before multiplying keeps large second counts from overflowing int.
        return generateTime(seconds * 1000L);
    }

    /** 录音/播放已用时长：m:ss，showHour 为 true 时 h:mm:ss */
    public static String getElapseTimeForShow(long millis, boolean showHour) {
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        if (showHour) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", totalSeconds / 3600, totalSeconds / 60 % 60, seconds);
        }
        // Without hours the minutes are not wrapped: 3725000 ms shows "62:05".
        return String.format(Locale.ROOT, "%d:%02d", totalSeconds / 60, seconds);
    }

    /** 剩余秒数转 "x天x小时x分"，withSeconds 为 true 时再加 "x秒"；为 0 的前导单位省略 */
    public static String transToDay(int seconds, boolean withSeconds) {
        // Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, "1天1小时1分1秒"; 125
        // seconds gives "2分". Once days are shown, hours appear even when they are 0.
        int days = seconds / 86400;
        int hours = seconds % 86400 / 3600;
        int minutes = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分");
        if (withSeconds) {
            sb.append(seconds % 60).append("秒");
        }
        return sb.toString();
    }

    /**
     * 当前时间是否在 [begin, end) 之间；end 早于 begin 时视为跨夜，如 19:00 ~ 次日 9:00
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        Calendar cal = Calendar.getInstance();
        // Both the current time and the bounds are minutes since midnight; begin equal to end
        // takes the first branch and never matches.
        int now = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
        int begin = beginHour * 60 + beginMin;
        int end = endHour * 60 + endMin;
        if (begin <= end) {
            return now >= begin && now < end;
        }
        // Overnight window: begin 19:00 (1140) and end 09:00 (540) accept 20:00 (1200) and 08:00
        // (480) but not 12:00 (720).
        return now >= begin || now < end;
    }
}
