package com.tortavo.classcommonlib.utils;

import android.os.Environment;
import android.os.StatFs;

public class MemoryInfo {
    /** Free bytes of the internal storage. */
    public static long getRomAvailableSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }

    /** Bytes in gigabytes. */
    public static double convertG(long bytes) {
        return bytes / (1024.0 * 1024 * 1024);
    }
}
