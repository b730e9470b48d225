/*
 * A lazily created, process-wide singleton that tracks at most one VideoPlayer. Registering a
 * different player releases the previous one first, so only the newest registered player is left
 * unreleased.
 */
package com.tortavo.xyandroidplayskd.manager;

import com.tortavo.xyandroidplayskd.player.VideoPlayer;

/** Keeps the player that plays now, so that a screen that closes can release it. */
public class VideoPlayerManager {
    private static VideoPlayerManager sInstance;
    private VideoPlayer mVideoPlayer;

    public static synchronized VideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new VideoPlayerManager();
        }
        return sInstance;
    }

    public void setCurrentVideoPlayer(VideoPlayer videoPlayer) {
        // Registering the same player again does nothing, so a live player is not released by
        // mistake.
        if (mVideoPlayer != videoPlayer) {
            releaseVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    public VideoPlayer getCurrentVideoPlayer() {
        return mVideoPlayer;
    }

    public void releaseVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            // The reference is cleared after release, so a second call does nothing.
            mVideoPlayer = null;
        }
    }
}
