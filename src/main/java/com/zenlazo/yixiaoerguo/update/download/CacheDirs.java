/*
 * Resolves the APK cache folder as a subfolder named after the app package inside UserStorage's
 * APK directory, creating it on demand.
 */
package com.zenlazo.yixiaoerguo.update.download;

import androidx.annotation.NonNull;

import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.storage.UserStorage;

import java.io.File;

public class CacheDirs {
    public static File getCacheDir() {
        File cacheDir = new File(UserStorage.getApkDir(), ScApplication.getAppContext().getPackageName());
        if(!cacheDir.exists()) cacheDir.mkdir();
        return cacheDir;
    }

    @NonNull
    public static String getCacheDirPath() {
        return getCacheDir().getPath();
    }

    @NonNull
    public static String getFileName(String downloadUrl) {
        // Keeps the text after the last slash, so "…/app.apk" gives "app.apk"; with no slash the
        // whole string is returned.
        return downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
    }
}
