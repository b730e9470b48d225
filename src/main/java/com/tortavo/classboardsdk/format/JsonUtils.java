/*
 * Handles four-digit page ids: it steps between adjacent pages and reads a shape's type from JSON.
 */
package com.tortavo.classboardsdk.format;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JsonUtils {
    public static String nextPage(String sid) {
        int id = Integer.parseInt(sid);
        id++;
        return numToPageId(id);
    }


    /**
     * Pads to four digits, so 7 gives "0007" and 42 gives "0042". Any value of 10000 or more wraps
     * to "0001".
     */
    public static String numToPageId(int num) {
        if (num < 10) {
            return "000" + num;
        } else if (num < 100) {
            return "00" + num;
        } else if (num < 1000) {
            return "0" + num;
        } else if (num < 10000) {
            return num + "";
        } else {
            return "0001";
        }
    }

    /**
     * Returns null at page 1 or below. A non-numeric id throws NumberFormatException, which is not
     * caught.
     */
    public static String prePage(String sid) {
        int id = Integer.parseInt(sid);
        if (id <= 1) {
            return null;
        } else {
            id--;
            return numToPageId(id);
        }
    }


    /**
     * Prints "0001".
     */
    public static void main(String[] paramVarArgs) {
        String s = prePage("0002");
        System.out.println(s);
    }

    /**
     * Returns -1 if the text fails to parse or has no "type".
     */
    public static int getShapeTypeBy(String strJson) {
        try {
            JSONObject jsonObject = JSON.parseObject(strJson);
            return (int) jsonObject.getInteger("type");
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
