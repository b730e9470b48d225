// Stand-in for the video player library's shared play manager, written from the app's calls (see
// BaseVideoManager): one instance, released with every player view it served. It plays through the
// ijk engine (the library's default), which tells the view it serves when the video plays, ends or
// fails.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.IOException;
import java.util.Map;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;
import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

public class VideoManager extends BaseVideoManager {
    private static VideoManager instance;
    private IjkMediaPlayer engine;

    private VideoManager() {
        init();
    }

    public static synchronized VideoManager instance() {
        if (instance == null) instance = new VideoManager();
        return instance;
    }

    /** Tells the player views the play ended and lets them go. */
    public static void releaseAllVideos() {
        if (instance().listener() != null) instance().listener().onCompletion();
        instance().setListener(null);
        instance().releaseMediaPlayer();
    }

    @Override
    public void prepare(String url, Map<String, String> headers, float speed) {
        releaseMediaPlayer();
        IjkMediaPlayer player = new IjkMediaPlayer();
        engine = player;
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (listener() != null) listener().onVideoPrepared();
        });
        player.setOnCompletionListener(mp -> {
            if (listener() != null) listener().onAutoCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (listener() != null) listener().onError(what, extra);
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(url), headers);
            player.setSpeed(speed);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (listener() != null) listener().onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void pause() {
        if (engine != null) engine.pause();
    }

    @Override
    public void resume() {
        if (engine != null) engine.start();
    }

    @Override
    public void releaseMediaPlayer() {
        if (engine != null) engine.release();
        engine = null;
    }

    @Override
    public long getCurrentPosition() {
        return engine == null ? 0 : engine.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return engine != null && engine.isPlaying();
    }

    @Override
    public long getDuration() {
        return engine == null ? 0 : engine.getDuration();
    }

    @Override
    public void seekTo(long position) {
        if (engine != null) engine.seekTo(position);
    }

    @Override
    public void setSpeed(float speed) {
        if (engine != null) engine.setSpeed(speed);
    }

    public static boolean isNetworkWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
