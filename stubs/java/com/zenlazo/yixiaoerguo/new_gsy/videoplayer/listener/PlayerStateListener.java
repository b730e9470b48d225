// Stand-in for the video player library's listener of a play manager, written from the app's calls:
// what the manager tells the player view it serves.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener;

public interface PlayerStateListener {
    /** The engine opened the video and plays it. */
    void onVideoPrepared();

    /** The video played to its end. */
    void onAutoCompletion();

    /** The engine could not open or play the video. */
    void onError(int what, int extra);

    void onCompletion();

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();

    void onMuteChanged(boolean mute);
}
