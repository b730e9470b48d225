/*
 * Adapts an IjkPlayer to the AbstractPlayer interface used by the playback manager. init() must
 * run first: it creates the player, routes audio to the music stream and passes the PlayerConfig
 * from the message to onPlayerInitialized. Until then most calls do nothing or return a default: 0
 * for size, position, duration and TCP speed, 1 for the sample aspect ratio parts, false for
 * isPlaying and null from getMediaPlayer. The listener setters reach the player only if it already
 * exists, so they have to be called after init(). The surface field keeps the last surface handed
 * in, and setSpeedPlaying calls are ignored.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.ijk;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import androidx.annotation.NonNull;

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

public class IjkPlayerWrapper extends AbstractPlayer {
    private IjkPlayer player;
    /**
     * Holds the last surface received through setSurfaceFromMessage. It is cleared by
     * releaseSurface, or by a null message while no player exists.
     */
    private Surface surface;
    private boolean prepared = false;
    private static int sStreamIndex = 1;

    /**
     * Returns the current position.
     */
    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        } else {
            return 0;
        }
    }

    /**
     * 得到视频时长.
     */
    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        } else {
            return 0;
        }
    }

    /**
     * 得到视频高度.
     */
    @Override
    public int getVideoHeight() {
        if (player != null) {
            return player.getVideoHeight();
        } else {
            return 0;
        }
    }

    /**
     * When there is no player, both aspect ratio parts return 1, so a num/den ratio works out to
     * 1/1 = 1 rather than dividing by zero.
     */
    @Override
    public int getVideoSarDen() {
        if (player != null) {
            return player.getVideoSarDen();
        } else {
            return 1;
        }
    }

    @Override
    public int getVideoSarNum() {
        if (player != null) {
            return player.getVideoSarNum();
        } else {
            return 1;
        }
    }

    /**
     * 得到视频宽度.
     */
    @Override
    public int getVideoWidth() {
        if (player != null) {
            return player.getVideoWidth();
        } else {
            return 0;
        }
    }

    /**
     * 得到Tcp链接速度
     */
    @Override
    public long getTcpSpeed() {
        if (player != null) {
            return player.getTcpSpeed();
        } else {
            return 0;
        }
    }

    @Override
    public void seekToDelayed(long position, int delay) {
        if (player != null) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one. postDelayed counts in milliseconds, so a delay of 500 seeks
            // half a second after the call.
            new Handler().postDelayed(() -> seekToPosition(position), delay);
        }
    }

    /**
     * Only called from the delayed runnable; whether the player exists is checked when the seek is
     * posted, not here.
     */
    private void seekToPosition(long position) {
        player.seekTo(position);
    }

    /**
     * 判断当前是否播放中.
     */
    @Override
    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public boolean isSupportSeek() {
        return true;
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return player;
    }

    /**
     * 设置是否静音.
     */
    @Override
    public void setMute(boolean isMute) {
        // Volume 0,0 silences both channels and 1,1 restores full volume. Without a player nothing
        // happens and the mute choice is not remembered.
        if (player != null) {
            if (isMute) {
                player.setVolume(0, 0);
            } else {
                player.setVolume(1, 1);
            }
        }
    }

    /**
     * 当目标播放器设置屏幕参数.
     */
    @Override
    public void setSurfaceFromMessage(Message msg) {
        // obj 为 null 时清除 surface
        if (msg.obj == null) {
            // When a player exists, only the player's surface is cleared and the stored field
            // keeps the old surface; when there is no player, only the field is cleared.
            if (player != null) {
                player.setSurface(null);
            } else {
                surface = null;
            }
        } else {
            // 设置surface
            surface = (Surface) msg.obj;
            // An invalid surface is still stored but is not handed to the player.
            if (player != null && surface.isValid()) {
                player.setSurface(surface);
            }
        }
    }

    @Override
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        // This method and setSpeedPlayingInternal ignore their arguments; in this class only
        // setSpeed forwards a speed to the player.
        return;
    }

    @Override
    public void setSpeedPlayingInternal(float speed, boolean soundTouch) {
        return;
    }

    /**
     * 当目标播放器第一次初始化.
     */
    @Override
    public void init(Context context, Message msg, List<TrackOption> optionModelList, MediaSourceListener contentId) {
        // msg.obj must be a PlayerConfig, such as the CCVideoParams built by ExoVideoManager, or
        // the cast below throws.
        player = new IjkPlayer(context);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        onPlayerInitialized((PlayerConfig) msg.obj);
    }

    @Override
    public void setSpeed(@NonNull int speed) {
        if (player != null) {
            player.setPlaySpeed(speed);
        }
    }

    @Override
    public void prepare() {
        // prepare() asks the player to prepare directly, while prepareAsync() uses its
        // asynchronous variant; both do nothing before init().
        if (player != null) {
            player.preparePlayer();
        }
    }

    @Override
    public void prepareAsync() {
        if (player != null) {
            player.preparePlayerAsync();
        }
    }

    /**
     * 暂停视频.
     */
    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void setPlayerPreparedListener(@NonNull PlayerPreparedListener listener) {
        if (player != null) {
            player.setPlayerPreparedListener(listener);
        }
    }

    @Override
    public void setPlayerCompletionListener(@NonNull ChatListener listener) {
        if (player != null) {
            player.setPlayerCompletionListener(listener);
        }
    }

    /**
     * 释放播放器.
     */
    @Override
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * 释放之前设置的Surface
     */
    @Override
    public void releaseSurface() {
        // Only drops the reference: it does not call Surface.release(), and it does not detach the
        // surface from the player.
        if (surface != null) {
            surface = null;
        }
    }

    @Override
    public void setPlayerBufferingListener(@NonNull PlayerBufferingListener listener) {
        if (player != null) {
            player.setPlayerBufferingListener(listener);
        }
    }

    /**
     * 开始播放视频.
     */
    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    /**
     * 停止播放.
     */
    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }


    @Override
    public int getPlayerType() {
        return -1;
    }

    @Override
    public void setPlayerInfoListener(@NonNull PlayerInfoListener listener) {
        if (player != null) {
            player.setPlayerInfoListener(listener);
        }
    }

    @Override
    public void setPlayerSeekListener(@NonNull PlayerSeekListener listener) {
        if (player != null) {
            player.setPlayerSeekListener(listener);
        }
    }

    @Override
    public void resetPlayer() {
        if (player != null) {
            player.resetPlayer();
        }
    }
}
