package com.tortavo.xyandroidplayskd.inter.listener;

/** Events of a live stream player. */
public interface OnLivingVideoPlayerListener {
    void onPrepared();

    void onFirstRender();

    void onStuck(boolean startStuck);

    void onVideoSizeChanged(int width, int height);

    void onError(int errType, int errCode);
}
