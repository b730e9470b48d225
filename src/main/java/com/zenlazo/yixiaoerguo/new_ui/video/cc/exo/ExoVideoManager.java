/*
 * Keeps a single process-wide manager for CC video playback that builds players from
 * ExoPlayerFactory and offers fullscreen and listener controls as static helpers. startPlay packs
 * its arguments into a CCVideoParams, sends it as message 0 through sendMessage and, when
 * needTimeOut is set, starts the timeout. The static helpers go through getInstance(), which
 * creates the manager on first use, and act on the listener or lastListener it holds. Fullscreen
 * state is detected by looking for a view with fullViewId under the activity's content view.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.exo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.media.player.manager.PlayerFactory;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.BaseVideoManager;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.PlayerFullscreenHelper;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.Map;

public class ExoVideoManager extends BaseVideoManager {

    public static String TAG = "GSYExoVideoManager";

    /**
     * The singleton lives in a static field for the rest of the process; the annotation suppresses
     * lint's static-field leak warning for it.
     */
    @SuppressLint("StaticFieldLeak")
    private static ExoVideoManager instance;

    public static final int fullViewId = R.id.full_id;

    public static final int smallViewId = R.id.small_id;

    /**
     * Private so that instances come only from getInstance(); the base class init() runs when the
     * instance is constructed.
     */
    private ExoVideoManager() {
        init();
    }

    @Override
    protected PlayerFactory createPlayerFactory() {
        return new ExoPlayerFactory();
    }

    public void startPlay(
            String dataSource,
            Map<String, String> mapHeadData, boolean loop, float speed, boolean changeState,
            File cachePath, String overrideExtension,
            String userId,
            String videoId,
            String roomId,
            String viewerToken) {

        Message msg = new Message();
        msg.what = 0;
        CCVideoParams params = new CCVideoParams(
                dataSource,
                mapHeadData, loop, speed, changeState,
                cachePath, overrideExtension,
                userId,
                videoId,
                roomId,
                viewerToken);
        // All eleven arguments travel together as this one CCVideoParams object on the message.
        msg.obj = params;
        sendMessage(msg);
        if (needTimeOut) {
            startTimeOut();
        }
    }

    /**
     * 获取管理者单例
     */
    public static synchronized ExoVideoManager getInstance() {
        // The method is synchronized, so concurrent first calls still create only one manager.
        if (instance == null) {
            instance = new ExoVideoManager();
        }
        return instance;
    }

    /**
     * 从全屏中返回
     */
    public static boolean backFromFull(Context context) {
        boolean backFrom = false;
        // Returns true only when a view with fullViewId is present under the content view. In that
        // case the system UI is restored and lastListener, if one is set, is told that fullscreen
        // ended.
        ViewGroup vp = (ViewGroup) (PlayerFullscreenHelper.findActivity(context).findViewById(android.R.id.content));
        View oldF = vp.findViewById(fullViewId);
        if (oldF != null) {
            backFrom = true;
            PlayerFullscreenHelper.restoreSystemUi(context);
            if (getInstance().lastListener() != null) {
                getInstance().lastListener().onBackFullscreen();
            }
        }
        return backFrom;
    }

    /**
     * 暂停视频
     */
    public static void pauseVideo() {
        // This helper and the two below do nothing when no listener is registered.
        if (getInstance().listener() != null)
            getInstance().listener().onVideoPause();
    }

    /**
     * 恢复视频
     */
    public static void resumeVideo() {
        if (getInstance().listener() != null)
            getInstance().listener().onVideoResume();
    }

    public static void setMuteState(boolean isMute) {
        if (getInstance().listener() != null)
            getInstance().listener().onMuteChanged(isMute);
    }

    /**
     * 是否全屏
     */
    public static boolean isFullScreen(Activity context) {
        ViewGroup vp = (ViewGroup) (PlayerFullscreenHelper.findActivity(context).findViewById(android.R.id.content));
        final View full = vp.findViewById(fullViewId);
        GSYVideoPlayer gsyVideoPlayer = null;
        // The result is true whenever a view with fullViewId exists. That view must be a
        // GSYVideoPlayer, otherwise the cast throws instead of returning.
        if (full != null) {
            gsyVideoPlayer = (GSYVideoPlayer) full;
        }
        return gsyVideoPlayer != null;
    }

    /**
     * 释放视频
     */
    public static void releaseVideo() {
        // The listener gets onCompletion before the media player is released.
        if (getInstance().listener() != null) {
            getInstance().listener().onCompletion();
        }
        getInstance().releaseMediaPlayer();
    }
}
