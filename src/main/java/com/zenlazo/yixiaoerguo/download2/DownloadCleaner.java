/*
 * Removes downloads whose course has expired, in two independent ways. syncExpiredCourses asks the
 * server and deletes replay downloaders through the app package's DownloadManager, keyed by
 * downloader title. deleteExpiredFiles reads this package's documents table directly and removes
 * each local file whose stored expiry time has passed, leaving the rows in place.
 */
package com.zenlazo.yixiaoerguo.download2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.course.api.NoExpiredCourseApi;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.utils.RemainDaysApi;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;
import com.zenlazo.yixiaoerguo.video.moudle.NoExpiredCourseEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 删除过期文件
 */
public class DownloadCleaner {
    /**
     * Asks the server for the course list, then checks every replay downloader by matching its
     * title against course ids. Expired matches and titles with no match are deleted.
     * A null response or null list does nothing.
     */
    public static void syncExpiredCourses(BaseActivity context) {
        NoExpiredCourseApi.getNoExpiredCourses(
                context, new NoExpiredCourseApi.NoExpiredCourseCallback() {
                    @Override
                    public void onResult(BaseEntity<NoExpiredCourseEntity> baseEntity) {
                        if (baseEntity != null && baseEntity.getArrayData(NoExpiredCourseEntity.class) != null) {
                            List<NoExpiredCourseEntity> coursesKgDb = baseEntity.getArrayData(NoExpiredCourseEntity.class);
                            // The loop walks a copied list, so entries removed from the downloader
                            // map while deleting cannot disturb it.
                            List<DownloaderWrapper> downloaders = new ArrayList<>(DownloadManager.getDownloaders().values());
                            for (DownloaderWrapper downloader : downloaders) {
                                String title = downloader.getTitle();
                                boolean findRecord = false;
                                // There is no break, so duplicate ids are all checked, and each
                                // expired duplicate is deleted again.
                                for (NoExpiredCourseEntity courseKgDb : coursesKgDb) {
                                    // TextUtils.equals treats two nulls as equal, so a null title
                                    // matches a course with a null id.
                                    if (TextUtils.equals(title, courseKgDb.getId())) {
                                        if (courseKgDb.isHasExpired()) {
                                            DownloadManager.deleteTask(downloader.getFileName());
                                        }

                                        findRecord = true;
                                    }
                                }

                                // For example, a title "42" with no course id "42" in the list is
                                // deleted, while a title matching an unexpired course is kept.
                                if (!findRecord) {
                                    DownloadManager.deleteTask(downloader.getFileName());
                                }
                            }
                        }
                    }
                }
        );
    }
    /**
     * Opens its own helper and database, scans every row and deletes the files past their expiry.
     * Any exception, including a missing column, ends the scan: it is logged and later rows are
     * skipped until the next call. The cursor and helper are closed in every case.
     */
    public static void deleteExpiredFiles() {
        DownloadDbHelper dbHelper = new DownloadDbHelper(ScApplication.getAppContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + TaskDao.TABLE_NAME, null);
            // 游标移到第一条记录
            cursor.moveToFirst();
            // 遍历Cursor数据，删除已过期的文件
            while (!cursor.isAfterLast()) {
                String expired = cursor.getString(cursor.getColumnIndex(DownloadTask.COLUMN_EXPIRED));
                String path = cursor.getString(cursor.getColumnIndex(DownloadTask.COLUMN_PATH));
                long now = RemainDaysApi.now();
                // Expiry text must be in the "yyyy-MM-dd HH:mm:ss" form. The comparison below is
                // strict, so a file whose expiry equals now is kept.
                long expiredL = RemainDaysApi.parseToMillis(expired, "yyyy-MM-dd HH:mm:ss");
                if(now > expiredL){
                    File file = new File(path);
                    // Only the file goes and the row stays, so a later call tries the same path
                    // again. File.delete does not remove a directory that still has contents.
                    file.delete();
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            Log.e("cursor error", String.valueOf(e.getMessage()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
    }
}
