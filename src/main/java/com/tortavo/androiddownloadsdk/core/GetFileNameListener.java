/*
 * Maps a download URL to the file name it is stored under.
 */
package com.tortavo.androiddownloadsdk.core;

public interface GetFileNameListener {
    String getFileName(String url);
}
