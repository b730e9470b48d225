package com.zenlazo.yixiaoerguo.utils;

import com.zenlazo.yixiaoerguo.global.ScApplication;

/**
 * Per-user settings: every value is read and written through SharedPrefUtil with userId passed
 * alongside the key. Key strings must stay unchanged, or values already stored become unreachable.
 * Some keys carry an "is" prefix and others ("mobileNetDownload", "mobileNetPlay") do not.
 */
public class UserPrefs {
    /**
     * Read on every call, with "" as the default if absent, so a userId saved later, for example
     * after a different login, is used by the reads and writes that follow.
     */
    private static String userId() {
        return (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
    }

    public static long getSyncCalendarTime() {
        return SharedPrefUtil.getLong(ScApplication.getAppContext(), userId(), "syncCalendarTime");
    }

    public static long getOpenNotificationPromptTime() {
        return SharedPrefUtil.getLong(ScApplication.getAppContext(), userId(), "openNotificationPromptTime");
    }

    public static boolean isAliasDeleted() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), userId(), "isAliasDeleted");
    }

    public static boolean isAliasSet() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), userId(), "isAliasSet");
    }

    public static boolean isAllowBackPlay() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), userId(), "isAllowBackPlay");
    }

    public static boolean isMobileNetDownload() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), userId(), "mobileNetDownload");
    }

    public static boolean isMobileNetPlay() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), userId(), "mobileNetPlay");
    }

    public static boolean isSyncSystemCalendar() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), userId(), "isSyncSystemCalendar");
    }

    public static boolean isTagsCleaned() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), userId(), "isTagsCleaned");
    }

    public static boolean isTagsNeedUpdate() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), userId(), "isTagsNeedUpdate");
    }

    public static boolean isTagsSet() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), userId(), "isTagsSet");
    }

    public static void saveSyncCalendarTime() {
        // Stored in seconds, not milliseconds: 12,345,678 ms becomes 12,345. Anything comparing it
        // with System.currentTimeMillis() must divide by 1000 the same way.
        long time = System.currentTimeMillis() / 1000;
        SharedPrefUtil.putLong(ScApplication.getAppContext(), userId(), "syncCalendarTime", time);
    }

    public static void setAliasDeleted(boolean isAliasDeleted) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), userId(), "isAliasDeleted", isAliasDeleted);
    }

    public static void setAliasSet(boolean isAliasSet) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), userId(), "isAliasSet", isAliasSet);
    }

    public static void setAllowBackPlay(boolean allowBackPlay) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), userId(), "isAllowBackPlay", allowBackPlay);
    }

    public static void setMobileNetDownload(boolean isUseMobileNetDownload) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), userId(), "mobileNetDownload", isUseMobileNetDownload);
    }

    public static void setMobileNetPlay(boolean isUseMobileNetPlay) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), userId(), "mobileNetPlay", isUseMobileNetPlay);
    }

    public static void setSyncSystemCalendar(boolean isSyncSystemCalendar) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), userId(), "isSyncSystemCalendar", isSyncSystemCalendar);
    }

    public static void setTagsCleaned(boolean isTagsCleaned) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), userId(), "isTagsCleaned", isTagsCleaned);
    }

    public static void setTagsNeedUpdate(boolean isTagsNeedUpdate) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), userId(), "isTagsNeedUpdate", isTagsNeedUpdate);
    }

    public static void setTagsSet(boolean isTagsSet) {
        SharedPrefUtil.putBoolean(ScApplication.getAppContext(), userId(), "isTagsSet", isTagsSet);
    }

    public static void saveOpenNotificationPromptTime() {
        // Seconds, like syncCalendarTime, so both stored times can be compared with each other
        // directly.
        long time = System.currentTimeMillis() / 1000;
        SharedPrefUtil.putLong(ScApplication.getAppContext(), userId(), "openNotificationPromptTime", time);
    }

    public static long getNotificationPromptTime() {
        return getOpenNotificationPromptTime();
    }

    public static void saveNotificationPromptTime() {
        saveOpenNotificationPromptTime();
    }

    public static boolean isMobileDownloadAllowed() {
        return isMobileNetDownload();
    }
}
