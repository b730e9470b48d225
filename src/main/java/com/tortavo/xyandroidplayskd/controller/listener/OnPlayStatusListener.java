/*
 * Declares one callback, fired when playback starts or starts again.
 */
package com.tortavo.xyandroidplayskd.controller.listener;

public interface OnPlayStatusListener {
    /** Playback (re)started. */
    void onPlaying();
}
