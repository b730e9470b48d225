package com.zenlazo.yixiaoerguo.new_ui.video.cc.view;

/**
 * What the video screen asks of its room's player on back: each returns true when the player
 * handled it.
 */
public interface VideoRoomCallback {
    boolean handleBackPressed();

    boolean handleBackFromFull();
}
