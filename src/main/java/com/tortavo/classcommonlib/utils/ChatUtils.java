package com.tortavo.classcommonlib.utils;

import f.a.a.a;

public class ChatUtils {
    /**
     * Any exception, including one from a null or malformed msg, yields an empty string.
     */
    public static String getChatContent(String msg) {
        try {
            return a.K(msg).p1("content").y1("txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
