package com.zenlazo.yixiaoerguo.offline.playback.manager;

import java.io.File;

/**
 * Paths of downloaded playback archives: the folder an archive unpacks into, and its removal.
 */
public class UnzipFileUtils {

    /** "a/b/lesson.zip" gives "a/b/lesson"; a name without an extension stays as it is. */
    public static String stripExtension(File file) {
        String path = file.getPath();
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf(File.separatorChar);
        return dot > slash ? path.substring(0, dot) : path;
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
