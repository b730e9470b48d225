/*
 * Static helpers for room checks, building push stream names and formatting durations. Stream
 * names end with "_" followed by the current epoch milliseconds, which getTimeFromStreamName reads
 * back, and the token is embedded as uppercase hex from str2HexStr.
 */
package com.tortavo.qxcclasslivepluginsdk.utils;

import android.text.TextUtils;

import java.util.Date;

public class ToolUtils {

    /**
     * 判断当前房间是否为互动房间
     * @param roomFlagType
     * @return
     */
    public static boolean isInteractionRoom(int roomFlagType) {
        // Only flag value 6 counts as an interaction room.
        return roomFlagType == 6 ;
    }

    /**
     * 生成屏幕推流
     * @param roomId
     * @param token
     * @param chnNickName
     * @return
     */
    public static String generateScreenStreamName(String roomId, String token, String chnNickName) {
        // Example: room "r1" and token "ab" give liveRecord_r1_6162_ followed by the millisecond
        // time.
        String time = new Date().getTime() + "";
        String format = String.format("liveRecord_%s_%s_%s", roomId, str2HexStr(token), time);
        return format;
    }

    /**
     * 格式数字为两位数字，比如 1 -> 01
     * @param num
     * @return 带前缀0的数字字符串
     */
    public static String unitFormat(int num) {
        // Negative numbers and numbers of 10 or more are returned unpadded; for example, 5 gives
        // "05" and 12 gives "12".
        if (num >= 0 && num < 10) {
            return "0" + Integer.toString(num);
        } else {
            return num + "";
        }
    }

    /**
     * 生成老师单推屏幕推流
     * @param roomId
     * @param token
     * @param chnNickName
     * @return
     */
    public static String generateTeaStreamName(String roomId, String token, String chnNickName) {
        String time = new Date().getTime() + "";
        String format = String.format("liveTeacher_%s_%s_%s", roomId, str2HexStr(token), time);
        return format;
    }

    /**
     * 获取字符串中的时间
     * @param streamName
     * @return
     */
    public static long getTimeFromStreamName(String streamName) {
        if (TextUtils.isEmpty(streamName)) {
            return 0;
        }
        // Takes the text after the last underscore; if that text is not a number, parseLong throws
        // NumberFormatException.
        String substring = streamName.substring(streamName.lastIndexOf("_") + 1);
        return Long.parseLong(substring);
    }

    /**
     * 根据直播时间生成字符串
     * @param time
     * @return
     */
    public static String secToTime(int time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Example: 3725 seconds gives minute 62, so hour 1, minute 2 and second 5, which prints
        // "01:02:05"; under an hour the hour part is dropped, so 65 prints "01:05".
        if (time <= 0) {
            return "00:00";
        } else {
            minute = time / 60;
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
            }
            second = time % 60;
        }
        // Hours wrap at 100, so only the last two digits show, and exactly 100 hours prints as
        // minutes and seconds only.
        hour %= 100;
        return hour > 0 ? (unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)) : (unitFormat(minute) + ":" + unitFormat(second));
    }

    /**
     * 将字符串转换为16进制
     * @param src
     * @return
     */
    public static String str2HexStr(String src) {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        // getBytes uses the platform default charset, and each byte becomes two hex digits.
        byte[] bs = src.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            // Masking with 0xF0 before the shift stops negative bytes from sign-extending; for
            // example, byte 0xE4 gives the digits E and 4.
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }

}
