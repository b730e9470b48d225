/*
 * Holds app-wide download settings as static fields: a task limit, a concurrency level that starts
 * at one, the target folder and the last error text.
 */
package com.zenlazo.yixiaoerguo.video.download.manage;

import android.os.Environment;

import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.utils.FileStorageUtils;

import java.io.File;

public class DownloadConfig {
    public static final int MAX_TASK_COUNT = 20;
    /**
     * Resolved once, when the class loads. It ends with a separator, so a file name can be
     * appended directly.
     */
    public static String downloadDir = FileStorageUtils.getExternalFilesPath(ScApplication.getAppContext(), Environment.DIRECTORY_DOWNLOADS)+File.separator+"video"+File.separator+"qxDownload"+File.separator;
    public static int maxConcurrent = 1;
    public static String lastError = "";
}
