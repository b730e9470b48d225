/*
 * Keeps a process-wide, in-memory list of download task rows mirrored from TaskDao, and wraps
 * FileDownloader for status, byte counts and binding its service. The constructor sets the default
 * save root before loading rows, so paths from generateId land under the user file directory.
 * replaceTask reloads the whole list in place while getOrCreateTask appends to it. getTasks hands
 * out that same list object, so callers see both kinds of change. connectService binds the service
 * and registers one connect listener, which disconnect removes.
 */
package com.zenlazo.yixiaoerguo.download2;

import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.storage.UserStorage;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 下载信息管理
 */
public class DownloadManager {
    private TaskDao taskDao;
    /**
     * Holds the rows in the order getAllTasks returns them; setTasks replaces the whole list.
     */
    private List<DownloadTask> tasks;
    private FileDownloadConnectListener connectListener;

    private static final class SingletonHolder {
        /**
         * The instance is created on the first getInstance call, and class initialization gives
         * one instance across threads.
         */
        private static final DownloadManager INSTANCE = new DownloadManager();
    }
    public static DownloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DownloadManager() {

        FileDownloadUtils.setDefaultSaveRootPath(UserStorage.getFileDir().getPath());
        taskDao = new TaskDao();
        tasks = taskDao.getAllTasks();
    }

    /**
     * connectListener holds at most one listener, and any earlier one is removed before it is
     * replaced. The weak reference lets the activity be collected.
     */
    private void registerConnectListener(final WeakReference<BaseActivity> activityRef) {
        if (connectListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(connectListener);
        }

        connectListener = new FileDownloadConnectListener() {

            @Override
            public void connected() {
                // Both callbacks only call onEmptyHook, and only while the activity is still
                // reachable.
                if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().onEmptyHook();
                }

            }

            @Override
            public void disconnected() {
                if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().onEmptyHook();
                }
            }
        };
        FileDownloader.getImpl().addServiceConnectListener(connectListener);
    }

    private void unregisterConnectListener() {
        FileDownloader.getImpl().removeServiceConnectListener(connectListener);
        connectListener = null;
    }

    public DownloadTask createTask(String taskId, String name, String expired, String url) {
        // The extension is empty when the last path segment has no dot. Otherwise it keeps the
        // dot and everything after it, so "h/v.mp4?t=1" gives ".mp4?t=1".
        int dot = url.lastIndexOf(".");
        String ext = dot > url.lastIndexOf("/") ? url.substring(dot, url.length()) : "";
        // For taskId "7" and url "h/v.mp4", the path is the save-root path for "7h/v.mp4" plus
        // ".mp4". replaceTask then swaps out any row with id "7".
        String path = generateId(taskId + url) + ext;
        return replaceTask(taskId, name, expired, url, path);
    }

    public DownloadTask getOrCreateTask(String taskId, String name, String expired, String url, String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return null;
        }

        // The row id depends on url and path together, built the same way TaskDao builds it, so a
        // hit is returned only when the stored path also matches. Otherwise a new row is inserted
        // and appended; a failed insert returns null and leaves the list unchanged.
        int rowId = FileDownloadUtils.generateId(url, path);
        DownloadTask task = getTaskByRowId(rowId);
        if (task != null && TextUtils.equals(path, task.getPath())) {
            return task;
        }

        task = taskDao.insertTask(taskId, name, expired, url, path);
        if (task != null) {
            tasks.add(task);
        }
        return task;
    }

    public DownloadTask replaceTask(String taskId, String name, String expired, String url, String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return null;
        }
        DownloadTask task = taskDao.replaceTask(taskId, name, url, path, expired);
        // The list is refilled in place even when the DAO returned null, so after this call it
        // mirrors the table.
        tasks.clear();
        tasks.addAll(taskDao.getAllTasks());
        return task;
    }

    public boolean isErrorStatus(int status) {
        return status == -3;
    }

    /**
     * Returns null for empty input; otherwise the file's place under the save root set above.
     */
    public String generateId(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return FileDownloadUtils.getDefaultSaveFilePath(url);
    }

    /**
     * Both lookups are linear scans, and the first match in list order wins.
     */
    public DownloadTask getTaskByRowId(int rowId) {
        for (DownloadTask task : tasks) {
            if (task.getRowId() == rowId) {
                return task;
            }
        }
        return null;
    }

    public DownloadTask getTaskById(String taskId) {
        for (DownloadTask task : tasks) {
            if (TextUtils.equals(taskId, task.getTaskId())) {
                return task;
            }
        }
        return null;
    }

    public List<DownloadTask> getTasks() {
        return tasks;
    }

    public long getSoFarBytes(int rowId) {
        return FileDownloader.getImpl().getSoFar(rowId);
    }

    /**
     * Returns FileDownloader's status for the row and path; nothing is stored or changed.
     */
    public int updatePath(int rowId, String path) {
        return FileDownloader.getImpl().getStatus(rowId, path);
    }

    public int getTaskCount() {
        return tasks.size();
    }

    public long getTotalBytes(int rowId) {
        return FileDownloader.getImpl().getTotal(rowId);
    }

    public boolean isServiceConnected() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    /**
     * The listener is registered only when isServiceConnected() reports false at call time.
     */
    public void connectService(final WeakReference<BaseActivity> activityRef) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            return;
        }
        // Once the service is bound, it is limited to one network thread.
        FileDownloader.getImpl().bindService(new Runnable() {

            @Override
            public void run() {
                FileDownloader.getImpl().setMaxNetworkThreadCount(1);
            }
        });
        registerConnectListener(activityRef);
    }

    public void disconnect() {
        unregisterConnectListener();
    }

    /**
     * The given list becomes the shared one, and later replaceTask calls clear and refill it.
     */
    public void setTasks(List<DownloadTask> tasks) {
        this.tasks = tasks;
    }
}
