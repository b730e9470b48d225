/*
 * Takes the file name from an address, and makes sure a folder path ends in the separator.
 */
package com.tortavo.xyandroidplayskd.utils;

import java.io.File;

public class UrlUtils {

    /** The last path segment of an address, without its query. */
    public static String getNameByUrl(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // Example: a/b/c.mp4?t=1 gives c.mp4; without a slash the whole path stays.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String addLastSeparator(String path) {
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
