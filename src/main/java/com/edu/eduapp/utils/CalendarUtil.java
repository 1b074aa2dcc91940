/*
 * Writes one event with one alert reminder into the system calendar through the CalendarContract
 * provider. addEvent first gets a calendar from getCalendarId, which creates a local one when the
 * device has none. It then inserts the event, and with the event id from the returned URI, the
 * reminder. Every failure, a refused permission included, comes back as false rather than as an
 * exception.
 */
package com.edu.eduapp.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * 向系统日历添加日程及提醒（需要日历读写权限）
 */
public class CalendarUtil {

    /**
     * One name serves as calendar name, display name, account and owner of the calendar this class
     * creates.
     */
    private static final String ACCOUNT_NAME = "eduapp";

    /**
     * @param startDate  开始时间（毫秒）
     * @param endDate    结束时间（毫秒）
     * @param remindDate 提醒时间：毫秒时间戳，或开始前的分钟数
     * @return 是否添加成功
     */
    public static boolean addEvent(Context context, String title, String describe, String address,
                                   long startDate, long endDate, long remindDate) {
        try {
            long calendarId = getCalendarId(context);
            // -1 from getCalendarId means no calendar could be found or made.
            if (calendarId < 0) return false;
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, describe);
            event.put(CalendarContract.Events.EVENT_LOCATION, address);
            event.put(CalendarContract.Events.DTSTART, startDate);
            event.put(CalendarContract.Events.DTEND, endDate);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider needs a time zone on each inserted event, so the device default is
            // used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) return false;
            // Values above the cutoff are timestamps, turned into minutes before the start. A
            // start 900000 ms after remindDate gives 15, and a reminder after the start gives 0.
            // Smaller values, such as 15, are already minutes.
            long minutes = remindDate > 100000000000L ? Math.max(0, (startDate - remindDate) / 60000) : remindDate;
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, minutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // If only this insert fails, the event stays in the calendar and false is returned.
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 第一个日历账户，没有时新建一个本地账户
     */
    private static long getCalendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // There is no selection, so the first calendar row the provider returns is used,
            // whatever its account. The try closes the cursor.
            if (cursor != null && cursor.moveToFirst()) return cursor.getLong(0);
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only a sync adapter may create a calendar. So the URI carries CALLER_IS_SYNCADAPTER
        // along with the same account name and local type as the values.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        return result == null ? -1 : Long.parseLong(result.getLastPathSegment());
    }
}
