/*
 * One callback with an untyped Object, so receivers must cast it themselves.
 */
package com.tortavo.xyandroidplayskd.listener;

public interface CommonCallBack {
    void onCall(Object data);
}
