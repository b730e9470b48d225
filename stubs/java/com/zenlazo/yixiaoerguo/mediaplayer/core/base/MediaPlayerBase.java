// Stand-in for the video player library's engine base, written from the app's engine adapter: what
// an engine answers, and the play request it was last prepared with.
package com.zenlazo.yixiaoerguo.mediaplayer.core.base;

import android.content.Context;
import android.os.Message;

import com.zenlazo.yixiaoerguo.media.player.cache.MediaSourceListener;
import com.zenlazo.yixiaoerguo.media.player.model.PlayerConfig;
import com.zenlazo.yixiaoerguo.media.player.model.TrackOption;

import java.util.List;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;

public abstract class MediaPlayerBase {
    protected PlayerConfig config;

    /** Keeps the play request the engine was prepared with. */
    protected void applyConfig(PlayerConfig config) {
        this.config = config;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public abstract int getPlayerType();

    public abstract boolean supportsSeek();

    public abstract void setSpeed(float speed, boolean soundTouch);

    public abstract void setSpeedOnly(float speed, boolean soundTouch);

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getVideoHeight();

    public abstract int getVideoSarDen();

    public abstract int getVideoSarNum();

    public abstract int getVideoWidth();

    public abstract long getTcpSpeed();

    public abstract void seekTo(long position, int flag);

    public abstract boolean isPlaying();

    public abstract IMediaPlayer getMediaPlayer();

    public abstract void setMuted(boolean muted);

    public abstract void handleSurfaceMessage(Message msg);

    public abstract void prepare(Context context, Message msg, List<TrackOption> options, MediaSourceListener listener);

    public abstract void pause();

    public abstract void release();

    public abstract void releaseSurface();

    public abstract void start();

    public abstract void stop();
}
