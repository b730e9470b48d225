/*
 * Static helpers that read single fields from a JSON response text with fastjson. Each call parses
 * the whole string again, so reading several fields means several full parses. Text that is not a
 * JSON object makes fastjson throw. Absent keys give null from the String, JSONArray and
 * JSONObject getters.
 */
package com.tortavo.classcommonlib.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ResponseParse {
    public static String getData(String json) {
        String data = JSON.parseObject(json).getString("data");
        return data;
    }

    public static String getData(String json, String key) {
        String data = JSON.parseObject(json).getString(key);
        return data;
    }

    public static String getDataValue(String json, String key) {
        String data = JSON.parseObject(json).getString(key);
        return data;
    }

    public static String getMsg(String json) {
        String msg = JSON.parseObject(json).getString("msg");
        return msg;
    }

    /**
     * A missing or null "code" throws NullPointerException when the Integer is unboxed to int.
     */
    public static int getCode(String json) {
        int code = JSON.parseObject(json).getInteger("code");
        return code;
    }

    /**
     * Returns true only when code is exactly 0; any other value returns false. A missing code
     * throws, as in getCode.
     */
    public static boolean checkOK(String json) {
        int code = JSON.parseObject(json).getInteger("code");
        if (code == 0)
            return true;
        else
            return false;
    }

    public static JSONArray getDatas(String json) {
        JSONArray objectObjectMap = JSON.parseObject(json).getJSONArray("data");
        return objectObjectMap;
    }

    public static JSONObject getDataObj(String json) {
        JSONObject objectObjectMap = JSON.parseObject(json).getJSONObject("data");
        return objectObjectMap;
    }

    public static JSONArray getDataArray(String json, String key) {
        JSONArray objectObjectMap = JSON.parseObject(json).getJSONArray(key);
        return objectObjectMap;
    }

    /**
     * Returns null when "data" has no session key, but throws if "data" itself is absent, because
     * the null object is then dereferenced. getXYId and getXYUser follow the same pattern for
     * their keys.
     */
    public static String getSession(String json) {
        JSONObject object = JSON.parseObject(json).getJSONObject("data");
        if(object.containsKey("session")) {
            String session = object.getString("session");
            return session;
        }

        return null;
    }

    public static String getXYId(String json) {
        JSONObject object = JSON.parseObject(json).getJSONObject("data");
        if(object.containsKey("_xy_id")) {
            String session = object.getString("_xy_id");
            return session;
        }

        return null;
    }

    public static String getXYUser(String json) {
        JSONObject object = JSON.parseObject(json).getJSONObject("data");
        if(object.containsKey("_xy_user")) {
            String session = object.getString("_xy_user");
            return session;
        }

        return null;
    }
}
