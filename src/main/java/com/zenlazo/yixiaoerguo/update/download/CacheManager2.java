/*
 * A process-wide singleton that runs at most one DownloadTask at a time and remembers where that
 * task's file goes. startDownload fills in an empty folder or file name, records both so
 * getFilePath reports the target, starts the task and attaches a listener. That listener deletes
 * the target file when the task fails or is cancelled. It clears the task when it finishes, which
 * lets the manager start another download. cancel and stop act only on a running task.
 */
package com.zenlazo.yixiaoerguo.update.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenlazo.yixiaoerguo.utils.FileUtils2;

public class CacheManager2 {
    private String cacheDir;
    private String fileName;
    private DownloadTask task;

    /**
     * volatile so that a thread skipping the lock in getInstance sees a fully constructed
     * instance.
     */
    private volatile static CacheManager2 instance;

    private CacheManager2() {
        // Starts at the default folder, so clearCache works before any download has run.
        cacheDir = CacheDirs.getCacheDirPath();
    }

    public static CacheManager2 getInstance() {
        if (instance == null) {
            synchronized (CacheManager2.class) {
                if (instance == null) {
                    instance = new CacheManager2();
                }
            }
        }
        return instance;
    }

    public void cancel() {
        if (task != null) {
            task.cancel();
        }
    }

    public void clearCache() {
        if (TextUtils.isEmpty(cacheDir)) {
            return;
        }
        FileUtils2.deleteDir(cacheDir);
    }

    public void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        FileUtils2.deleteFile(filePath);
    }

    public String getFilePath() {
        if (!TextUtils.isEmpty(cacheDir)
                && !TextUtils.isEmpty(fileName)) {
            // Returns null until a download has set fileName.
            return cacheDir + "/" + fileName;
        } else {
            return null;
        }
    }

    public void stop() {
        if (task != null) {
            task.stop();
        }
    }

    public void download(String downloadUrl, CacheCallback callback) {
        // The file name is the URL's last path segment.
        startDownload(downloadUrl, CacheDirs.getCacheDirPath(), CacheDirs.getFileName(downloadUrl), callback);
    }

    public void download(String downloadUrl, @NonNull String fileName, CacheCallback callback) {
        startDownload(downloadUrl, CacheDirs.getCacheDirPath(), fileName, callback);
    }

    public void startDownload(String downloadUrl, @NonNull String dir,
                              @NonNull String fileName, CacheCallback callback) {
        // Empty arguments fall back to the default folder and the URL's last segment.
        dir = !TextUtils.isEmpty(dir) ? dir : CacheDirs.getCacheDirPath();
        fileName = !TextUtils.isEmpty(fileName) ? fileName : CacheDirs.getFileName(downloadUrl);

        // While a task is running, a second call starts nothing and leaves getFilePath at the
        // running download's file.
        if (task == null) {
            cacheDir = dir;
            this.fileName = fileName;
            // Captured per call, so the listener deletes this download's file even after the
            // fields point elsewhere.
            final String filePath = dir + "/" + fileName;
            task = new DownloadTask(callback);
            task.execute(downloadUrl, dir, fileName);
            task.setListener(new DownloadTask.TaskListener() {
                @Override
                public void onFailed() {
                    deleteFile(filePath);
                }

                @Override
                public void onCanceled() {
                    deleteFile(filePath);
                }

                @Override
                public void onFinished() {
                    // Clearing the task is what lets the next startDownload run; after this,
                    // cancel and stop do nothing.
                    task = null;
                }
            });
        }
    }
}
