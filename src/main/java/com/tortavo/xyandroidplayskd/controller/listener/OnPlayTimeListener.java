package com.tortavo.xyandroidplayskd.controller.listener;

public interface OnPlayTimeListener {
    /** The position on the whole timeline, each time the progress is updated. */
    void onTimeUpdate(int time);
}
