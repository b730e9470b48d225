package com.zenlazo.yixiaoerguo;

/**
 * Permission flags of the upload screens (true: a denied permission offers the system settings).
 */
public class Constants {

    public static final boolean CAMERA_PERMISSION_KEY = true;
    public static final boolean STORAGE_PERMISSION_KEY = true;
}
