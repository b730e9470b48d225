package com.tortavo.xyandroidplayskd.controller.listener;

/**
 * What a controller asks its screen about the player: volume, state and, for a recording of
 * several clips, position, buffer and duration on the whole timeline.
 */
public interface OnMediaPlayerListener {
    int getMaxVolume();

    int getVolume();

    boolean isCanTouch();

    long getCurrentPositionOfAll();

    int getBufferPercentage();

    int getBufferPercentageOfAll();

    long getDurationSum();

    int getPlayStatus();

    boolean isPlaying();
}
