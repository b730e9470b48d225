// Stand-in for the video player library's listener of a play manager, written from the app's calls:
// what the manager tells the player view it serves.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener;

public interface PlayerStateListener {
    void onCompletion();

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();

    void onMuteChanged(boolean mute);
}
