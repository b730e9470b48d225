/*
 * Hears the outcome of a delete by id: success, or error.
 */
package com.tortavo.androiddownloadsdk;

public interface OnDeleteListener {
    void success(String id, Object tag);

    void error(String id, Object tag, int code, String err);
}
