/*
 * Static helpers for Android external storage: a mount check, sizes in megabytes read through
 * StatFs on the storage root, a whole-file reader, and four writers that differ only in their
 * target directory. The size queries and the writers call isExternalStorageMounted first and
 * return 0 or false when it reports false; readFileBytes and the three path getters do not check
 * it. Every writer opens a new FileOutputStream without append, so an existing file of the same
 * name is replaced. Errors are printed, never rethrown, and reach the caller only as null or
 * false.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Android外部存储工具
 */
public class FileStorageUtils {

    /**
     * 外部存储是否可用
     */
    public static boolean isExternalStorageMounted() {
        /* 判断外部设备是否可用 */
        boolean is_external_storage_mounted = false;
        // The literal "mounted" is the value of Environment.MEDIA_MOUNTED, so read-only or removed
        // storage counts as not mounted.
        if (Environment.getExternalStorageState().equals("mounted")) {
            is_external_storage_mounted = true;
        }
        return is_external_storage_mounted;
    }

    /**
     * 获取外部存储根路径
     */
    public static String getExternalStoragePath() {
        // Stays empty when storage is not mounted, so callers get "" rather than null.
        String external_storage_path = "";
        if (FileStorageUtils.isExternalStorageMounted()) {
            external_storage_path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        /* 获取外部存储根路径 */
        return external_storage_path;
    }

    /**
     * 获取外部存储总大小，单位为M
     */
    public static long getExternalTotalSize() {
        long total_size = 0;
        if (FileStorageUtils.isExternalStorageMounted()) {
            StatFs stat = new StatFs(FileStorageUtils.getExternalStoragePath());
            // The casts to long come before the multiply; e.g. 1,000,000 blocks × 4096 bytes =
            // 4,096,000,000, which would overflow int. Dividing by 1024 twice then gives 3906 MB,
            // with the fraction dropped.
            total_size = ((long) stat.getBlockCount() * (long) stat.getBlockSize()) / 1024 / 1024;
        }
        /* 获取外部存储总大小 */
        return total_size;
    }

    /**
     * 获取外部存储空闲大小，单位为M
     */
    public static long getExternalFreeSize() {
        long free_size = 0;
        if (FileStorageUtils.isExternalStorageMounted()) {
            StatFs stat = new StatFs(FileStorageUtils.getExternalStoragePath());
            // Free blocks include ones the system reserves, so this can be larger than
            // getExternalAvailableSize.
            free_size = ((long) stat.getFreeBlocks() * (long) stat.getBlockSize()) / 1024 / 1024;
        }
        /* 获取外部空闲存储大小 */
        return free_size;
    }

    /**
     * 获取外部存储可用大小，单位为M
     */
    public static long getExternalAvailableSize() {
        long available_size = 0;
        if (FileStorageUtils.isExternalStorageMounted()) {
            StatFs stat = new StatFs(FileStorageUtils.getExternalStoragePath());
            // Available blocks are those usable by the app, which excludes reserved blocks.
            available_size = ((long) stat.getAvailableBlocks() * (long) stat.getBlockSize()) / 1024 / 1024;
        }
        /* 获取外部可用存储大小 */
        return available_size;
    }

    /**
     * 读取文件, 失败时返回null
     */
    public static byte[] readFileBytes(String path) {
        // Stays null unless the whole file is read; an empty file yields a zero-length array, not
        // null.
        byte[] file_bytes = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(new File(path)));
            // 读取缓冲区
            byte[] buffer = new byte[8 * 1024];
            int count = 0;
            // 去读文件
            while ((count = in.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
                bos.flush();
            }
            file_bytes = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike; in is null when the file could not be opened.
            try {
                if (in != null) {
                    in.close();
                }
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file_bytes;
    }

    /**
     * 写入文件到外部
     */
    public static boolean writeFileToExternalDir(byte[] file_data, String path_dir, String file_name) {
        if (isExternalStorageMounted()) {
            // path_dir is taken relative to the storage root and may hold nested folders, which
            // mkdirs creates in one call.
            File path_dir_file = new File(FileStorageUtils.getExternalStoragePath() + File.separator + path_dir);
            if (!path_dir_file.exists()) {
                path_dir_file.mkdirs();
            }

            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(new FileOutputStream(new File(path_dir_file, file_name)));
                out.write(file_data);
                out.flush();
                // The finally block still runs after this return, so the stream is closed; a
                // failure while closing is only printed, and true is still returned.
                return true;
            } catch (Exception ex) {
                // A missing directory, a null file_data or a write error all end here and lead to
                // false.
                ex.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return false;
    }

    /**
     * 写入文件到应用缓存目录
     */
    public static boolean writeFileToExternalCache(byte[] file_data, String file_name, Context context) {
        if (isExternalStorageMounted()) {
            // Unlike writeFileToExternalDir, no directory is created here before writing.
            File external_path_dir_file = context.getExternalCacheDir();
            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(new FileOutputStream(new File(external_path_dir_file, file_name)));
                out.write(file_data);
                out.flush();
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return false;
    }


    /**
     * 获取应用缓存目录
     */
    public static String getExternalCachePath(Context context) {
        return context.getExternalCacheDir().getAbsolutePath();
    }


    /**
     * 写入文件到应用files目录
     */
    public static boolean writeFileToExternalFiles(byte[] file_data, String type, String file_name, Context context) {
        if (isExternalStorageMounted()) {
            // type selects a subfolder of the app's external files directory, as
            // getExternalFilesDir defines it.
            File external_path_dir_file = context.getExternalFilesDir(type);
            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(new FileOutputStream(new File(external_path_dir_file, file_name)));
                out.write(file_data);
                out.flush();
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return false;
    }

    /**
     * 获取files目录, type 即 context.getExternalFilesDir(type) 的参数
     */
    public static String getExternalFilesPath(Context context,  String type) {
        return context.getExternalFilesDir(type).getAbsolutePath();
    }


    /**
     * 获取公共目录
     */
    public static String getPublicDirectoryPath( String type) {
        return Environment.getExternalStoragePublicDirectory(type).getAbsolutePath();
    }

    /**
     * 写文件到公共文件夹 Movies
     */
    public static boolean writeFileToMovies(byte[] file_data, String dir, String file_name) {
        if (isExternalStorageMounted()) {
            File movies_dir_file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            // With dir null the file goes straight into Movies; otherwise into a subfolder, which
            // is created if absent.
            File external_path_dir_file = dir == null ? movies_dir_file : new File(movies_dir_file, dir);
            if (!external_path_dir_file.exists()) {
                external_path_dir_file.mkdirs();
            }
            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(new FileOutputStream(new File(external_path_dir_file, file_name)));
                out.write(file_data);
                out.flush();
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return false;
    }
}
