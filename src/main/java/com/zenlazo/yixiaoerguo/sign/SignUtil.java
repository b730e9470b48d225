/*
 * Builds a request signature from a random string, a timestamp and a path. sign joins the random
 * string and timestamp, buildSalt cuts six characters from the result, and buildOriginal forms an
 * uppercased salt-and-path string. digestHex then hashes it through Md5Util and re-encodes the hex
 * text. randomString makes lowercase random input, and serializeParams flattens maps and lists
 * into sorted key=value text.
 */
package com.zenlazo.yixiaoerguo.sign;

import android.util.Log;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SignUtil {
    static private String TAG="SIGNNN";

    private static String buildSalt(String random, String timestamp) {
        String salt = random + timestamp;
        int n = 2;

        // Takes two characters from the start, two from index length/2 and two from the end. For
        // example, "abcd" and "1234" give "abcd1234", then "ab", "12" and "34", so the salt is
        // "ab1234". A one-character input is repeated three times.
        salt = (salt.length() > 1 ? salt.substring(0, n) : salt)
                + (salt.length() > 1 ? salt.substring(salt.length() / 2, salt.length() / 2 + n) : salt)
                + (salt.length() > 1 ? salt.substring(salt.length() - n) : salt);

        return salt;
    }

    public static String sign(String timestamp, String dta, String url) {

        Log.i(TAG,"时间戳:"+timestamp+"---path---"+url);

        // The second argument is the random string and comes first in the salt; each intermediate
        // value is logged under TAG.
        String salt = buildSalt(dta, timestamp);

        Log.i(TAG,"salt====="+salt);

        String sign;
        String a = buildOriginal(salt, url);

        Log.i(TAG,"originalString====="+a);

        sign = SignUtil.digestHex(a, true, "MD5");

        Log.i(TAG,"sign====="+sign);

        // 签名
        return sign;


    }

    private static String buildOriginal(String random, String path) {
        StringBuilder originalString = new StringBuilder();

        originalString
                .append("salt=").append(random)
                .append("&")
                .append("path=").append(path);

        String result = originalString.toString();

        // The path is uppercased too; salt ab1234 and path /api/x give "SALT=AB1234&PATH=/API/X".
        return result.toUpperCase();
    }

    public static void printSampleSign(String[] args) {
        String path = "ASSISTANTIDS=5EA261856D336216F153AB0B&5EA261856D336216F153AB01&ASSISTANTS=AVATAR=URL=HTTPS://ASSETS.EXAMPLE//SC/DEVIMAGE/TEACHER/2020-4-24/99DF17B0-85DE-11EA-9DF7-2FB136B6EC3B.JPG&CREATED=1587700101720&EMAIL=TEACHER@MAIL.EXAMPLE&ENABLE=TRUE&FIGUREIMAGE=URL=HTTPS://ASSETS.EXAMPLE//SC/DEVIMAGE/TEACHER/2020-4-24/9B516C60-85DE-11EA-9DF7-2FB136B6EC3B.JPG&ID=5EA261856D336216F153AB0B&IDENTIFIER=000000000000000000&INTRODUCTION=ADF &JOBSTATE=FULL&LIVEPASSWORD=PASSWORD&NAME=张三&SIGN=ASDF S&TEL=10000000000&CANNOUSER=FALSE&CANTRY=FALSE&CHAPTERID=5EB910F76D33627298547DB6&ENDTIME=2020-05-14T03:57:32.000Z&LIVEID=&NAME=测试&REDIRECTID=&SORT=2&STARTTIME=2020-05-14T03:57:28.000Z&TEACHER=AVATAR=URL=HTTPS://ASSETS.EXAMPLE//SC/DEVIMAGE/TEACHER/2020-4-24/99DF17B0-85DE-11EA-9DF7-2FB136B6EC3B.JPG&CREATED=1587700101720&EMAIL=TEACHER@MAIL.EXAMPLE&ENABLE=TRUE&FIGUREIMAGE=URL=HTTPS://ASSETS.EXAMPLE//SC/DEVIMAGE/TEACHER/2020-4-24/9B516C60-85DE-11EA-9DF7-2FB136B6EC3B.JPG&ID=5EA261856D336216F153AB0B&IDENTIFIER=000000000000000000&INTRODUCTION=ADF &JOBSTATE=FULL&LIVEPASSWORD=PASSWORD&NAME=张三&SIGN=ASDF S&TEL=10000000000&TEACHERID=5EA261856D336216F153AB0B&TYPE=LIVE&SALT=361743&PATH=/API/ORDERS/COURSES/SINGLE";
        // Prints the lowercase digestHex encoding of a fixed salt-and-path string.
        System.out.println(digestHex(path,false, "MD5"));
    }

    /**
     * 参数序列化
     *
     * @param o 要参与签名的数据对象
     *
     * @return 序列化
     */
    @SuppressWarnings("unchecked")
    private static String serializeParams(Object o) {
        StringBuilder jsonString = new StringBuilder();
        // 如果是map
        if (o instanceof Map) {
            // 先对map的key排序
            Map map = (Map) o;
            // Keys are sorted so the output does not depend on map order. Entries with null values
            // are skipped, and nested maps and lists are flattened recursively.
            String[] keyArr = (String[]) map.keySet().toArray(new String[map.keySet().size()]);
            Arrays.sort(keyArr);
            for (String key : keyArr) {
                if (map.get(key) != null) {
                    jsonString.append(key).append("=");
                    jsonString.append(serializeParams(map.get(key)));
                    jsonString.append("&");
                }
            }
            // 去掉最后一个&
            jsonString.deleteCharAt(jsonString.length() - 1);
            return jsonString.toString();
        }
        // 如果是一个集合
        if (o instanceof List) {
            for (Object item : (List) o) {
                jsonString.append(serializeParams(item));
                jsonString.append("&");
            }
            jsonString.deleteCharAt(jsonString.length() - 1);
            return jsonString.toString();
        }
        return jsonString.append(o.toString()).toString();
    }

    /**
     * 生成指定长度的随机字符串
     *
     * @return 随机字符串
     */
    public static String randomString(int length) {
        String back = "";
        for (int i = 0; i < length; i++) {
            // 生成小写字母a-z的随机字符串
            back += (char) ((Math.random() * 26) + 97);
        }

        Log.i(TAG,"nonStr:"+back);

        return back;
    }

    /**
     * 将传入字符串的MD5十六进制串逐字节转为十六进制字符串
     *
     * @param src            源字符串
     * @param isUpperCase    是否大写
     * @param digestAlgoName 摘要算法名称，仅用于获取实例
     *
     * @return 十六进制编码字符串
     *
     */
    private static String digestHex(String src, boolean isUpperCase, String digestAlgoName) {
        StringBuilder buffer = new StringBuilder(32);
        try {
// 获取加密工具类实例
            MessageDigest digestInstance = MessageDigest.getInstance(digestAlgoName);
            byte[] digestResult = digestInstance.digest();
            // The hex text from Md5Util, not the raw digest, supplies the bytes encoded below.
            digestResult = Md5Util.md5(src).getBytes();
// 转为十六进制字符串
            int value;
            for (int i = 0; i < digestResult.length; ++i) {
                // OR-ing in 0x100 makes toHexString give three digits per byte, a leading 1 plus
                // two hex digits. The character '3' (0x33) becomes "133", so 32 hex characters
                // yield 96 digits.
                value = (digestResult[i] & 0xFF) | 0x100;
                if (isUpperCase) {
                    buffer.append(Integer.toHexString(value).toUpperCase());
                } else {
                    buffer.append(Integer.toHexString(value));
                }
            }
        } catch (Exception e) {
            // Md5Util handles its own exceptions, so a getInstance failure on the algorithm name
            // ends here: the source is logged and a RuntimeException is thrown.
            Log.e("Error", "源字符串=" + src);
            e.printStackTrace();
            throw new RuntimeException("认证签名算法处出现错误，singUtils");
        }
        return buffer.toString();
    }
}
