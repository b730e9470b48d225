package com.zenlazo.yixiaoerguo.cache.disk;

import java.io.File;
import java.io.IOException;

/** Action what do nothing on file */
public class NoopFileAction implements FileAction {
    /**
     * Leaves the file untouched and never throws.
     */
    @Override
    public void process(File file) throws IOException {

    }
}
