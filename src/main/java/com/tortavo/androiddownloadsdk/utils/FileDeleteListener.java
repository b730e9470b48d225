/*
 * Callback telling whether a delete succeeded or failed, with no detail.
 */
package com.tortavo.androiddownloadsdk.utils;

public interface FileDeleteListener {
    void onDeleteSuccess();

    void onDeleteFailed();
}
