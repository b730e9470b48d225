/*
 * A file limiter that accepts when the file count passed to accept is at most maxCount. For
 * example, with a limit of 3, a count of 3 passes and 4 fails.
 */
package com.zenlazo.yixiaoerguo.cache.disk;

import java.io.File;

public class FileCountLimiter extends FileLimiter {

    private final int maxCount;

    /**
     * Zero or negative limits are rejected at construction.
     */
    public FileCountLimiter(int maxFileCount) {
        if (maxFileCount <= 0) throw new IllegalArgumentException("Max count must be positive number!");
        this.maxCount = maxFileCount;
    }

    @Override
    protected boolean accept(File file, long totalFileSize, int totalFileCount) {
        return totalFileCount <= maxCount;
    }

}
