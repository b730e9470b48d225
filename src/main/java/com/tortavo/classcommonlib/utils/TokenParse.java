/*
 * Reads fields from a pipe-delimited token string by fixed position: each getter passes its index
 * constant to getValueByToken, which returns null for a blank token or a missing field.
 */
package com.tortavo.classcommonlib.utils;

public class TokenParse {

    public static final int KEY_KEY = 0;
    public static final int KEY_TS = 2;
    public static final int KEY_USERID = 3;
    public static final int KEY_GROUPID = 4;
    public static final int KEY_CHANNEL = 5;
    public static final int KEY_LIVEID = 5;
    public static final int KEY_LIVETYPE = 6;

    /**
     * 获取token中的数据，以|分隔
     */
    public static String getValueByToken(final String token, final int index) {
        if (token == null || token.trim().equals("")) {
            return null;
        }
        // The pipe is escaped because split takes a regex, and split drops trailing empty fields,
        // so "a|b||" yields only two fields.
        final String[] tmp = token.split("\\|");
        if (tmp.length <= index) {
            return null;
        }
        return tmp[index];
    }

    public static String getUserId(final String token) {
        return getValueByToken(token, KEY_USERID);
    }

    public static String getGroupId(final String token) {
        return getValueByToken(token, KEY_GROUPID);
    }

    public static String getChannel(final String token) {
        return getValueByToken(token, KEY_CHANNEL);
    }

    public static String getLiveId(final String token) {
        return getValueByToken(token, KEY_LIVEID);
    }

    public static int getLiveType(final String token) {
        // Integer.parseInt throws NumberFormatException when field 6 is absent (null) or not
        // numeric.
        return Integer.parseInt(getValueByToken(token, KEY_LIVETYPE));
    }

}
