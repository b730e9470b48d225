package com.zenlazo.yixiaoerguo.offline.record.file;

import com.zenlazo.yixiaoerguo.storage.AppDirectories;

import java.io.File;

/**
 * Where a downloaded course recording is saved: name plus extension in the download folder.
 */
public class RecordFileFactory {

    public static File create(String name, String extension) {
        return AppDirectories.getDownloadFile(name + extension);
    }
}
