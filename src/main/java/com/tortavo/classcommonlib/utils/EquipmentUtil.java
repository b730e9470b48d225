package com.tortavo.classcommonlib.utils;

import android.os.Build;

public class EquipmentUtil {
    /** The device as the class servers log it: maker, model and Android version. */
    public static String getBaseInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
