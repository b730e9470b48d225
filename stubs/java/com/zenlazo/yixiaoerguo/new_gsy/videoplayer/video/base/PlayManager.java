// Stand-in for the shared play manager of the video player library the app copied in, written from
// the app's calls: it keeps which player view it serves and that view's tag and position. It plays
// nothing; the decoder is a device this program does not have.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base;

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener.PlayerStateListener;

public interface PlayManager {
    PlayerStateListener listener();

    PlayerStateListener lastListener();

    void setListener(PlayerStateListener listener);

    void setPlayTag(String playTag);

    void setPlayPosition(int playPosition);

    long getCurrentPosition();

    boolean isPlaying();

    Object getPlayer();
}
