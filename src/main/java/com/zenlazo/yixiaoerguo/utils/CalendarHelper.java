/*
 * Writes app reminders into the system calendar through the calendar content provider, and can
 * look them up or delete them again. addEvent first gets a calendar id from getOrCreateCalendarId.
 * That method scans the calendars table for the app's account name. If no row matches, it inserts
 * a local calendar as a sync adapter and scans again. The event row is then inserted, and its id,
 * parsed from the returned Uri, is used to attach one alert reminder. The delete and lookup
 * methods each run their own query over the events table, skip rows flagged deleted, and close the
 * cursor in a finally block; nothing is cached between calls.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.annotation.UiThread;

import java.util.TimeZone;

/**
 * 描述: 系统日历账户及日程事件操作
 */

public class CalendarHelper {

    /**
     * Raw provider paths of the calendars, events and reminders tables. Every query, insert and
     * delete below parses one of these strings afresh.
     */
    private static final String CALENDARS_URI = "content://com.android.calendar/calendars";
    private static final String EVENTS_URI = "content://com.android.calendar/events";
    private static final String REMINDERS_URI = "content://com.android.calendar/reminders";

    /**
     * Identity of the calendar this class creates. ACCOUNT_EMAIL is also the account name that
     * findCalendarId matches on, so changing it makes an existing app calendar invisible to
     * lookups and a new one gets created.
     */
    private static final String CALENDAR_NAME = "app_calendar";
    private static final String ACCOUNT_EMAIL = "calendar@app-calendar.example";
    private static final String ACCOUNT_TYPE = "LOCAL";
    private static final String DISPLAY_NAME = "应用日历";

