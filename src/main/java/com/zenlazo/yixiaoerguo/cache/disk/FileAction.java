/*
 * Contract for an operation applied to a single file, which may throw IOException.
 */
package com.zenlazo.yixiaoerguo.cache.disk;

import java.io.File;
import java.io.IOException;

/**
 * Action on file.
 */
public interface FileAction {

    void process(File file) throws IOException;
}
