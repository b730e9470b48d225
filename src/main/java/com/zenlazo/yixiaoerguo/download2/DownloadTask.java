/*
 * Carries one download row: task id, name, expiry text, url, local path, owning user and row id.
 * TaskDao fills it from a cursor using the COLUMN_ names here and turns it back into ContentValues
 * for inserts. DownloadCleaner reads the expiry and path columns by the same names.
 */
package com.zenlazo.yixiaoerguo.download2;

import android.content.ContentValues;

/**
 * 下载信息管理
 */
public class DownloadTask {
    /**
     * The _id value is FileDownloadUtils.generateId(url, path), the same id that FileDownloader
     * answers status and byte queries for.
     */
    public static final String COLUMN_ROW_ID = "_id";

    public static final String COLUMN_USER_ID = "userId";

    public static final String COLUMN_ID = "id";

    public static final String COLUMN_NAME = "name";

    /**
     * Queries read the column by this exact string, so it must match the table's column.
     */
    public static final String COLUMN_EXPIRED = "playbackExpird";

    public static final String COLUMN_URL = "url";

    public static final String COLUMN_PATH = "path";

    private String name;
    private String taskId;
    /**
     * Holds text in "yyyy-MM-dd HH:mm:ss" form, which is the form DownloadCleaner parses.
     */
    private String expired;
    private int rowId;
    private String url;
    private String path;
    private String userId;

    public String getTaskId() {
        return taskId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getExpired() {
        return expired;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public int getRowId() {
        return rowId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    /**
     * _id is written explicitly, so SQLite stores the computed row id rather than assigning one.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ROW_ID, rowId);
        values.put(COLUMN_USER_ID, userId);
        values.put(COLUMN_ID, taskId);
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_EXPIRED, expired);
        values.put(COLUMN_URL, url);
        values.put(COLUMN_PATH, path);
        return values;
    }
}
