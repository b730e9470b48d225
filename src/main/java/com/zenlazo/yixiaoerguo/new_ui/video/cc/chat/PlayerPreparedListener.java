package com.zenlazo.yixiaoerguo.new_ui.video.cc.chat;

/**
 * The listener a live player keeps for its preparing; the screen's live action listener is one.
 */
public interface PlayerPreparedListener {
}
