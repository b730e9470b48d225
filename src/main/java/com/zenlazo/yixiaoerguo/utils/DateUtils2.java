/*
 * Static helpers that turn epoch millisecond values into formatted strings, Calendar fields and
 * Chinese labels, and parse text back into time values, all in the default time zone. The
 * day-based lookups go through getCalendarAtMidnight, which first turns a 10-digit seconds value
 * into milliseconds with toMillis and then clears the time of day. The formatting and parsing
 * helpers fall back to the pattern "yyyyMMddHHmmss" when the pattern is empty. On a parse error
 * they print the stack trace and use the current time instead of throwing. The one-line methods at
 * the end only forward to these implementations.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    /**
     * 86,400,000 is computed in int arithmetic, which fits, and is then widened to long.
     */
    public static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    private static int MILLIS_PER_SECOND = 1000;
    /**
     * Each thread gets its own SimpleDateFormat, because one instance holds mutable parse and
     * format state.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormatCache = new ThreadLocal<>();


    private static long toMillis(long timeMillis) {
        // A value with exactly 10 decimal digits is read as seconds, so 1700000000 becomes
        // 1700000000000. Values of any other length pass through unchanged, and a minus sign
        // counts toward the length.
        if (Long.toString(timeMillis).length() == 10) {
            timeMillis = timeMillis * 1000;
        }
        return timeMillis;
    }

    public static String getCurrentTime(String format) {
        String formatType = TextUtils.isEmpty(format) ? "yyyyMMddHHmmss" : format;
        // Creates a new formatter in the default locale on each call, so calls never share state.
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        return sdf.format(new Date());
    }


    /**
     * 获取 当前系统时间
     *
     * @return
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * @param timeMillis
     * @return 1~7（周一为1，周日为7）
     */
    public static int getWeekOfDay(long timeMillis) {
        int day = 1;
        Calendar calendar = getCalendarAtMidnight(timeMillis);
        // Remaps Calendar's Sunday=1…Saturday=7 to Monday=1…Sunday=7; for example, Calendar.SUNDAY
        // (1) returns 7.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                day = 1;
                break;
            case Calendar.TUESDAY:
                day = 2;
                break;
            case Calendar.WEDNESDAY:
                day = 3;
                break;
            case Calendar.THURSDAY:
                day = 4;
                break;
            case Calendar.FRIDAY:
                day = 5;
                break;
            case Calendar.SATURDAY:
                day = 6;
                break;
            case Calendar.SUNDAY:
                day = 7;
                break;
        }
        return day;
    }

    /**
     * 获取月份美国缩写
     *
     * @param timeMillis
     * @return
     */
    public static String getMonthAbbr(long timeMillis) {
        Calendar calendar = getCalendarAtMidnight(timeMillis);
        String monthStr = "";
        // Calendar.MONTH is zero-based, so case 0 is January.
        switch (calendar.get(Calendar.MONTH)) {
            case 0:
                monthStr = "Jan.";
                break;
            case 1:
                monthStr = "Feb.";
                break;
            case 2:
                monthStr = "Mar.";
                break;
            case 3:
                monthStr = "Apr.";
                break;
            case 4:
                monthStr = "May.";
                break;
            case 5:
                monthStr = "Jun.";
                break;
            case 6:
                monthStr = "Jul.";
                break;
            case 7:
                monthStr = "Aug.";
                break;
            case 8:
                monthStr = "Sept.";
                break;
            case 9:
                monthStr = "Oct.";
                break;
            case 10:
                monthStr = "Nov.";
                break;
            case 11:
                monthStr = "Dec.";
                break;
        }
        return monthStr;
    }

    public static SimpleDateFormat getDateFormat() {
        // Creates the yyyy-MM-dd formatter with Locale.CHINA lazily, on the first call from each
        // thread.
        if (null == dateFormatCache.get()) {
            dateFormatCache.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return dateFormatCache.get();
    }


    public static String formatDate(java.util.Date date, String format) {
        String formatType = TextUtils.isEmpty(format) ? "yyyyMMddHHmmss" : format;

        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.format(date);
    }


    /**
     * These boxed Long constants are unboxed in formatDuration's divisions.
     */
    private static final Long SECONDS_PER_DAY = 60 * 60 * 24L;
    private static final Long SECONDS_PER_HOUR = 60 * 60L;
    private static final Long SECONDS_PER_MINUTE = 60L;

    public static int getDayOfMonth(long timeMillis) {
        Calendar calendar = getCalendarAtMidnight(timeMillis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param longStampTime 未来时间长整形
     * @return 距离当前还有多少天
     */
    public static String getDaysUntil(long longStampTime) {
        long mCurrentTime = System.currentTimeMillis();
        BigDecimal bigDecimal = new BigDecimal(longStampTime);
        BigDecimal current = BigDecimal.valueOf(mCurrentTime);
        BigDecimal remaining = bigDecimal.subtract(current);
        BigDecimal oneDay = new BigDecimal(ONE_DAY_MILLIS);
        // The int argument 0 is BigDecimal.ROUND_UP, so partial days round away from zero. 36
        // hours left, or 1.5 days, gives 2, and any past time gives a negative count that the next
        // line clamps to 0. The input must already be in milliseconds, since toMillis is not
        // applied here.
        int dayNum = remaining.divide(oneDay, 0).intValue();
        dayNum = dayNum >= 0 ? dayNum : 0;
        return Integer.toString(dayNum);
    }

    /** The time is given in milliseconds, as text. */
    public static String formatDate(String millis, String format) {
        // Null or empty text returns "". Text that is not a number makes Long.parseLong throw
        // NumberFormatException.
        return TextUtils.isEmpty(millis) ? "" : formatTimestamp(Long.parseLong(millis), format);
    }

    public static String formatTimestamp(long timestamp, String format) {
        String formatType = TextUtils.isEmpty(format) ? "yyyyMMddHHmmss" : format;
        Date date = new Date(timestamp);
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.format(date);
    }

    public static String addMonthsToDate(String date, String inputDateFormat, int month) {
        final SimpleDateFormat sdf = new SimpleDateFormat(
                inputDateFormat);
        Date orgDate = new Date();
        try {
            // If parsing fails, orgDate keeps the current time, so the month shift is applied to
            // now.
            orgDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(orgDate);
        // Calendar.add clamps the day: adding one month to the 31st of a month gives the last day
        // of a shorter next month. The result is always formatted as "yyyy-MM-dd HH:mm:ss",
        // whatever the input pattern was.
        cal.add(Calendar.MONTH, month);
        orgDate = cal.getTime();
        String formatDate = DateUtils2.formatDate(orgDate, "yyyy-MM-dd HH:mm:ss");
        return formatDate;
    }

    public static long parseToMillis(String times, String format) {
        String formatType = TextUtils.isEmpty(format) ? "yyyyMMddHHmmss" : format;
        final SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        Date orgDate = new Date();
        try {
            orgDate = sdf.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When parsing fails, this returns the current time in milliseconds rather than signalling
        // an error.
        return orgDate.getTime();
    }

    /**
     * 获取当前日期以后或者以前的日期
     * 参数
     * after为true取未来时，为false取过去时
     *
     * @param i
     * @return
     */

    public static String getOffsetDate(int i, boolean after) {
        Calendar instance = Calendar.getInstance();
        // The lenient Calendar carries a day-of-year past the year's end, or below 1, into the
        // next or previous year. The time of day is kept but does not appear in the yyyy-MM-dd
        // output.
        if (after) {
            // 在当前日期基础上加一个跟i相关的时间范围
            instance.set(Calendar.DAY_OF_YEAR,
                    instance.get(Calendar.DAY_OF_YEAR) + i);
        } else {
            // 在当前日期基础上减一个跟i相关的时间范围
            instance.set(Calendar.DAY_OF_YEAR,
                    instance.get(Calendar.DAY_OF_YEAR) - i);
        }
        Date date = instance.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String offsetDate = sdf.format(date);
        return offsetDate;
    }

    /**
     * 获取中文星期几
     *
     * @param timeMillis
     * @return
     */
    public static String getChineseWeekday(long timeMillis) {
        String weekDay = "";
        Calendar calendar = getCalendarAtMidnight(timeMillis);
        // Calendar numbers the days from Sunday=1 to Saturday=7. The checks are independent and
        // exactly one of them matches.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            weekDay = "星期六";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            weekDay = "星期日";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            weekDay = "星期一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            weekDay = "星期二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            weekDay = "星期三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            weekDay = "星期四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            weekDay = "星期五";
        }
        return weekDay;
    }

    /**
     * 判断2个时间 是不是同一天
     *
     * @param one_time_miles 2个时间毫秒值
     * @param two_time_miles 2个时间毫秒值
     * @return 同一天true;反之false
     */
    public static boolean isSameDayOfTimestamps(String one_time_miles, String two_time_miles) {
        boolean flags = false;
        try {
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();

            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            Long one_time_miles_long = Long.valueOf(one_time_miles);
            Long two_time_miles_long = Long.valueOf(two_time_miles);
            // DateFormat.format accepts a Number as milliseconds. The format-then-parse round trip
            // drops the milliseconds. Any bad number or parse error lands in the catch and returns
            // false.
            String d1 = sdf1.format(one_time_miles_long);
            String d2 = sdf2.format(two_time_miles_long);

            Date date_1 = sdf1.parse(d1);
            Date date_2 = sdf2.parse(d2);

            cal1.setTime(date_1);
            cal2.setTime(date_2);
            flags = isSameDay(cal1, cal2);
        } catch (Exception e) {
            e.printStackTrace();
            flags = false;
        }
        return flags;
    }


    /**
     * 判断2个时间 是不是同一天
     *
     * @param cal1 2个时间Calendar
     * @param cal2 2个时间Calendar
     * @return 同一天true;反之false
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Comparing the era, the year and the day of the year means the same day in different
        // years never matches.
        return cal1 != null
                && cal2 != null
                && cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2
                .get(Calendar.DAY_OF_YEAR);
    }

    /**
     * @param timeTemp 格式为yyyy-MM-dd，判断是否为今天或者明天
     * @return
     */
    public static String getRelativeDayLabel(String timeTemp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        int currentYear = calendar.get(Calendar.YEAR);
        Calendar reservationTime = Calendar.getInstance();
        // Uses this thread's cached yyyy-MM-dd formatter, so timeTemp must start with that
        // pattern.
        SimpleDateFormat dateFormat = getDateFormat();
        Date date = null;
        try {
            date = dateFormat.parse(timeTemp);
        } catch (ParseException e) {
            // On a parse error date stays null, and the method returns "" after reporting the
            // error through ToastUtils2.
            ToastUtils2.show("时间格式异常");
        }
        if (date == null) {
            return "";
        }
        reservationTime.setTime(date);
        int reservationYear = reservationTime.get(Calendar.YEAR);
        if (reservationYear == currentYear) {
            int reservationDay = reservationTime.get(Calendar.DAY_OF_YEAR);
            int dayCompare = reservationDay - currentDay;
            if (dayCompare == 0) {
                return "今天";
            }
        }
        // Tomorrow may fall in the next year.
        Calendar tomorrow = (Calendar) calendar.clone();
        // The clone keeps today's time of day, but isSameDay compares only date fields, so the
        // time has no effect on the result.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        if (isSameDay(reservationTime, tomorrow)) return "明天";
        return "";
    }

    public static String getAmPm(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // toMillis is not applied here, so the argument must be in milliseconds. From 12:00 on,
        // Calendar reports PM and the result is "下午".
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            return "上午";
        }
        return "下午";
    }

    /**
     * date为一个表示当天某个时刻的值(单位为ms)
     * @param timestamp
     * 格式化上午和下午
     * @return
     */
    public static String getDayPeriod(long timestamp) {
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH");
        String format = sdf2.format( new Date(timestamp));
        int i = Integer.parseInt(format);

        // The hours map as follows: 1–11 is morning, 12 is noon, 13–17 is afternoon, and the
        // remaining hours, 18–23 and 0, return "晚上". For example, 00:30 gives "晚上".
        if (i >= 1 && i <= 11) {
            // 上午
            return "上午";
        } else if (i == 12) {
            // 中午
            return "中午";
        } else if (i >= 13 && i <= 17) {
            // 下午
            return "下午";
        } else {
            // 晚上
            return "晚上";
        }
    }

    /**
     * 将秒换算成 天,时,分,秒
     *
     * @param time 秒
     * @return
     */
    public static String formatDuration(Long time) {
        StringBuffer stringBuffer = new StringBuffer();
        // Each unit is zero-padded to two digits. For example, 90061 s is 1 day, then 3661 s gives
        // 1 hour, then 61 s gives 1 minute, leaving 1 s, which yields "01天01时01分01秒". Day counts
        // of 100 or more print in full. A null argument throws on unboxing.
        long day = time / SECONDS_PER_DAY;//天
        if (day > 0) {
            if (day < 10) {
                stringBuffer.append("0" + day + "天");
            } else {
                stringBuffer.append(day + "天");
            }
            time = time - (day * SECONDS_PER_DAY);
        } else {
            stringBuffer.append("00天");
        }

        long hour = time / SECONDS_PER_HOUR;//小时
        if (hour > 0) {
            if (hour < 10) {
                stringBuffer.append("0" + hour + "时");
            } else {
                stringBuffer.append(hour + "时");
            }
            time = time - (hour * SECONDS_PER_HOUR);
        } else {
            stringBuffer.append("00时");
        }

        long minute = time / SECONDS_PER_MINUTE;//分钟
        if (minute > 0) {
            if (minute < 10) {
                stringBuffer.append("0" + minute + "分");
            } else {
                stringBuffer.append(minute + "分");
            }
            time = time - (minute * SECONDS_PER_MINUTE);
        } else {
            stringBuffer.append("00分");
        }
        long second = time;//秒
        if (second > 0) {
            if (second < 10) {
                stringBuffer.append("0" + second + "秒");
            } else {
                stringBuffer.append(second + "秒");
            }
        } else {
            stringBuffer.append("00秒");
        }
        return stringBuffer.toString();
    }
    /**
     * 表格时间戳如:40326.520736111109
     * @param strDate
     * @return
     */
    public static String excelDateToString(double strDate) {
        Date date = new Date();
        // Subtracts 25569 days from the serial value and converts the rest to milliseconds. The
        // time zone offset, in minutes times 60000, is added to cancel the shift that local-time
        // formatting applies, so the text shows the serial's own clock time. A fraction of .5, for
        // example, prints 12:00:00.
        date.setTime(
                Math.round((strDate - 25569) * 24 * 60 * 60 * 1000)
                        + (date.getTimezoneOffset() * 60 * 1000));
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date).toString();
    }

    private static Calendar getCalendarAtMidnight(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(toMillis(timeMillis));
        // Clearing the time fields sets the calendar to local midnight of the same day. The date
        // fields read later are unchanged by this.
        clearTime(calendar);
        return calendar;
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * This and the other forwarding methods below inherit the empty-pattern fallback and the
     * failure behavior of the methods they call.
     */
    public static String formatNow(String format) {
        return getCurrentTime(format);
    }

    public static String getCurrentDate(String format) {
        return getCurrentTime(format);
    }

    public static String format(long timestamp, String format) {
        return formatTimestamp(timestamp, format);
    }

    public static String formatTime(long timestamp, String format) {
        return formatTimestamp(timestamp, format);
    }

    public static long parseTime(String times, String format) {
        return parseToMillis(times, format);
    }

    /**
     * Returns getWeekOfDay's Monday=1 numbering, not raw Calendar.DAY_OF_WEEK values.
     */
    public static int getDayOfWeek(long timeMillis) {
        return getWeekOfDay(timeMillis);
    }

    public static String getDayLabel(long timeMillis) {
        return getChineseWeekday(timeMillis);
    }

    public static String formatMillis(long timestamp, String format) {
        return formatTimestamp(timestamp, format);
    }

    public static String parseDate(long timestamp, String format) {
        return formatTimestamp(timestamp, format);
    }
}
