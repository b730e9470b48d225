/*
 * Per-user settings and timestamps kept through SharedPrefUtil, with the id from
 * AppPrefs.getUserId() passed on every read and write, so values follow whichever user is current
 * at call time. Each getter and setter pair must use the same key string; for example
 * setAllowBackPlay writes the key "isAllowBackPlay" that isAllowBackPlay reads. The two save
 * methods store the current time in whole seconds, and the last three methods only forward to
 * others.
 */
package com.zenlazo.yixiaoerguo.utils;

import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.prefs.AppPrefs;

public class UserPrefs {
    public static long getSyncCalendarTime() {
        // Holds seconds, as written by saveSyncCalendarTime, not milliseconds.
        return SharedPrefUtil.getLong(ScApplication.getAppContext(), AppPrefs.getUserId(), "syncCalendarTime");
    }

    public static long getOpenNotificationPromptTime() {
        return SharedPrefUtil.getLong(ScApplication.getAppContext(), AppPrefs.getUserId(), "openNotificationPromptTime");
    }

    public static boolean isAliasDeleted() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isAliasDeleted");
    }

    public static boolean isAliasSet() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isAliasSet");
    }

    public static boolean isAllowBackPlay() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isAllowBackPlay");
    }

    public static boolean isMobileNetDownload() {
        // Key is "mobileNetDownload" without the "is" prefix used by several other flags;
        // setMobileNetDownload writes the same key.
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "mobileNetDownload");
    }

    public static boolean isMobileNetPlay() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "mobileNetPlay");
    }

    public static boolean isSyncSystemCalendar() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isSyncSystemCalendar");
    }

    public static boolean isTagsCleaned() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isTagsCleaned");
    }

    public static boolean isTagsNeedUpdate() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isTagsNeedUpdate");
    }

    public static boolean isTagsSet() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isTagsSet");
    }

    public static void saveSyncCalendarTime() {
        // Integer division drops the milliseconds: 1,700,000,000,123 ms is stored as
        // 1,700,000,000.
        long time = System.currentTimeMillis() / 1000;
        SharedPrefUtil.putLong(ScApplication.getAppContext(), AppPrefs.getUserId(), "syncCalendarTime", time);
    }

    public static void setAliasDeleted(boolean isAliasDeleted) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isAliasDeleted", isAliasDeleted);
    }

    public static void setAliasSet(boolean isAliasSet) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isAliasSet", isAliasSet);
    }

    public static void setAllowBackPlay(boolean allowBackPlay) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isAllowBackPlay", allowBackPlay);
    }

    public static void setMobileNetDownload(boolean isUseMobileNetDownload) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "mobileNetDownload", isUseMobileNetDownload);
    }

    public static void setMobileNetPlay(boolean isUseMobileNetPlay) {
        // Writes the key that isMobileNetPlay reads.
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "mobileNetPlay", isUseMobileNetPlay);
    }

    public static void setSyncSystemCalendar(boolean isSyncSystemCalendar) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isSyncSystemCalendar", isSyncSystemCalendar);
    }

    public static void setTagsCleaned(boolean isTagsCleaned) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isTagsCleaned", isTagsCleaned);
    }

    public static void setTagsNeedUpdate(boolean isTagsNeedUpdate) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isTagsNeedUpdate", isTagsNeedUpdate);
    }

    public static void setTagsSet(boolean isTagsSet) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), AppPrefs.getUserId(), "isTagsSet", isTagsSet);
    }

    public static void saveOpenNotificationPromptTime() {
        long time = System.currentTimeMillis() / 1000;
        SharedPrefUtil.putLong(ScApplication.getAppContext(), AppPrefs.getUserId(), "openNotificationPromptTime", time);
    }

    /**
     * Forwards to getOpenNotificationPromptTime, so both names read the same stored value.
     */
    public static long getNotificationPromptTime() {
        return getOpenNotificationPromptTime();
    }

    /**
     * Forwards to saveOpenNotificationPromptTime, which writes the same key.
     */
    public static void saveNotificationPromptTime() {
        saveOpenNotificationPromptTime();
    }

    /**
     * Forwards to isMobileNetDownload and returns the flag that setMobileNetDownload writes.
     */
    public static boolean isMobileDownloadAllowed() {
        return isMobileNetDownload();
    }
}
