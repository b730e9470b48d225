/*
 * Returns the MD5 digest of a string as 32 lowercase hex digits, taking the bytes in the platform
 * default charset. Any exception prints a stack trace and yields an empty string.
 */
package com.zenlazo.yixiaoerguo.sign;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5(String str) {
        String g = new String();
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            byte[] resultByte = messageDigest.digest();
            StringBuffer buffer = new StringBuffer("");
            int i = 0;


            for (int offset = 0; offset < resultByte.length; offset++) {
                i = resultByte[offset];

                // Signed bytes become 0–255, and values below 16 get a leading zero, so byte -1
                // gives "ff" and 10 gives "0a".
                if (i < 0) {
                    i += 256;
                }

                if (i < 16) {
                    buffer.append("0");
                }


                buffer.append(Integer.toHexString(i));
            }
            g = buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return g;
    }
}
