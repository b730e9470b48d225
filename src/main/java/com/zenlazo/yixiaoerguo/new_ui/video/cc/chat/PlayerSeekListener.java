package com.zenlazo.yixiaoerguo.new_ui.video.cc.chat;

/**
 * Hears the live stream end.
 */
public interface PlayerSeekListener {

    void onStreamEnd(boolean streamEnd);
}
