/*
 * Converts between millisecond timestamps, date strings and display strings, using the device's
 * default time zone and locale. stampToHMForSys picks its format by calling isToday and
 * isYesterday, and falls back to stampToMDHM for older times. The methods that take a timestamp
 * string throw on non-numeric input, while the methods that parse a date string return zero on
 * failure.
 */
package com.tortavo.classcommonlib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static String stampToDate(String timeStamp) {
        // Building the value with new Long throws NumberFormatException for non-numeric input.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(timeStamp);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 时间戳转为显示时间：今天为时分，昨天加前缀，更早为月日　时分
     */
    public static String stampToHMForSys(String timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        long lt = new Long(timeStamp);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        if (isToday(lt)) {
            return res;
        } else if (isYesterday(lt)) {
            return "昨天 " + res;
        } else {
            return stampToMDHM(lt);
        }
    }

    /**
     * Formats only the minutes and seconds of the instant. For a duration such as 125000 ms this
     * gives 02:05, as long as the zone offset is a whole number of hours.
     */
    public static String stampToMS(String timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        long lt = new Long(timeStamp);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 把时间戳转化成指定格式的日期:月日　时分
     */
    public static String stampToMDHM(long timeStamp) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd HH:mm");
            long lt = new Long(timeStamp);
            Date date = new Date(lt);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 把日期转化成毫秒时间戳
     */
    public static String dateToStamp(String time) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(time);
            long ts = date.getTime();
            String res = String.valueOf(ts);
            return res;
        } catch (Exception e) {
            // Any parse failure, including a null or badly formatted string, returns "0".
            return "0";
        }
    }

    public static long dateToStampL(String time) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(time);
            long ts = date.getTime();
            return ts;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 是否为今天
     */
    public static boolean isToday(Long time) {
        // Compares the year and the day of year of the timestamp against the current time.
        Calendar pre = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = pre.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否昨天
     */
    public static boolean isYesterday(Long time) {
        Calendar pre = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Moving the current time back one day before comparing makes the year check work across
        // the new year: on January 1 the comparison is against December 31 of the previous year.
        pre.add(Calendar.DAY_OF_YEAR, -1);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = pre.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Integer division makes Math.floor a no-op here. 3725 gives 01:02:05. Hours are padded to two
     * digits but not capped, so 360000 gives 100:00:00, and any negative input gives an empty
     * string.
     */
    public static String sTohms(int secs) {
        String retTime = "";
        if (secs > -1) {
            String hours = (Math.floor(secs / 3600) < 10) ? "0" + (int) Math.floor(secs / 3600) + ":" : (int) Math.floor(secs / 3600) + ":";
            int min = (int) Math.floor(secs / 60) % 60;
            String minutes = (min < 10) ? "0" + min + ":" : min + ":";
            int sec = secs % 60;
            String seconds = (sec < 10) ? "0" + sec : sec + "";
            retTime = hours + minutes + seconds;
        }
        return retTime;
    }
}
