/*
 * Holds shared strings: the download URL copied from UpdateConfig and two keys for cache valid
 * time and APK version code.
 */
package com.zenlazo.yixiaoerguo.update.cache;

public class CacheKeys {
    public static String placeholder = "";
    public static String DOWNLOAD_URL = com.zenlazo.yixiaoerguo.update.config.UpdateConfig.DOWNLOAD_URL;
    public static String validTimeKey = "sp_key_cache_valid_time";
    public static String apkVersionKey = "sp_key_cache_apk_version_code";
}
