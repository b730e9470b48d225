/*
 * Keeps one app-wide SQLite helper and one shared database handle for a download-info table.
 * getInstance lazily builds the helper on the application context, and getDatabase lazily opens a
 * database from it and caches it in a static field until closeDatabase closes and clears it.
 * Schema changes run stepwise through onUpgrade, and onCreate replays each step from version 0 so
 * fresh and upgraded databases take the same path.
 */
package com.zenlazo.yixiaoerguo.global;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils;

public class DownloadInfoDbHelper extends SQLiteOpenHelper{
    private static final String TAG = "MySQLiteOpenHelper";

    public static final String TABLE_DOWNLOAD_INFO = "downloadinfo";

    private static final String DB_NAME = "yixiaoerguo";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases; a value with no
     * matching case in upgradeToVersion runs no step and changes nothing.
     */
    private static final int DB_VERSION = 3;
    private static DownloadInfoDbHelper instance = null;
    /**
     * Handle shared by every getDatabase caller; it is read and reset only under the class lock,
     * together with closeDatabase.
     */
    private static SQLiteDatabase database = null;

    public DownloadInfoDbHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Version-1 schema only: fresh installs replay steps 2 and 3 on top of it, so a column added
     * here as well would make those ALTER statements fail with a duplicate column.
     */
    private static final String CREATE_TABLE_SQL= "CREATE TABLE IF NOT EXISTS "+TABLE_DOWNLOAD_INFO+"(id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, downloadUrl VARCHAR, fileName VARCHAR, start INTEGER, end INTEGER, status INTEGER, videoId VARCHAR, userId VARCHAR, api_key VARCHAR, courseName VARCHAR, courseId VARCHAR, appImageUrl VARCHAR, teacherName VARCHAR, playbackExpird VARCHAR, sectionName VARCHAR, sectionId VARCHAR, surname VARCHAR)" ;
    /**
     * 获取默认实例
     */
    public static synchronized DownloadInfoDbHelper getInstance() {
        if (instance == null) {
            instance = new DownloadInfoDbHelper(ScApplication.getAppContext(), DB_NAME, null, DB_VERSION);
        }
        return instance;
    }



    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.debug("测试  数据库onCreate");
        // Starting from 0 makes a new database run steps 1, 2 and 3 in turn.
        onUpgrade(db, 0, DB_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.debug("测试 数据库onUpgrade老版本="+oldVersion+"---当前新版本"+newVersion);
        int version = oldVersion;
        // Pre-increment skips the version already applied, e.g. old 1 and new 3 run steps 2 and 3,
        // then 4 ends the loop.
        while (++version <= newVersion) {
                upgradeToVersion(db, version);
        }

    }

    private void upgradeToVersion(SQLiteDatabase db, int targetVersion) {
        switch (targetVersion) {
            case 1: // 初始版本
                // Each step catches its own exception, so a failed step neither stops later steps
                // nor aborts onUpgrade, and the database is still stamped with the new version.
                try {
                    db.execSQL(CREATE_TABLE_SQL);
                    LogUtils.debug("测试 版本1创建表");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2: // 升级到版本2：添加user_id字段
                try {
                    LogUtils.debug("测试 版本2添加列开始");
                    // The default is the userId stored in SpUtils when this step runs (empty if
                    // none is saved), so rows already present take that one id.
                    addColumn(db, TABLE_DOWNLOAD_INFO, "user_id",
                            "VARCHAR DEFAULT '"+SpUtils.get(ScApplication.getAppContext(), "userId","") +"'");
                    LogUtils.debug("测试 版本2添加列结束");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3: // 升级到版本3：添加qxToken和qxFilePath字段
                try {
                    addColumn(db, TABLE_DOWNLOAD_INFO, "qxToken" , "VARCHAR");
                    addColumn(db, TABLE_DOWNLOAD_INFO, "qxFilePath","VARCHAR");
                    LogUtils.debug("测试 版本3添加列");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 新增版本时继续添加case
        }
    }

    /**
     * No existence check and no catch here; an error propagates to the try block of the calling
     * step.
     */
    private void addColumn(SQLiteDatabase db, String tableName, String columnName, String columnType) {
            String alterSql = "ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType;
            db.execSQL(alterSql);
    }
    private static boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        try {
            // LIMIT 0 fetches no rows; the cursor is opened only for its column names. Any error
            // or null cursor yields false.
            String query = "SELECT * FROM " + tableName + " LIMIT 0";
            cursor = db.rawQuery(query, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(columnName);
                return (columnIndex != -1);
            }
        }catch (Exception e) {
            LogUtils.error("MySQLiteOpenHelper", "checkColumnExists1..."+e.getMessage() );
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * 获取数据库中表的字段名
     *
     * @param db      数据库
     * @param tabName 表名
     * @return 字段名数组, null:表不存在或者表中无字段
     */
    protected String[] getColumnNames(SQLiteDatabase db, String tabName) {
        String[] columnNames = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + tabName + ")", null);
            if (null == cursor) {
                return null;
            }
            int columnIndex = cursor.getColumnIndex("name");
            if (-1 == columnIndex) {
                return null;
            }
            columnNames = new String[cursor.getCount()];
            int index = 0;
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                columnNames[index] = cursor.getString(columnIndex);
                index++;
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return columnNames;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if(database==null){
            // Opened once and reused; getReadableDatabase normally hands back the same writable
            // database as getWritableDatabase.
            database = getInstance().getReadableDatabase();
        }
        return database;
    }

    public static synchronized void closeDatabase() {
        if(database!=null){
            database.close();
            // Clearing the field makes the next getDatabase open a fresh handle rather than return
            // the closed one.
            database = null;
        }
    }



}
