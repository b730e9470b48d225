package com.zenlazo.yixiaoerguo.new_ui.video.cc.chat;

/**
 * The listener a live player keeps for its buffering; the room's co-host (lian mai) listener is one.
 */
public interface PlayerBufferingListener {
}
