package com.tortavo.xyandroidplayskd.inter.player;

import java.util.Map;

/**
 * A video player: its source, playback, position, volume and speed, its state (-1 error, 0 idle,
 * 1 preparing, 2 prepared, 3 playing, 4 paused, 5 buffering while playing, 6 buffering while
 * paused, 7 completed) and its display mode (normal, full screen, small window).
 */
public interface InterVideoPlayer {
    void setUp(String url, Map<String, String> headers);

    void start();

    void start(long position);

    void onlySeekTo(long time);

    void continueFromLastPosition(boolean continueFromLastPosition);

    void setSpeed(float speed);

    float getSpeed(float speed);

    long getTcpSpeed();

    int getBufferPercentage();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    int getPlayStatus();

    int getVolume();

    int getMaxVolume();

    void setVolume(int volume);

    void pause();

    void restart();

    void releasePlayer();

    void release();

    boolean isIdle();

    boolean isPreparing();

    boolean isPrepared();

    boolean isBufferingPlaying();

    boolean isBufferingPaused();

    boolean isPlaying();

    boolean isPaused();

    boolean isError();

    boolean isCompleted();

    void enterFullScreen();

    boolean exitFullScreen();

    boolean isFullScreen();

    void enterTinyWindow();

    boolean exitTinyWindow();

    boolean isTinyWindow();

    boolean isNormal();
}
