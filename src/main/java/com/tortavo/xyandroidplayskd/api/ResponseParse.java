/*
 * Parses a JSON response string with fastjson and reads the top-level "code", "msg" or "data"
 * entries, a named key, or the "session", "_xy_user" and "_xy_id" values nested under "data". Each
 * method parses its own argument from scratch, so no state is kept between calls and they can be
 * made in any order. Only hasCode, checkOK and getMsg check for a null parse result, giving false,
 * false and "error" respectively.
 */
package com.tortavo.xyandroidplayskd.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ResponseParse {

    //jsonStr是否包含code这个参数
    public static boolean hasCode(String jsonStr) {
        // A null parse result counts as having no code at all.
        JSONObject jb = JSON.parseObject(jsonStr);
        if (jb == null) return false;
        return jb.containsKey("code");
    }

    public static int getCode(String jsonStr) {
        JSONObject jb = JSON.parseObject(jsonStr);
        return jb.getInteger("code");
    }

    public static boolean checkOK(String jsonStr) {
        JSONObject jb = JSON.parseObject(jsonStr);
        if (jb == null) return false;
        // Comparing against a boxed 0 treats a missing or null "code" as not OK rather than
        // unboxing it; {"code":0} gives true, while {"code":1} and {} give false.
        return Integer.valueOf(0).equals(jb.getInteger("code"));
    }

    public static String getMsg(String jsonStr) {
        JSONObject jb = JSON.parseObject(jsonStr);
        if (jb != null) {
            return jb.getString("msg");
        }
        // This fallback text is used only when parsing yields no object; a parsed object without
        // "msg" returns whatever getString gives for the missing key.
        return "error";
    }

    public static JSONObject getDataObj(String jsonStr) {
        return JSON.parseObject(jsonStr).getJSONObject("data");
    }

    public static JSONArray getDataArray(String jsonStr,String objName) {
        // Unlike getDatas, the array is read from the caller-named key rather than from "data".
        return JSON.parseObject(jsonStr).getJSONArray(objName);
    }

    public static JSONArray getDatas(String jsonStr) {
        return JSON.parseObject(jsonStr).getJSONArray("data");
    }

    public static JSONArray getArrayValue(String jsonStr, String key) {
        JSONObject jb = JSON.parseObject(jsonStr);
        // A missing key yields null here, while getStringValue yields an empty string for the same
        // case.
        if (jb.containsKey(key)) {
            return jb.getJSONArray(key);
        } else {
            return null;
        }
    }

    public static String getStringValue(String jsonStr, String key) {
        JSONObject jb = JSON.parseObject(jsonStr);
        if (jb.containsKey(key)) {
            return jb.getString(key);
        } else {
            return "";
        }
    }

    public static String getData(String jsonStr) {
        JSONObject jb = JSON.parseObject(jsonStr);
        // getString turns whatever "data" holds into a string, so an object or array comes back as
        // JSON text for the caller to parse again.
        return jb.getString("data");
    }

    public static String getSession(String jsonStr) {
        JSONObject jb = JSON.parseObject(jsonStr).getJSONObject("data");
        // Null is returned both when "data" is absent or not an object and when it lacks
        // "session".
        if (jb != null && jb.containsKey("session")) {
            return jb.getString("session");
        } else {
            return null;
        }
    }

    public static String getXYUser(String jsonStr) {
        JSONObject jb = JSON.parseObject(jsonStr).getJSONObject("data");
        // Same lookup as getSession but for the "_xy_user" entry, with no null check on "data"
        // before containsKey.
        if (jb.containsKey("_xy_user")) {
            return jb.getString("_xy_user");
        } else {
            return null;
        }
    }

    public static String getXYId(String jsonStr) {
        JSONObject jb = JSON.parseObject(jsonStr).getJSONObject("data");
        // Same lookup as getXYUser, reading "_xy_id" from the "data" object.
        if (jb.containsKey("_xy_id")) {
            return jb.getString("_xy_id");
        } else {
            return null;
        }
    }
}
