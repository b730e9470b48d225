/*
 * Static helpers for joining strings, building cache paths and checking file types.
 * getDownPlayPath builds on getDiskCachePath. Most type checks reduce a name to the text after its
 * last dot through getFileSuffix and compare that case-insensitively with fixed extensions.
 * getSortKeyByUrl maps a URL to a stored random key through QXCCacheUtils.
 */
package com.tortavo.classcommonlib.utils;

import android.content.Context;
import android.os.Environment;

import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.utils.file.FileUtil;

import java.io.File;
import java.util.List;

public class ToolUtils {


    /**
     * Puts keyWord between elements, so ["a","b"] with "," gives "a,b"; a null or empty list gives
     * "".
     */
    public static String array2String(List list, String keyWord) {
        String str = "";
        if (list == null) {
            return "";
        }
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                str += (keyWord + list.get(i));
            } else {
                str += list.get(i);
            }
        }
        return str;
    }

    public static String getDiskCachePath(Context context) {
        // Uses the external cache directory when media is mounted or storage is not removable.
        // Otherwise, or when the external cache directory is unavailable, it uses the internal cache directory.
        File externalCacheDir = (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) || !Environment
                .isExternalStorageRemovable()) ? context.getExternalCacheDir() : null;
        return externalCacheDir != null ? externalCacheDir.getPath() : context.getCacheDir().getPath();
    }


    public static String getFileSuffix(String filename) {
        if (filename == null) {
            return null;
        }
        // lastIndexOf gives -1 when there is no dot, so the whole name comes back; "a.tar.gz"
        // gives "gz".
        return filename.substring(filename.lastIndexOf(".") + 1);

    }

    /**
     * 转换pageid
     */
    public static String getPageId(int pageid) {
        String id = String.valueOf(pageid);

        // Left-pads to four characters, so 7 becomes "0007" and 42 becomes "0042"; longer values
        // such as 12345 stay as they are.
        if (id.length() == 1) {
            id = "000" + id;
        } else if (id.length() == 2) {
            id = "00" + id;
        } else if (id.length() == 3) {
            id = "0" + id;
        }
        return id;

    }


    public static String getDownPlayPath(Context context) {
        String downpath = getDiskCachePath(context);
        // The returned path ends with File.separator, so a file name can be appended directly.
        String savepath = FileUtil.addLastSeparator(downpath) + "downplay"
                + File.separator;
        return savepath;
    }

    //获取链接对应的缓存键，没有则随机生成并保存
    public static String getSortKeyByUrl(String resourceUrl) {

        // The Base64 form of the URL is the cache key; newlines are removed so the key stays on
        // one line.
        String key = Base64Utils.Base64encode(resourceUrl);
        key = key.replace("\n", "");
        String tmp = QXCCacheUtils.getDownPlayUrl(key);
        // A null or empty stored value is replaced by a new 20-character value; the save below
        // runs in both cases.
        if (tmp == null || tmp.equals("")) {
            int length = 20;
            tmp = RadomUtils.generatePassword(length);
        }
        QXCCacheUtils.saveDownPlayUrl(key, tmp);
        return tmp;
    }

    public static boolean isImage(String fileType) {
        // getFileSuffix returns null for a null name, so toLowerCase then throws
        // NullPointerException.
        String type = getFileSuffix(fileType);
        type = type.toLowerCase();
        if ("jpg".equals(type) || "png".equals(type) || "jpeg".equals(type) || "bmp".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isDocPng(String docUrl){
        if(StringUtils.isEmpty(docUrl)){
            return false;
        }
        // Matches ".png" anywhere and case-sensitively, so "a.png?x=1" is true and "A.PNG" is
        // false.
        if(docUrl.contains(".png")){
            return true;
        }
        return false;
    }


    public static boolean isStaticDoc(String docType) {
        if ("static".equals(docType)) {
            return true;
        }
        return false;
    }

    public static boolean isMp4(String filename) {
        String type = getFileSuffix(filename);
        if (type == null) {
            return false;
        }
        type = type.toLowerCase();
        if ("mp4".equals(type)) {
            return true;
        }

        return false;
    }

    public static boolean isMp3(String filename) {
        String type = getFileSuffix(filename);
        if (type == null) {
            return false;
        }
        type = type.toLowerCase();
        if ("mp3".equals(type)) {
            return true;
        }

        return false;
    }

    public static boolean isMedia(String filename) {
        if (isMp3(filename) || isMp4(filename)) {
            return true;
        }
        return false;
    }

    public static boolean isM3u8(String filename) {
        String type = getFileSuffix(filename);
        if (type == null) {
            return false;
        }
        type = type.toLowerCase();
        if ("m3u8".equals(type) || "qxc1".equals(type)) {
            return true;
        }

        return false;
    }

    public static String getToM3u8Url(String url) {
        return url;
    }
}
