package com.tortavo.xyandroidplayskd.view.playmedia;

public interface OnMP3ShowListener {
    /** Whether the audio player view should show. */
    void showMp3(boolean show);
}
