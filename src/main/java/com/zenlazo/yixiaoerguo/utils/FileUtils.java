package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.net.Uri;

/**
 * File sizes and picked-content paths, through FileUtils2.
 */
public class FileUtils {

    public static String formatFileSize(long size) {
        return FileUtils2.formatFileSize(size);
    }

    public static String getFilePath(Context context, Uri uri) {
        return FileUtils2.getPathFromUri(context, uri);
    }
}
