// Stand-in for the video player library's play manager base, written from the app's calls: it
// keeps the player view it serves (and the one before), the play tag and position, and queues play
// requests on the main thread. It has no engine of its own: a manager that names one plays through it
// (the default VideoManager), the others play nothing and their position stays 0.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenlazo.yixiaoerguo.media.player.manager.PlayerFactory;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener.PlayerStateListener;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.PlayManager;

import java.util.Map;

public abstract class BaseVideoManager implements PlayManager {
    protected Context context;
    protected boolean needTimeOut;
    protected PlayerFactory playerFactory;
    private Handler handler;
    private PlayerStateListener listener;
    private PlayerStateListener lastListener;
    private String playTag = "";
    private int playPosition = -22;

    protected void init() {
        handler = new Handler(Looper.getMainLooper());
        playerFactory = createPlayerFactory();
    }

    /** The factory of the engine this manager plays with; none by default. */
    protected PlayerFactory createPlayerFactory() {
        return null;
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
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public void setSpeed(float speed) {
    }

    @Override
    public Object getPlayer() {
        return null;
    }
}
