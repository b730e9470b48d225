/*
 * Reads and writes download rows in the documents table through one writable database, opened when
 * the object is built. insertTask adds a row, and replaceTask swaps every row of a task id for a
 * new one inside a transaction. getAllTasks loads all rows into DownloadTask objects.
 * DownloadManager keeps one instance and caches what getAllTasks returns.
 */
package com.zenlazo.yixiaoerguo.download2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载信息管理
 */
public class TaskDao {
    /**
     * DownloadCleaner queries the same table by this name.
     */
    public static final String TABLE_NAME = "documents";

    private final SQLiteDatabase database;

    public TaskDao() {
        database = new DownloadDbHelper(ScApplication.getAppContext()).getWritableDatabase();
    }

    /**
     * rowId comes from generateId(url, path), the same way DownloadManager looks tasks up, so the two
     * agree. userId is read from preferences with "" as default. Returns null when insert reports
     * -1.
     */
    public DownloadTask insertTask(String taskId, String name,
                                   String expired, String url, String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return null;
        }
        String userId = (String) SpUtils
                .get(ScApplication.getAppContext(), "userId", "");
        int rowId = FileDownloadUtils.generateId(url, path);
        DownloadTask task = new DownloadTask();
        task.setRowId(rowId);
        task.setUserId(userId);
        task.setTaskId(taskId);
        task.setName(name);
        task.setExpired(expired);
        task.setUrl(url);
        task.setPath(path);
        long ret = database.insert(TABLE_NAME, null, task.toContentValues());
        return ret == -1 ? null : task;
    }

    /**
     * Takes url and path before expired, unlike insertTask. The delete and insert share one
     * transaction: when the insert reports -1 or throws, the method returns before
     * setTransactionSuccessful, so endTransaction rolls back and the old rows stay. For example,
     * if task "7" had a row with path A and the call brings path B, A is removed and B added,
     * unless inserting B fails, in which case A remains.
     */
    public DownloadTask replaceTask(String taskId, String name, String url, String path, String expired) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return null;
        }
        database.beginTransaction();
        DownloadTask task;
        try {
            // Removes every row with this id; a null taskId becomes the text "null".
            database.delete(TABLE_NAME, "id = ?", new String[]{String.valueOf(taskId)});
            String userId = (String) SpUtils
                    .get(ScApplication.getAppContext(), "userId", "");
            int rowId = FileDownloadUtils.generateId(url, path);
            task = new DownloadTask();
            task.setRowId(rowId);
            task.setUserId(userId);
            task.setTaskId(taskId);
            task.setName(name);
            task.setExpired(expired);
            task.setUrl(url);
            task.setPath(path);
            long ret = database.insert(TABLE_NAME, null, task.toContentValues());
            if (ret == -1) {
                return null;
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            database.endTransaction();
        }

        return task;
    }

    public List<DownloadTask> getAllTasks() {
        Cursor c = database.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        List<DownloadTask> tasks = new ArrayList<>();
        try {
            // Walks from the last row to the first, so the list is in reverse cursor order. An
            // empty table gives an empty list, and the cursor is closed on every path.
            if (!c.moveToLast()) {
                return tasks;
            }
            do {
                DownloadTask task;

                task = new DownloadTask();
                task.setRowId(c.getInt(c.getColumnIndex(DownloadTask.COLUMN_ROW_ID)));
                task.setUserId(c.getString(c.getColumnIndex(DownloadTask.COLUMN_USER_ID)));
                task.setTaskId(c.getString(c.getColumnIndex(DownloadTask.COLUMN_ID)));
                task.setName(c.getString(c.getColumnIndex(DownloadTask.COLUMN_NAME)));
                task.setExpired(c.getString(c.getColumnIndex(DownloadTask.COLUMN_EXPIRED)));
                task.setUrl(c.getString(c.getColumnIndex(DownloadTask.COLUMN_URL)));
                task.setPath(c.getString(c.getColumnIndex(DownloadTask.COLUMN_PATH)));
                tasks.add(task);
            } while (c.moveToPrevious());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return tasks;
    }
}
