/*
 * Extracts the txt field of the content object from a JSON chat message, and returns an empty
 * string when parsing or lookup throws.
 */
package com.tortavo.classcommonlib.utils;

import com.alibaba.fastjson.JSON;

public class ChatUtils {
    public static String getChatContent(String msg) {
        try {
            return JSON.parseObject(msg).getJSONObject("content").getString("txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
