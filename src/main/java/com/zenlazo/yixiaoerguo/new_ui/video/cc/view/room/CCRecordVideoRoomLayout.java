/*
 * Recorded-video variant of the replay room view: it starts playback through ExoVideoManager,
 * passing along a user id, video id and key set from outside. startPlay notifies any previous
 * manager listener that it has completed, registers this view as the new listener, requests
 * transient audio focus and keeps the screen on. It then hands the URL, headers, looping, speed,
 * cache path and the three ids to the manager. copyPlayerState copies the ids to the target
 * instance. The switch view is hidden in onSetupView, setupPlayerOverlay and onAttachPlayer.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.VideoLog;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYBaseVideoPlayer;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYVideoPlayer;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.exo.ExoVideoManager;

import java.util.HashMap;

public class CCRecordVideoRoomLayout extends CCReplayVideoRoomLayout {
    /**
     * These three values are read only by startPlay, so their setters must be called before
     * playback starts.
     */
    private String videoKey;
    private String videoId;
    private String userId;

    public CCRecordVideoRoomLayout(Context context) {
        super(context);
    }

    public CCRecordVideoRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getVideoType() {
        return NewVideoType.RECORD.getType();
    }

    @Override
    protected void startPlay() {
        // Whoever was listening before gets onCompletion first, and only then does this view take
        // over as the manager's listener.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        if (videoAllCallBack != null) {
            VideoLog.printLog("onStartPrepared");
            videoAllCallBack.onStartPrepared(originUrl, title, this);
        }
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(playTag);
        getGSYVideoManager().setPlayPosition(playPosition);
        // Transient focus on the music stream is requested on every start, before the manager is
        // asked to play.
        audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        try {
            // The screen-on flag is applied only when the player context is an Activity; any
            // failure is printed and does not stop playback.
            Context context = playerContext;
            if (context instanceof Activity) {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset to -1 on each start, before the manager begins the new source.
        backUpPlayingBufferState = -1;

        ((ExoVideoManager) getGSYVideoManager()).startPlay(url, headers != null ? headers : new HashMap<>(), looping, speed,
                false, cachePath, null, this.userId, this.videoId, "", this.videoKey);
        setStateAndUi(1);
    }

    @Override
    protected void copyPlayerState(GSYBaseVideoPlayer source, GSYBaseVideoPlayer target) {
        super.copyPlayerState(source, target);
        CCRecordVideoRoomLayout src = (CCRecordVideoRoomLayout) source;
        CCRecordVideoRoomLayout dest = (CCRecordVideoRoomLayout) target;
        dest.videoId = src.videoId;
        dest.userId = src.userId;
        dest.videoKey = src.videoKey;
    }

    @Override
    protected void onSetupView() {
        super.onSetupView();
        // Hidden as INVISIBLE here, so it still takes up space; the overlay and attach paths below
        // use GONE instead.
        switchView.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(switchView, View.INVISIBLE);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    @Override
    protected void setupPlayerOverlay(Context context, GSYBaseVideoPlayer clazz, FrameLayout parent) {
        // Cast before calling super; the null check skips the hide when clazz is null, because
        // casting null succeeds.
        CCRecordVideoRoomLayout replayVideoRoomLayout = (CCRecordVideoRoomLayout) clazz;
        super.setupPlayerOverlay(context, clazz, parent);
        if (replayVideoRoomLayout != null) {
            replayVideoRoomLayout.switchView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(replayVideoRoomLayout.switchView, View.GONE);
        }
    }

    @Override
    protected void onAttachPlayer(View clazz, ViewGroup parent, GSYVideoPlayer targetVideoPlayer) {
        super.onAttachPlayer(clazz, parent, targetVideoPlayer);
        switchView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(switchView, View.GONE);
    }
}
