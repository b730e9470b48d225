/*
 * Reports a file operation's path, name and success flag, or its cancellation.
 */
package com.zenlazo.yixiaoerguo.update;

public interface FileCallback {
    void onResult(String path, String name, boolean success);
    void onCancel();
}
