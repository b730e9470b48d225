/*
 * Wraps Android Base64 with DEFAULT flags, converting between strings and bytes with the platform
 * default charset.
 */
package com.tortavo.classcommonlib.utils;

import android.util.Base64;

public class Base64Utils {

    static public byte[] Base64decodeToByte(String input) {
        return Base64.decode(input.getBytes(), Base64.DEFAULT);
    }

    static public byte[] Base64decodeToByte(byte[] input) {
        return Base64.decode(input, Base64.DEFAULT);
    }

    /**
     * DEFAULT encoding pads the output and inserts line breaks into long output, so the returned
     * string may contain newlines.
     */
    static public String Base64encode(String str) {
        String encode = new String(Base64.encode(str.getBytes(),Base64.DEFAULT));
        return encode;
    }

    static public String Base64encode(byte[] str) {
        String encode = new String(Base64.encode(str,Base64.DEFAULT));
        return encode;
    }

    /**
     * Turns the decoded bytes back into a string with the default charset. Input that is not valid
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    static public String Base64decode(String str) {
        String encode = new String(Base64.decode(str.getBytes(),Base64.DEFAULT));
        return encode;
    }

}
