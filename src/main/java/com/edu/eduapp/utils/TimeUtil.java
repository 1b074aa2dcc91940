/*
 * Turns timestamps into display strings in the default locale and time zone: day-relative labels
 * for lists and posts, fixed patterns, a muted-duration text and video durations, plus parsing a
 * date string back to milliseconds. The relative labels and getNoticeTime pass their input through
 * toMillis first, so seconds and milliseconds can be mixed there, while getMonth, getDay and
 * getWeek take milliseconds as given. Day comparisons build Calendars and compare year plus day of
 * year.
 */
package com.edu.eduapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示。时间戳可以是秒（即时通讯消息）或毫秒（服务端数据）。
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 小于10^11的时间戳按秒处理（10^11毫秒是1973年，10^11秒是5138年）
     */
    private static long toMillis(long time) {
        // E.g. 1700000000 is read as seconds and becomes 1700000000000, while 1700000000000 is
        // left as it is; negative values are multiplied too.
        return time < 100000000000L ? time * 1000 : time;
    }

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat is built on every call, so no formatter state is shared between
        // callers or threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Both Calendars use the default time zone, so a day here is a local calendar day, not a
        // 24-hour span.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 消息列表时间：今天 HH:mm，昨天，今年 MM-dd，更早 yyyy-MM-dd
     */
    public static String getFriendlyTimeDesc(long time) {
        long millis = toMillis(time);
        Calendar now = Calendar.getInstance();
        Calendar then = calendar(millis);
        if (isSameDay(now, then)) return format("HH:mm", millis);
        Calendar yesterday = Calendar.getInstance();
        // Subtracting one day of year rolls over the year boundary, so on January 1 this is
        // December 31 of the year before.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(yesterday, then)) return "昨天 " + format("HH:mm", millis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) return format("MM-dd", millis);
        return format("yyyy-MM-dd", millis);
    }

    /**
     * 动态、评论时间：刚刚，x分钟前，x小时前，昨天 HH:mm，今年 MM-dd HH:mm，更早 yyyy-MM-dd
     */
    public static String getTimeFormatText(long time) {
        long millis = toMillis(time);
        long diff = System.currentTimeMillis() - millis;
        // A negative difference, i.e. a time ahead of the device clock, also reads as just now.
        if (diff < MINUTE) return "刚刚";
        // Integer division floors, so 119 seconds gives "1分钟前".
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        Calendar now = Calendar.getInstance();
        Calendar then = calendar(millis);
        // Reached only when at least an hour has passed and the time is still today, e.g. 3.5
        // hours gives "3小时前".
        if (isSameDay(now, then)) return diff / HOUR + "小时前";
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(yesterday, then)) return "昨天 " + format("HH:mm", millis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) return format("MM-dd HH:mm", millis);
        return format("yyyy-MM-dd", millis);
    }

    /**
     * 公告、资讯时间：yyyy-MM-dd HH:mm
     */
    public static String getNoticeTime(long time) {
        return format("yyyy-MM-dd HH:mm", toMillis(time));
    }

    /**
     * 禁言时长（秒）的显示，如1800为"30分钟"，86400为"1天"
     */
    public static String getMutedTime(String seconds) {
        long s;
        try {
            s = Long.parseLong(seconds);
        } catch (NumberFormatException e) {
            return "";
        }
        // E.g. 90000 seconds is 1 day with 3600 left, so 1 hour and 0 minutes, giving "1天1小时";
        // leftover seconds under a minute are dropped and 0 or negative input yields an empty
        // string.
        long day = s / 86400;
        long hour = s % 86400 / 3600;
        long minute = s % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) sb.append(day).append("天");
        if (hour > 0) sb.append(hour).append("小时");
        if (minute > 0) sb.append(minute).append("分钟");
        return sb.toString();
    }

    /**
     * 当前时间：yyyy-MM-dd HH:mm:ss
     */
    public static String getTime() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /**
     * 日期（yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd）转毫秒，无法解析时为0
     */
    public static long getTimeLong(String date) {
        if (date == null) return 0;
        // The full pattern is tried first; a date-only string fails it and is read as local
        // midnight by the second pattern.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * 两位月份，如"03"
     */
    public static String getMonth(long millis) {
        return format("MM", millis);
    }

    /**
     * 两位日期，如"09"
     */
    public static String getDay(long millis) {
        return format("dd", millis);
    }

    /**
     * 星期，如"星期一"
     */
    public static String getWeek(long millis) {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus one and Sunday
        // first in the array.
        return weeks[calendar(millis).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 视频时长（毫秒）的显示：mm:ss，超过一小时为H:mm:ss
     */
    public static String getVideoTime(long millis) {
        long seconds = millis / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        // E.g. 3725000 ms is 3725 s, so "1:02:05"; 65000 ms gives "01:05".
        if (hour > 0) return String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, second);
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }
}
