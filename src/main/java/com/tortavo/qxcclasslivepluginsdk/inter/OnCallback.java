/*
 * A bare callback with no arguments and no result.
 */
package com.tortavo.qxcclasslivepluginsdk.inter;

public interface OnCallback {
    void callback();
}
