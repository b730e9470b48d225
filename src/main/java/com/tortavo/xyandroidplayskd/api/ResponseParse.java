package com.tortavo.xyandroidplayskd.api;

import f.a.a.a;
import f.a.a.b;
import f.a.a.e_2;

/**
 * Every helper calls a.K on the full string again, so reading several fields costs one a.K call
 * per helper.
 */
public class ResponseParse {

    //jsonStr是否包含code这个参数
    public static boolean hasCode(String jsonStr) {
        e_2 jb = a.K(jsonStr);
        // A null result from a.K counts as having no code.
        if (jb == null) return false;
        return jb.containsKey("code");
    }

    public static int getCode(String jsonStr) {
        e_2 jb = a.K(jsonStr);
        return jb.n1("code");
    }

    public static boolean checkOK(String jsonStr) {
        e_2 jb = a.K(jsonStr);
        // A null result counts as not OK; otherwise only a code of 0 is OK.
        if (jb == null) return false;
        return jb.n1("code").intValue() == 0;
    }

    public static String getMsg(String jsonStr) {
        e_2 jb = a.K(jsonStr);
        if (jb != null) {
            return jb.y1("msg");
        }
        // This is used when a.K yields null, so this path never returns null.
        return "error";
    }

    public static e_2 getDataObj(String jsonStr) {
        return a.K(jsonStr).p1("data");
    }

    public static b getDataArray(String jsonStr,String objName) {
        return a.K(jsonStr).o1(objName);
    }

    public static b getDatas(String jsonStr) {
        return a.K(jsonStr).o1("data");
    }

    public static b getArrayValue(String jsonStr, String key) {
        e_2 jb = a.K(jsonStr);
        if (jb.containsKey(key)) {
            return jb.o1(key);
        } else {
            // An absent key gives null here, but getStringValue gives an empty string instead.
            return null;
        }
    }

    public static String getStringValue(String jsonStr, String key) {
        e_2 jb = a.K(jsonStr);
        if (jb.containsKey(key)) {
            return jb.y1(key);
        } else {
            // An absent key gives an empty string, not null.
            return "";
        }
    }

    public static String getData(String jsonStr) {
        e_2 jb = a.K(jsonStr);
        return jb.y1("data");
    }

    public static String getSession(String jsonStr) {
        e_2 jb = a.K(jsonStr).p1("data");
        if (jb.containsKey("session")) {
            return jb.y1("session");
        } else {
            // This is null when the data object has no session entry; getXYUser and getXYId follow
            // the same rule.
            return null;
        }
    }

    public static String getXYUser(String jsonStr) {
        e_2 jb = a.K(jsonStr).p1("data");
        if (jb.containsKey("_xy_user")) {
            return jb.y1("_xy_user");
        } else {
            return null;
        }
    }

    public static String getXYId(String jsonStr) {
        e_2 jb = a.K(jsonStr).p1("data");
        if (jb.containsKey("_xy_id")) {
            return jb.y1("_xy_id");
        } else {
            return null;
        }
    }
}
