// Stand-in for the video player library's play manager base, written from the app's calls: it
// keeps the player view it serves (and the one before), the play tag and position, and plays the
// requests made of it (or queued on the main thread) in the ijk engine that its manager's engine
// factory opens them in (by default the request's address), telling the view it serves when the video
// plays, ends or fails; a request the factory opens no engine for plays nothing.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenlazo.yixiaoerguo.media.player.manager.PlayerFactory;
import com.zenlazo.yixiaoerguo.media.player.model.PlayerConfig;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener.PlayerStateListener;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.PlayManager;

import java.io.IOException;
import java.util.Map;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;
import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

public abstract class BaseVideoManager implements PlayManager {
    protected Context context;
    protected boolean needTimeOut;
    protected PlayerFactory playerFactory;
    private Handler handler;
    private PlayerStateListener listener;
    private PlayerStateListener lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private IjkMediaPlayer engine;

    protected void init() {
        handler = new Handler(Looper.getMainLooper(), message -> {
            play((PlayerConfig) message.obj);
            return true;
        });
        playerFactory = createPlayerFactory();
    }

    /** The factory of the engine this manager plays with: by default the ijk engine on the request's address. */
    protected PlayerFactory createPlayerFactory() {
        return new PlayerFactory() {
        };
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    protected void sendMessage(Message message) {
        handler.sendMessage(Message.obtain(handler, message.what, message.obj));
    }

    protected void startTimeOut() {
    }

    public void releaseMediaPlayer() {
        if (engine != null) engine.release();
        engine = null;
    }

    @Override
    public PlayerStateListener listener() {
        return listener;
    }

    @Override
    public PlayerStateListener lastListener() {
        return lastListener;
    }

    @Override
    public void setListener(PlayerStateListener listener) {
        if (this.listener != listener) lastListener = this.listener;
        this.listener = listener;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void prepare(String url, Map<String, String> headers, float speed) {
        play(new PlayerConfig(url, headers, false, speed, false, null, null));
    }

    /** Opens the request in the engine the factory gives and plays it once it is ready, telling the listener. */
    private void play(PlayerConfig request) {
        releaseMediaPlayer();
        IjkMediaPlayer player;
        try {
            player = playerFactory.open(context, request);
        } catch (IOException | RuntimeException e) {
            if (listener() != null) listener().onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        if (player == null) return;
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
        player.setSpeed(request.getSpeed());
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

    @Override
    public Object getPlayer() {
        return null;
    }
}
