/*
 * A file limiter that accepts when the total size passed to accept is at most maxSize. For
 * example, with a limit of 100, a total of 100 passes and 101 fails.
 */
package com.zenlazo.yixiaoerguo.cache.disk;

import java.io.File;

public class FileSizeLimiter extends FileLimiter {

    private final long maxSize;

    /**
     * Zero or negative limits are rejected at construction.
     */
    public FileSizeLimiter(long maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("Max size must be positive number!");
        this.maxSize = maxSize;
    }

    @Override
    protected boolean accept(File file, long totalFileSize, int totalFileCount) {
        return totalFileSize <= maxSize;
    }

}
