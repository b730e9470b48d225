package com.tortavo.classcommonlib.api;

/**
 * Answers kept for the rest of a class: the address of the note (dot mark) server.
 */
public class ApiDataCache {
    private static final ApiDataCache INSTANCE = new ApiDataCache();
    private String botSvrRqs;

    public static ApiDataCache getInstance() {
        return INSTANCE;
    }

    public String getBotSvrRqs() {
        return botSvrRqs;
    }

    public void setBotSvrRqs(String botSvrRqs) {
        this.botSvrRqs = botSvrRqs;
    }

    /** Null means not loaded yet; any other value, even "", counts as loaded. */
    /** Forgets what was cached for the last class. */
    public static void clean() {
        INSTANCE.botSvrRqs = null;
    }

    public boolean isHasLoadNoteSvrRqs() {
        return botSvrRqs != null;
    }
}
