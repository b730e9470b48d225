// Stand-in for the video player library's callback of a player view, written from the app's calls:
// every event is a no-op the app overrides.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener;

public class VideoPlayListener {
    public void onStartPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
