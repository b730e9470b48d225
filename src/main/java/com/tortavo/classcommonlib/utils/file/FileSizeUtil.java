package com.tortavo.classcommonlib.utils.file;

import android.os.Environment;
import android.os.StatFs;

public class FileSizeUtil {
    /** Whether the external storage (or the internal one without it) has sizeMb megabytes free. */
    public static boolean isAvaiableSpace(long sizeMb) {
        String path = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory().getPath()
                : Environment.getDataDirectory().getPath();
        StatFs stat = new StatFs(path);
        return stat.getAvailableBytes() / (1024 * 1024) > sizeMb;
    }
}
