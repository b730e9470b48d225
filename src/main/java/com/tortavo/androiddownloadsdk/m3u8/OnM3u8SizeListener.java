/*
 * Callback that receives one size as a long through onSize.
 */
package com.tortavo.androiddownloadsdk.m3u8;

public interface OnM3u8SizeListener {
    void onSize(long size);
}
