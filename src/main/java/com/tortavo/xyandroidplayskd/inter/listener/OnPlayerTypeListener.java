package com.tortavo.xyandroidplayskd.inter.listener;

/** Told when the player goes to its normal, full screen or small window mode. */
public interface OnPlayerTypeListener {
    void onNormal();

    void onFullScreen();

    void onTinyWindow();
}
