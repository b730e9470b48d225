/*
 * Computes MD5 digests as lowercase hex text. It can hash a file, read in 8192-byte chunks, or a
 * string's bytes. Both methods turn the 16 digest bytes into 32 characters with the same
 * two-digits-per-byte loop. Neither method throws: missing input or a failure while hashing yields
 * an empty string.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * 生成文件的MD5码
     */
    @NonNull
    public static String computeFileMd5(File md5File) {
        String value = "";
        // A null argument, a directory or a path that does not exist skips hashing and returns "".
        if (md5File != null && md5File.isFile() && md5File.exists()) {
            FileInputStream fis = null;
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                fis = new FileInputStream(md5File);
                byte[] buffer = new byte[8192];
                int length = -1;
                while ((length = fis.read(buffer)) != -1) {
                    md5.update(buffer, 0, length);
                }
                byte[] b = md5.digest();
                for (byte aB : b) {
                    // Masking with 0xFF maps the signed byte to 0..255, so -1 gives "ff" rather
                    // than "ffffffff". Single-digit results get a leading zero, so 10 becomes "0a"
                    // and every byte adds exactly two characters.
                    String str = Integer.toHexString(aB & 0xFF);
                    if (str.length() == 1) {
                        str = "0" + str;
                    }
                    value += str;
                }
                return value;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
            // Reached only after a caught exception. value is still empty here, because it is
            // filled only after the whole file has been read.
            return value;
        }
        return "";
    }

    /**
     * 输入字符串MD5加密
     */
    @NonNull
    public static String computeStringMd5(String string) {
        // Null or empty input returns "" instead of the digest of zero bytes.
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.reset();

            // getBytes() encodes with the platform default charset, so the digest of non-ASCII
            // text depends on that charset.
            messageDigest.update(string.getBytes());
            byte[] resultByteArray = messageDigest.digest();

            String value = "";
            for (byte b : resultByteArray) {
                String str = Integer.toHexString(b & 0xFF);
                if (str.length() == 1) {
                    str = "0" + str;
                }
                value += str;
            }

            return value;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