    /**
     * 创建一个日历账户
     *
     * @param context 上下文
     * @return 新建日历账户的id, 失败返回-1
     */
    private static long insertCalendar(Context context) {
        //获取手机的时区
        TimeZone timeZone = TimeZone.getDefault();
        //实例化一个ContentValues用来装载待插入的数据。
        ContentValues value = new ContentValues();
        //这里表示日历的账户名称，都是自己起的。
        value.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        //这里表示日历账户名，有的时候会调用到
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_EMAIL);
        // The LOCAL account type marks a calendar that is not tied to a synced server account. It
        // must equal the account type sent as a query parameter on the insert Uri.
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        //这里表示日历显示出来的用户名，跟上面的一一对应就好
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, DISPLAY_NAME);
        //日历的可见性，其实就是选中现实的对勾
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        //日历的颜色
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        //日历的权限，使用level_owner可以允许修改时间。
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        // SYNC_EVENTS 1 keeps this calendar's events stored on the device. The time zone is the
        // device default at the moment of creation and is not updated later.
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        //日历所属的组织
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_EMAIL);
        // The organizer of events in this calendar is not offered a response option.
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        //通过content://com.android.calendar/calendars这个uri来进行操作。
        Uri calUri = Uri.parse(CALENDARS_URI).buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_EMAIL)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();

        //执行插入操作
        Uri result = context.getContentResolver().insert(calUri, value);
        // The insert goes through a Uri marked as a sync-adapter call with a matching account name
        // and type, which the calendar provider requires for creating calendars. parseId reads the
        // trailing numeric segment of the new row's Uri, and a null Uri from a rejected insert
        // becomes -1.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 往系统日历添加一个日程事件
     *
     * @param context     上下文
     * @param title       事件标题
     * @param description 事件描述
     * @param startMillis 事件开始时间（以ms为单位）
     * @param endMillis   事件结束时间（以ms为单位）
     * @param  remindIntervalMinute 提醒间隔时间(分钟)
     * @return true 添加单个事件成功, false 添加单个事件失败
     */
    @UiThread
    public static boolean addEvent(Context context, String title, String description, long startMillis, long endMillis, int remindIntervalMinute) {

        // A null context returns false before the provider is touched.
        if (context == null) {
            return false;
        }
        // A negative id means neither the lookup nor the creation produced a calendar, so no event
        // row is written.
        int calId = getOrCreateCalendarId(context);
        if (calId < 0) {
            return false;
        }

        //实例化一个ContentValues用来装载待插入的数据
        ContentValues event = new ContentValues();
        //日历账户的id
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        //事件标题
        event.put(CalendarContract.Events.TITLE, title);
        //事件说明
        event.put(CalendarContract.Events.DESCRIPTION, description);
        //事件发生的时间
        event.put(CalendarContract.Events.DTSTART, startMillis);
        // Start and end are absolute UTC milliseconds. No recurrence rule or duration is set, so
        // this is a single event.
        event.put(CalendarContract.Events.DTEND, endMillis);
        //设置提醒
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider rejects an event insert without a time zone. The device default is used
        // here, which does not shift the stored millisecond times.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        //插入数据，返回值为插入目标的uri
        Uri newEvent = null;
        // Only the event insert is wrapped: any exception from it, such as a SecurityException
        // when calendar permission is missing, turns into false. The reminder insert below is not
        // wrapped.
        try {
            newEvent = context.getContentResolver().insert(Uri.parse(EVENTS_URI), event);
        } catch (Exception e) {
            return false;
        }

        // A null Uri means the provider did not create the event row.
        if (newEvent == null) {
            //插入失败
            return false;
        }

        LogUtils.log("测试  添加事件Uri=" + newEvent.toString() + "---添加事件id=" + ContentUris.parseId(newEvent));

        //事件的提醒
        ContentValues reminders = new ContentValues();
        // The reminder links to the new event by the id parsed from its Uri. For example, a Uri
        // ending in /events/57 gives EVENT_ID 57.
        reminders.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        //设置分钟提醒,这里便是设置提前多久提醒的值
        reminders.put(CalendarContract.Reminders.MINUTES, remindIntervalMinute);
        //提醒的方式，这里便是使用警报的形式的提醒
        reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        //将事件的提醒插入提醒表中。

        Uri newReminder = context.getContentResolver().insert(
                Uri.parse(REMINDERS_URI), reminders);


        // The result reflects only the reminder insert. If that insert fails, the event row
        // already written stays in the calendar without a reminder.
        return newReminder != null;
    }

    // 查询日历账户ID，不存在则创建
    private static int getOrCreateCalendarId(Context context) {

        // The first scan passes needFirst false, so a calendar belonging to another account is
        // never mistaken for the app's own.
        int existsId = findCalendarId(context, ACCOUNT_EMAIL, false);

        if (existsId >= 0) {
            return existsId;
        }

        // insertCalendar's id is only tested for its sign; the int that is returned comes from a
        // rescan. That rescan passes needFirst true, so if no row matches the account name, the
        // first calendar in the table is used instead. A failed insert gives -1.
        return insertCalendar(context) >= 0 ? findCalendarId(context, ACCOUNT_EMAIL, true) : -1;
    }

    /**
     * Returns the _id of the first row of the unfiltered calendars query and logs that row's name
     * fields. It returns -1 when the query gives a null cursor or no rows.
     */
    private static int queryFirstCalendarId(Context context) {

        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDARS_URI), null, null, null, null);

        if (cursor == null) {

            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }

        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String accountName = cursor.getString(cursor.getColumnIndex("account_name"));
                String accountType = cursor.getString(cursor.getColumnIndex("account_type"));
                String calendarDisplayName = cursor.getString(cursor.getColumnIndex("calendar_displayName"));
                LogUtils.log("测试 日历名" + name);
                LogUtils.log("测试 日历账号名" + accountName);
                LogUtils.log("测试 日历类型" + accountType);
                LogUtils.log("测试 日历展示名" + calendarDisplayName);

                int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                return id;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Scans every calendar row for an exact ACCOUNT_NAME match and returns that row's _id. With
     * needFirst true, an unmatched scan falls back to the first row's _id. It returns -1 for a
     * null cursor or an empty table; without the fallback, it also returns -1 when nothing
     * matches, including when accountName is null or empty.
     */
    private static int findCalendarId(Context context, String accountName, boolean needFirst) {

        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDARS_URI), null, null, null, null);
        if (cursor == null) {

            if (cursor != null) {

                cursor.close();
            }

            return -1;
        }
        try {
            if (cursor != null && cursor.getCount() > 0) {
                int calId = -1;

                // The loop breaks on the first match, so when several calendars share the account
                // name, the earliest row in cursor order wins.
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    String acountName = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
                    if (!TextUtils.isEmpty(accountName) && accountName.equals(acountName)) {
                        calId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                        break;
                    }
                }

                // The loop leaves the cursor past the last row, so it must be moved back to the
                // first row before the fallback read.
                if (calId == -1 && needFirst) {
                    cursor.moveToFirst();
                    calId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                }
                return calId;
            }
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 根据事件标题删除事件
     *
     * @param context
     * @param title
     */
    @UiThread
    public static void deleteEventsByTitle(Context context, String title) {
        if (context == null) {
            return;
        }
        //查询并遍历所有日历事件的Id
        long id = -1;
        // The query covers non-deleted events in every calendar, not only the app's, so an event
        // in any calendar with an equal title is removed.
        Cursor cursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, " (deleted != 1)", null, null);
        if (cursor == null) {
            if (cursor != null)
                cursor.close();
            return;
        }
        try {
            if (cursor != null && cursor.getCount() > 0) {
                LogUtils.log("测试 所有事件数量=" + cursor.getCount());
                cursor.moveToFirst();
                // The loop is bounded by the row count and also stops once the cursor moves past
                // the end.
                for (int i = 0; i < cursor.getCount(); i++) {
                    if (cursor.isAfterLast())
                        break;
                    String eventTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    LogUtils.log("测试  事件标题=" + eventTitle);

                    // A null or empty title matches nothing, so nothing is deleted. Every row with
                    // an equal title is deleted, not just the first.
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(EVENTS_URI), id);
                        LogUtils.log("测试  删除事件uri=" + deleteUri + "-----事件id=" + id);

                        // delete returns the number of rows removed. Only -1 stops the loop; a
                        // result of 0 moves on to the next row.
                        int a = context.getContentResolver().delete(deleteUri, null, null);
                        if (a == -1) {
                            break;
                        }
                    }
                    cursor.moveToNext();
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 删除日程事件
     *
     * @param context Android上下文类
     */
    public static void deleteEvents(Context context, boolean isAll) {
        if (context == null) {
            return;
        }
        //查询并遍历本应用日历账户下所有事件的Id
        long id = -1;
        // The id is turned into a string for the selection argument. If no app calendar exists,
        // this call creates one, and a -1 id selects calendar_id = -1.
        String calendarId = getOrCreateCalendarId(context) + "";
        Cursor cursor = context.getContentResolver().query(Uri.parse(EVENTS_URI),
                null, CalendarContract.Events.CALENDAR_ID + " = ? and (deleted != 1)",
                new String[]{calendarId}, null);
        if (cursor == null) {
            if (cursor != null)
                cursor.close();
            return;
        }
        try {
            LogUtils.log("测试 所有事件数量=" + cursor.getCount());
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    long eventStartTime = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART));
                    // The current time is read again for every row. For example, with isAll false
                    // and the time now at 2,000 ms, an event starting at 1,000 ms is kept, while
                    // one starting at 2,000 ms or later is deleted.
                    long currentTime = System.currentTimeMillis();

                    LogUtils.log("测试  事件标题=" + title + "----开始时间=" + eventStartTime + "----当前时间=" + currentTime);
                    //isAll 为 true 时删除所有的事件，否则只删除开始时间不早于当前时间的事件
                    if (isAll || eventStartTime >= currentTime) {
                        id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(EVENTS_URI), id);
                        LogUtils.log("测试  删除事件uri=" + deleteUri + "-----删除事件id=" + id);

                        // As in deleteEventsByTitle, only a -1 result ends the scan early, after
                        // logging it.
                        int a = context.getContentResolver().delete(deleteUri, null, null);
                        if (a == -1) {
                            LogUtils.log("测试  删除事件失败");
                            break;
                        }
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Any exception during the scan is logged and swallowed. The method returns normally,
            // and events deleted before the exception stay deleted.
            LogUtils.log("测试 异常" + e.getMessage());

        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * 判断是否不存在该标题的事件
     *
     * @param context 上下文
     * @param title   事件标题
     * @return true 事件不存在
     */
    @UiThread
    public static boolean isEventTitleFree(Context context, String title) {

        // Returns false at the first non-deleted event, in any calendar, whose title equals title.
        // A null cursor, an empty table or an empty title all give true.
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, " (deleted != 1)", null, null);

            if (cursor == null) {
                return true;
            }
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String eventTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        // Returning here still runs the finally block, which closes the cursor.
                        return false;
                    }
                    cursor.moveToNext();
                }
            }
        } finally {

            if (cursor != null) {

                cursor.close();
            }

        }

        return true;

    }


    // 查询结果为 null 时返回 true
    public static boolean canQueryEvents(Context context) {
        // The cursor is closed in finally, but the variable still holds it, so any successful
        // query gives false. An exception thrown by query is not caught and reaches the caller.
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, " (deleted != 1)", null, null);
        } finally {

            if (cursor != null) {

                cursor.close();
            }

        }

        return cursor == null;

    }


}
