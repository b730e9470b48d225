package com.zenlazo.yixiaoerguo.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenlazo.yixiaoerguo.global.DownloadInfoDbHelper;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadConfig;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadTask;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The lesson download manager: one DownloaderWrapper per task of the signed-in user, keyed by the
 * task's file name (its title), each task saved as a row of the download table so the list
 * survives a restart. At most DownloadConfig.maxConcurrent downloads run at once; the others wait
 * (state 100) until updateProgress starts them.
 */
public class DownloadManager {
    public static final int WAITING = 100, PAUSED = 300;
    private static final String TABLE = DownloadInfoDbHelper.TABLE_DOWNLOAD_INFO;

    private static final Map<String, DownloaderWrapper> wrappers = new LinkedHashMap<>();
    /** Deleted tasks: a download thread that still reports on one does not save its row back. */
    private static final Set<DownloadTask> deleted = Collections.newSetFromMap(new WeakHashMap<>());
    private static Context context;
    private static int maxTaskCount = DownloadConfig.MAX_TASK_COUNT;

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
        load();
    }

    public static void setMaxTaskCount(int count) {
        maxTaskCount = count;
    }

    /** Another user signed in: their own saved tasks replace the last user's. */
    public static synchronized void onLogin() {
        release();
        load();
    }

    /** Adds a new task (its file name made from its section and kind) and starts or queues it. */
    public static synchronized void add(DownloadTask task) {
        if (wrappers.size() >= maxTaskCount) return;
        // A replay comes as a zip archive, unpacked beside it into a folder of the same name.
        task.setTitle(task.getToken() + "_" + task.getStatus() + (task.getStatus() == DownloadFileType.CC_PLAYBACK.getValue() ? ".zip" : ""));
        if (wrappers.containsKey(task.getTitle())) return;
        task.setProgress(WAITING);
        DownloaderWrapper wrapper = new DownloaderWrapper();
        wrapper.bindTask(task);
        wrappers.put(task.getTitle(), wrapper);
        saveTask(task);
        updateProgress();
    }

    public static synchronized void saveTask(DownloadTask task) {
        if (deleted.contains(task)) return;
        ContentValues row = row(task);
        SQLiteDatabase db = DownloadInfoDbHelper.getDatabase();
        if (db.update(TABLE, row, "fileName = ? AND userId = ?", new String[]{task.getTitle(), task.getVideoId()}) == 0) {
            db.insert(TABLE, null, row);
        }
    }

    public static synchronized void updateTask(DownloadTask task, int progress) {
        task.setProgress(progress);
        saveTask(task);
    }

    /** Sets a task's state (PAUSED stops it) and saves it. */
    public static synchronized void updateTaskStatus(DownloadTask task, int progress) {
        DownloaderWrapper wrapper = wrappers.get(task.getTitle());
        if (wrapper != null && progress == PAUSED) {
            wrapper.pause();
            wrapper.setStarted(false);
        }
        updateTask(task, progress);
    }

    public static synchronized void startDownload(String fileName) {
        DownloaderWrapper wrapper = wrappers.get(fileName);
        if (wrapper == null || done(wrapper)) return;
        wrapper.setStarted(true);
        wrapper.start3();
        saveTask(wrapper.getTask());
    }

    /** Stops and removes the task, its files and its row. */
    public static synchronized void deleteTask(String fileName) {
        DownloaderWrapper wrapper = wrappers.remove(fileName);
        if (wrapper == null) return;
        deleted.add(wrapper.getTask());
        wrapper.cancel();
        DownloadInfoDbHelper.getDatabase().delete(TABLE, "fileName = ? AND userId = ?",
                new String[]{fileName, wrapper.getTask().getVideoId()});
    }

    /** Pauses every running task, marking each with the given state. */
    public static synchronized void notifyPause(int progress) {
        for (DownloaderWrapper wrapper : wrappers.values()) {
            if (wrapper.getStarted() && !done(wrapper)) updateTaskStatus(wrapper.getTask(), progress);
        }
    }

    public static void pauseAllTasks() {
        notifyPause(PAUSED);
    }

    /** Reads each running download's progress into its task. */
    public static synchronized void refreshTasks(Object unused) {
        for (DownloaderWrapper wrapper : wrappers.values()) {
            if (wrapper.getStarted() && !done(wrapper)) wrapper.syncProgress();
        }
    }

    /** Starts waiting tasks while fewer than DownloadConfig.maxConcurrent run (a failed one, 500, runs no more). */
    public static synchronized void updateProgress() {
        int running = 0;
        for (DownloaderWrapper wrapper : wrappers.values()) {
            if (wrapper.getStarted() && !done(wrapper) && wrapper.getStatus() != 500) running++;
        }
        for (DownloaderWrapper wrapper : wrappers.values()) {
            if (running >= DownloadConfig.maxConcurrent) break;
            if (!wrapper.getStarted() && !done(wrapper) && wrapper.getStatus() == WAITING) {
                startDownload(wrapper.getFileName());
                running++;
            }
        }
    }

    /** Pauses everything and forgets the tasks in memory; their rows stay. */
    public static synchronized void release() {
        pauseAllTasks();
        wrappers.clear();
    }

    /** The tasks by file name, in the order they were added. */
    public static synchronized Map<String, DownloaderWrapper> getDownloaders() {
        return wrappers;
    }

    private static void load() {
        wrappers.clear();
        String userId = (String) SpUtils.get(context, "userId", "");
        try (Cursor c = DownloadInfoDbHelper.getDatabase().query(TABLE, null, "userId = ?",
                new String[]{userId}, null, null, "id")) {
            while (c.moveToNext()) {
                DownloadTask task = new DownloadTask();
                task.setStatus(c.getInt(c.getColumnIndexOrThrow("type")));
                task.setPath(text(c, "downloadUrl"));
                task.setTitle(text(c, "fileName"));
                task.setTotalSize(c.getLong(c.getColumnIndexOrThrow("start")));
                task.setDownloadedSize(c.getLong(c.getColumnIndexOrThrow("end")));
                task.setProgress(c.getInt(c.getColumnIndexOrThrow("status")));
                task.setUrl(text(c, "videoId"));
                task.setVideoId(text(c, "userId"));
                task.setFileName(text(c, "api_key"));
                task.setCourseName(text(c, "courseName"));
                task.setTeacher(text(c, "courseId"));
                task.setDescription(text(c, "appImageUrl"));
                task.setKey(text(c, "teacherName"));
                task.setResolution(text(c, "playbackExpird"));
                task.setDefinition(text(c, "sectionName"));
                task.setToken(text(c, "sectionId"));
                task.setRemark(text(c, "surname"));
                task.setImagePath(text(c, "user_id"));
                task.setQuality(text(c, "qxToken"));
                task.setAuthor(text(c, "qxFilePath"));
                DownloaderWrapper wrapper = new DownloaderWrapper();
                wrapper.bindTask(task);
                wrappers.put(task.getTitle(), wrapper);
            }
        }
    }

    /** Downloaded (400) or, for a replay archive, unpacked (12). */
    private static boolean done(DownloaderWrapper wrapper) {
        return wrapper.getStatus() == 400 || wrapper.getStatus() == 12;
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static ContentValues row(DownloadTask task) {
        ContentValues row = new ContentValues();
        row.put("type", task.getStatus());
        row.put("downloadUrl", task.getPath());
        row.put("fileName", task.getTitle());
        row.put("start", task.getTotalSize());
        row.put("end", task.getDownloadedSize());
        row.put("status", task.getProgress());
        row.put("videoId", task.getUrl());
        row.put("userId", task.getVideoId());
        row.put("api_key", task.getFileName());
        row.put("courseName", task.getCourseName());
        row.put("courseId", task.getTeacher());
        row.put("appImageUrl", task.getDescription());
        row.put("teacherName", task.getKey());
        row.put("playbackExpird", task.getResolution());
        row.put("sectionName", task.getDefinition());
        row.put("sectionId", task.getToken());
        row.put("surname", task.getRemark());
        row.put("user_id", task.getImagePath());
        row.put("qxToken", task.getQuality());
        row.put("qxFilePath", task.getAuthor());
        return row;
    }
}
