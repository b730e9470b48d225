package com.tortavo.androiddownloadsdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for the file work of the download helpers (deleting a class's folder).
 */
public class ExecutorServiceHelper {
    public static final ExecutorServiceHelper instance = new ExecutorServiceHelper();

    private final ExecutorService executorService = Executors.newCachedThreadPool();

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
