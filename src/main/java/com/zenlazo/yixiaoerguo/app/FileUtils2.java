/*
 * Deletes files and whole directory trees, and builds a file's path with its name cut at the first
 * dot. The STATE_ values here are the states UnzipTask uses.
 */
package com.zenlazo.yixiaoerguo.app;

import java.io.File;

public class FileUtils2 {
    public static final int CODE_100 = 100;
    public static final int CODE_200 = 200;
    public static final int CODE_300 = 300;
    public static final int CODE_400 = 400;
    public static final int CODE_500 = 500;

    public static final int STATE_10 = 10;
    public static final int STATE_11 = 11;
    public static final int STATE_12 = 12;
    public static final int STATE_13 = 13;

    /**
     * Children are removed before their directory because File.delete only removes empty
     * directories. Every delete result is ignored, so a failure leaves that entry and its parents
     * in place.
     */
    public static void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }

            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
            file.delete();
        }
    }

    public static String stripExtension(File file) {
        String name = file.getName();
        StringBuilder result = new StringBuilder();
        result.append(file.getParent());
        result.append("/");
        // The name is cut at the first dot, so "a.tar.gz" under /d gives "/d/a", and a name with
        // no dot is kept whole.
        int dotPos = name.indexOf(".");
        if (dotPos == -1) {
            result.append(name);
        } else {
            result.append(name.substring(0, dotPos));
        }
        return result.toString();
    }

}
