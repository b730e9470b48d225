package com.tortavo.xyandroidplayskd.controller.listener;

public interface OnPlayTypeSwitchListener {
    /** The switch between data playback and video playback was tapped. */
    void onPlayTypeClick();
}
