package com.tortavo.classcommonlib.api;

import f.a.a.a;
import f.a.a.b;
import f.a.a.e_2;

public class ResponseParse {
    /**
     * Reads the "data" field of the top-level object.
     */
    public static String getData(String json) {
        String data = a.K(json).y1("data");
        return data;
    }

    public static String getData(String json, String key) {
        String data = a.K(json).y1(key);
        return data;
    }

    public static String getDataValue(String json, String key) {
        String data = a.K(json).y1(key);
        return data;
    }

    public static String getMsg(String json) {
        String msg = a.K(json).y1("msg");
        return msg;
    }

    public static int getCode(String json) {
        int code = a.K(json).n1("code");
        return code;
    }

    /**
     * True only when "code" is exactly 0.
     */
    public static boolean checkOK(String json) {
        int code = a.K(json).n1("code");
        if (code == 0)
            return true;
        else
            return false;
    }

    public static b getDatas(String json) {
        b objectObjectMap = a.K(json).o1("data");
        return objectObjectMap;
    }

    public static e_2 getDataObj(String json) {
        e_2 objectObjectMap = a.K(json).p1("data");
        return objectObjectMap;
    }

    /**
     * Reads the array stored under the given top-level key, for example "serverlist" or
     * "mediaLine".
     */
    public static b getDataArray(String json, String key) {
        b objectObjectMap = a.K(json).o1(key);
        return objectObjectMap;
    }

    /**
     * Returns null when "data" has no "session" key.
     */
    public static String getSession(String json) {
        e_2 object = a.K(json).p1("data");
        if(object.containsKey("session")) {
            String session = object.y1("session");
            return session;
        }

        return null;
    }

    /**
     * Returns null when "data" has no "_xy_id" key.
     */
    public static String getXYId(String json) {
        e_2 object = a.K(json).p1("data");
        if(object.containsKey("_xy_id")) {
            String session = object.y1("_xy_id");
            return session;
        }

        return null;
    }

    /**
     * Returns null when "data" has no "_xy_user" key.
     */
    public static String getXYUser(String json) {
        e_2 object = a.K(json).p1("data");
        if(object.containsKey("_xy_user")) {
            String session = object.y1("_xy_user");
            return session;
        }

        return null;
    }
}
