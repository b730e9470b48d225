package com.tortavo.androiddownloadsdk;

/**
 * The type of DownLoadManager's pause-for-delete listener field.
 */
public interface QXCPauseForDelListener {
}
