package com.edu.eduapp.xmpp.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time of the IM protocol: seconds on the server's clock (the local clock corrected by the offset
 * the server reports, see responseTime), and the date texts of the course pages.
 */
public class TimeUtils {
    /**
     * Server clock minus local clock, in ms. It stays 0 until the server first reports its time.
     */
    private static long offsetMillis;

    /** Takes the server's time (milliseconds) as the clock messages are stamped with. */
    public static void responseTime(long serverMillis) {
        // Zero or negative times are ignored, and the last offset is kept.
        if (serverMillis > 0) {
            // E.g. server 1700000005000 and local 1700000000000 give 5000, so local times read 5 s
            // later.
            offsetMillis = serverMillis - System.currentTimeMillis();
        }
    }

    public static long sk_time_current_time() {
        // Integer division drops the milliseconds.
        return (System.currentTimeMillis() + offsetMillis) / 1000;
    }

    /** Seconds with milliseconds, e.g. 1700000000.123. */
    public static double sk_time_current_time_double() {
        return (System.currentTimeMillis() + offsetMillis) / 1000.0;
    }

    public static String f_long_2_str(long millis) {
        // A new format on each call, since SimpleDateFormat must not be shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** "MM/dd" of the day, as on the course tabs. */
    public static String getTimeCourse(long millis) {
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(millis));
    }

    public static String getTimeCourseWeekDay(long millis) {
        String[] names = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence index - 1.
        return names[weekDay(millis) - 1];
    }

    /** Day of the week, Monday 1 to Sunday 7. */
    public static Integer getTimeWeekDayInt(long millis) {
        int day = weekDay(millis) - 1;
        // Sunday gives 0 here and becomes 7.
        return day == 0 ? 7 : day;
    }

    private static int weekDay(long millis) {
        // In the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
