// Stand-in for the shared play manager of the video player library the app copied in, written from
// the app's calls: it keeps which player view it serves and that view's tag and position, and plays
// the view's video in its engine (seeking it and setting its speed).
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base;

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener.PlayerStateListener;

import java.util.Map;

public interface PlayManager {
    PlayerStateListener listener();

    PlayerStateListener lastListener();

    void setListener(PlayerStateListener listener);

    void setPlayTag(String playTag);

    void setPlayPosition(int playPosition);

    /** Opens the video in the engine and plays it once it is ready, telling the listener. */
    void prepare(String url, Map<String, String> headers, float speed);

    void pause();

    void resume();

    long getCurrentPosition();

    /** The playing video's length in ms, 0 where none is known. */
    long getDuration();

    void seekTo(long position);

    void setSpeed(float speed);

    boolean isPlaying();

    Object getPlayer();
}
