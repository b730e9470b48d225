/*
 * Declares what every player wrapper must answer: position, duration, video size and sample
 * aspect, speed, surface, lifecycle and listener hooks. The only concrete state is the play
 * request, which onPlayerInitialized stores and getConfig returns. Everything else is abstract, so
 * behaviour such as what prepare or release does comes from each subclass. Listeners are set one
 * per kind through their own setters rather than through a shared registry.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.ijk;

import android.content.Context;
import android.os.Message;

import com.zenlazo.yixiaoerguo.media.player.cache.MediaSourceListener;
import com.zenlazo.yixiaoerguo.media.player.model.PlayerConfig;
import com.zenlazo.yixiaoerguo.media.player.model.TrackOption;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.ChatListener;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.PlayerBufferingListener;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.PlayerInfoListener;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.PlayerPreparedListener;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.PlayerSeekListener;

import java.util.List;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;

/**
 * Base of the live room's players: what a player answers, and the play request it was initialized
 * with.
 */
public abstract class AbstractPlayer {
    /**
     * Stays null until onPlayerInitialized runs; nothing here clears it afterwards.
     */
    private PlayerConfig config;

    /**
     * Keeps the play request the player was initialized with.
     */
    protected void onPlayerInitialized(PlayerConfig config) {
        // A later call overwrites the earlier request.
        this.config = config;
    }

    public PlayerConfig getConfig() {
        // Returns null when called before onPlayerInitialized.
        return config;
    }

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getVideoHeight();

    /**
     * Denominator of the sample aspect ratio; a 4:3 pixel shape has num 4 and den 3, so displayed
     * width is width × 4 / 3.
     */
    public abstract int getVideoSarDen();

    /**
     * Numerator of the sample aspect ratio, paired with getVideoSarDen.
     */
    public abstract int getVideoSarNum();

    public abstract int getVideoWidth();

    public abstract long getTcpSpeed();

    public abstract void seekToDelayed(long position, int delay);

    public abstract boolean isPlaying();

    public abstract boolean isSupportSeek();

    public abstract IMediaPlayer getMediaPlayer();

    public abstract void setMute(boolean isMute);

    public abstract void setSurfaceFromMessage(Message msg);

    public abstract void setSpeedPlaying(float speed, boolean soundTouch);

    public abstract void setSpeedPlayingInternal(float speed, boolean soundTouch);

    public abstract void init(Context context, Message msg, List<TrackOption> optionModelList, MediaSourceListener contentId);

    public abstract void setSpeed(int speed);

    /**
     * Synchronous counterpart of prepareAsync below.
     */
    public abstract void prepare();

    public abstract void prepareAsync();

    public abstract void pause();

    public abstract void setPlayerPreparedListener(PlayerPreparedListener listener);

    public abstract void setPlayerCompletionListener(ChatListener listener);

    /**
     * Frees the whole player, while releaseSurface below drops only the output surface.
     */
    public abstract void release();

    public abstract void releaseSurface();

    public abstract void setPlayerBufferingListener(PlayerBufferingListener listener);

    public abstract void start();

    public abstract void stop();

    public abstract int getPlayerType();

    public abstract void setPlayerInfoListener(PlayerInfoListener listener);

    public abstract void setPlayerSeekListener(PlayerSeekListener listener);

    /**
     * Separate from release: the player is meant to stay usable for a new source.
     */
    public abstract void resetPlayer();
}
