/*
 * Single-method callback that receives a boolean telling whether full-screen mode is on.
 */
package com.zenlazo.yixiaoerguo.global;

public interface ToggleListener {
    public void onToggle(boolean isFullScreen);
}
