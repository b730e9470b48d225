/*
 * Creates and opens the downloads database. Its single table is named by TaskDao, its columns by
 * DownloadTask constants, and a numeric row id is the key.
 */
package com.zenlazo.yixiaoerguo.download2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of downloaded course documents: one row per DownloadTask in TaskDao's table.
 */
public class DownloadDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "documents.db";
    private static final int DB_VERSION = 1;

    public DownloadDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the INTEGER PRIMARY KEY row id is TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TaskDao.TABLE_NAME + " ("
                + DownloadTask.COLUMN_ROW_ID + " INTEGER PRIMARY KEY, "
                + DownloadTask.COLUMN_USER_ID + " TEXT, "
                + DownloadTask.COLUMN_ID + " TEXT, "
                + DownloadTask.COLUMN_NAME + " TEXT, "
                + DownloadTask.COLUMN_EXPIRED + " TEXT, "
                + DownloadTask.COLUMN_URL + " TEXT, "
                + DownloadTask.COLUMN_PATH + " TEXT)");
    }

    /**
     * Raising DB_VERSION calls this method, which does nothing, so the table keeps its version-1
     * columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
