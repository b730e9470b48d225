/*
 * Exposes a CcMediaPlayer through the MediaPlayerBase interface so the app's player layer can
 * drive these videos. prepare creates the wrapped player from a PlayerConfig carried in a Message.
 * Until then, queries return neutral defaults (zero sizes and positions, a 1:1 sample aspect
 * ratio, not playing) and control calls do nothing. Surfaces arrive through handleSurfaceMessage
 * and are kept in a field. Speed changes can also queue TrackOption entries in pendingOptions for
 * the caller to read back.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.doc;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.widget.DocView;
import com.zenlazo.yixiaoerguo.media.player.cache.MediaSourceListener;
import com.zenlazo.yixiaoerguo.media.player.model.PlayerConfig;
import com.zenlazo.yixiaoerguo.media.player.model.TrackOption;
import com.zenlazo.yixiaoerguo.mediaplayer.core.base.MediaPlayerBase;

import java.util.ArrayList;
import java.util.List;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;
import tv.qxcdanmaku.ijk.media.player.IjkLibLoader;

public class CcPlayerAdapter extends MediaPlayerBase {
    private boolean seekPending = false;
    private CcMediaPlayer player;
    private Surface surface;
    /**
     * These are static, so the loader and decoder type set here are shared by every adapter
     * instance; this class only stores and returns them.
     */
    private static IjkLibLoader libLoader;
    private static int decoderType = 1;
    /**
     * Null until setSpeed is called with change set, or until setPendingOptions stores a list.
     */
    private List<TrackOption> pendingOptions;

    public CcPlayerAdapter() {
    }

    public static IjkLibLoader getLibLoader() {
        return libLoader;
    }

    public static int getDecoderType() {
        return decoderType;
    }

    public void setPendingOptions(List<TrackOption> options) {
        this.pendingOptions = options;
    }

    public List<TrackOption> getPendingOptions() {
        return this.pendingOptions;
    }

    @Override
    public int getPlayerType() {
        return -1;
    }

    @Override
    public boolean supportsSeek() {
        return true;
    }

    private void seekInternal(long millis) {
        player.seekTo(millis);
    }

    public static void setLibLoader(IjkLibLoader libLoader) {
        CcPlayerAdapter.libLoader = libLoader;
    }

    public static void setDecoderType(int decoderType) {
        CcPlayerAdapter.decoderType = decoderType;
    }

    @Override
    public void setSpeed(float speed, boolean change) {
        // Speeds of zero or below are ignored entirely: neither the player nor the pending options
        // change.
        if (speed > 0F) {
            // Any exception from the player's speed call is printed and swallowed, so the option
            // queuing below still runs.
            try {
                CcMediaPlayer player = this.player;
                if (player != null) {
                    player.setSpeed(speed);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (change) {
                // Queue the "soundtouch" option so the pitch is kept at the new speed
                TrackOption option = new TrackOption(4, "soundtouch", 1);
                // Example: with no list yet, setSpeed(1.5f, true) runs the player at 1.5 and
                // stores a new one-entry list. Each later call with change set appends another
                // entry, duplicates included.
                List<TrackOption> options = getPendingOptions();
                if (options != null) {
                    options.add(option);
                } else {
                    options = new ArrayList<>();
                    options.add(option);
                }
                setPendingOptions(options);
            }

        }

    }

    @Override
    public void setSpeedOnly(float speed, boolean softWare) {
        // Unlike setSpeed, this has no range check and queues no option; the softWare flag is not
        // consulted.
        CcMediaPlayer player = this.player;
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        } else {
            return 0L;
        }
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        } else {
            return 0L;
        }
    }

    @Override
    public int getVideoHeight() {
        if (player != null) {
            return player.getVideoHeight();
        } else {
            return 0;
        }
    }

    @Override
    public int getVideoSarDen() {
        // With no player, numerator and denominator both report 1, giving a neutral 1:1 sample
        // aspect ratio.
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

    @Override
    public int getVideoWidth() {
        if (player != null) {
            return player.getVideoWidth();
        } else {
            return 0;
        }
    }

    @Override
    public long getTcpSpeed() {
        if (player != null) {
            return player.getTcpSpeed();
        } else {
            return 0L;
        }
    }

    // Seeks to the given position after a delay of flag milliseconds
    @Override
    public void seekTo(final long tm, int flag) {
        if (player != null) {
            // The seek is posted to a Handler bound to the calling thread's Looper, so the caller
            // needs a Looper thread. The null check runs now, not when the delayed seek fires.
            new Handler().postDelayed(() -> seekInternal(tm), flag);
        }
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        // Returns null before prepare; after it, the wrapped player is cast to IMediaPlayer.
        return (IMediaPlayer) player;
    }

    @Override
    public void setMuted(boolean muted) {
        if (player != null) {
            if (muted) {
                // Muting sets both channels to 0; unmuting restores full volume 1.0 rather than
                // any earlier level.
                player.setVolume(0.0f, 0.0f);
            } else {
                player.setVolume(1.0f, 1.0f);
            }
        }
    }

    @Override
    public void handleSurfaceMessage(Message msg) {
        // A null surface with a live player detaches output. Otherwise msg.obj is stored as the
        // surface and passed to the player only if a player exists and the surface is still valid.
        if (msg.obj == null && player != null) {
            player.setSurface(null);
        } else {
            Surface newSurface = (Surface) msg.obj;
            this.surface = newSurface;
            if (player != null) {
                if (this.surface.isValid()) {
                    player.setSurface(surface);
                }
            }
        }
    }

    @Override
    public void prepare(Context context, Message msg, List<TrackOption> options, MediaSourceListener listener) {
        // Each prepare call creates a new player and replaces the field.
        player = new CcMediaPlayer(context);


        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // msg.obj must hold a PlayerConfig, or the cast throws.
        PlayerConfig config = (PlayerConfig) msg.obj;
        try {
            player.setLooping(config.isLooping());
            // Speed is set only when it is positive and differs from the default 1.0. Looping or
            // speed failures are printed, and preparation still continues to applyConfig.
            if (config.getSpeed() != 1.0F && config.getSpeed() > 0F) {
                player.setSpeed(config.getSpeed());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyConfig(config);
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void releaseSurface() {
        if (surface != null) {
            surface = null;
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void attachDocView(DocView docView) {
        // Precondition: prepare has run, since player is used here without a null check.
        player.setDocView(docView);
    }
}
