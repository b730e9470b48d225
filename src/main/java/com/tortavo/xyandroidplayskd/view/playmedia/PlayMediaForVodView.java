/*
 * Plays on-demand video or audio in step with start, pause and stop commands that carry a target
 * position. start(), pause() and stop() each post a Runnable on the main handler, delayed by the
 * listener's delayTime(). When a start Runnable runs, it starts the player or seeks it to the
 * target. When a pause or stop Runnable runs while the player is still before the target, it arms
 * pauseTs or stopTs and a one-second Timer instead. onTimer then fires the pause or stop once the
 * position comes within 1200 ms of the target. A pause is carried out by seeking and setting
 * isNeedPause, which the next matching onMediaInfo code turns into forcePause. Controller
 * callbacks report user actions back through OnPlayMediaViewListener.
 */
package com.tortavo.xyandroidplayskd.view.playmedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.DragUtils;
import com.tortavo.classcommonlib.utils.timer.BaseTimerTask;
import com.tortavo.classcommonlib.utils.timer.ITimerListener;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.bean.SourceBean;
import com.tortavo.xyandroidplayskd.controller.PlayBackMiniController;
import com.tortavo.xyandroidplayskd.controller.listener.OnMediaPlayerListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnVideoPlayerControllerListener;
import com.tortavo.xyandroidplayskd.dialog.VideoClarity;
import com.tortavo.xyandroidplayskd.manager.VideoPlayerManager;
import com.tortavo.xyandroidplayskd.player.VideoPlayer;
import com.tortavo.xyandroidplayskd.utils.VideoLogUtil;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;
import com.tortavo.xyandroidplayskd.view.base.BaseLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;

/**
 * 按外部给出的播放时间点同步播放、暂停、停止点播的视频或音频
 */
public class PlayMediaForVodView extends BaseLayout implements ITimerListener {
    /**
     * Looked up from the layout in initView; initData and initEvent call into it, so it must be
     * set before they run.
     */
    private VideoPlayer mVideoPlayer;
    private PlayBackMiniController controller;
    /**
     * Bound to the main looper, so every posted Runnable, including those posted from the Timer's
     * thread, runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPlayMediaViewListener onPlayMediaViewListener;
    /**
     * Top margin in dp for the video layout; 0 makes updateView centre the view vertically
     * instead.
     */
    private int marginTop = 70;
    /**
     * Target width in pixels; 0 means use the full screen width in updateView.
     */
    private int w;
    /**
     * Target height in pixels; 0 means screen height minus marginTop in updateView.
     */
    private int h;

    private int encyrKey = -99999;
    private long mDurationSum = 0;

    /**
     * One-shot pending-pause flag: pauseDelayInvoke sets it, and isNeedPause() consumes it on the
     * next matching media info code. startDelayInvoke and teardown clear it.
     */
    private boolean isNeedPause = false;

    /**
     * Null until the first setPlayUrl; setPlayUrl compares against it to decide whether to tear
     * down the previous media.
     */
    private String url = null;
    private String title;
    Map<String, String> headers = new HashMap<>();
    private long delayTime = 0;

    private DragUtils dragUtils;

    /**
     * Chooses the layout, the player mode (1 for video, 2 otherwise), which info codes apply a
     * pending pause, and visibility in needShow.
     */
    private boolean isVideo = true;
    private OnMP3ShowListener onMP3ShowListener;
    /**
     * Total length supplied by the caller; used as the controller's maximum and passed in the
     * start and pause callbacks.
     */
    private long totalTs = 0;

    /**
     * Latest Runnables of each kind, kept so removeAllInovke can cancel them; each command
     * replaces the reference, so only the most recent one of each kind is cancellable.
     */
    private StartPlayThread startPlayThread;
    private PausePlayThread pausePlayThread;
    private StopPlayThread stopPlayThread;

    /**
     * Posted by start() after the listener's delay; playTs is assigned by start() after
     * construction.
     */
    private class StartPlayThread implements Runnable {
        public long playTs;

        public StartPlayThread() {
            this.playTs = 0;
        }

        @Override
        public void run() {
            startDelayInvoke(playTs);
        }
    }

    /**
     * Runs after the listener's delay and decides between pausing now and polling with the timer
     * until the target position is reached.
     */
    private class PausePlayThread implements Runnable {
        public long playTs;

        public PausePlayThread() {
            this.playTs = 0;
        }

        @Override
        public void run() {
            KLog.d("PlayMediaView PausePlayThread  delay完成");
            long curTs = mVideoPlayer.getCurrentPosition();
            pauseTs = this.playTs;
            // Example: target 30000 while playing at 25000 arms pauseTs = 30000, clears stopTs and
            // lets the timer poll; at 31000, or when not playing, it pauses immediately.
            if (curTs <= this.playTs && mVideoPlayer.isPlaying()) {
                stopTs = -1;
                pauseTs = this.playTs;
                startTimer();
            } else {
                // Disarms timer polling before pausing directly, so a running timer cannot fire a
                // second pause.
                pauseTs = -1;
                pauseDelayInvoke(playTs);
            }
        }
    }

    /**
     * Same decision as PausePlayThread, but the end action is a full stop through stopDelayInvoke.
     */
    private class StopPlayThread implements Runnable {
        public long playTs;

        public StopPlayThread() {
            this.playTs = 0;
        }

        @Override
        public void run() {
            KLog.d("PlayMediaView StopPlayThread  delay完成");
            if (mVideoPlayer.getCurrentPosition() <= this.playTs && mVideoPlayer.isPlaying()) {
                // Arming a stop clears any pause target, because onTimer checks pauseTs first and
                // would otherwise never reach the stop.
                pauseTs = -1;
                stopTs = this.playTs;
                startTimer();
            } else {
                stopDelayInvoke();
            }
        }
    }

    /**
     * When true, updateView returns at once, leaving the layout, controller media mode and player
     * mode to the caller.
     */
    public void setPlaybackType(boolean flag) {
        isPlaybackType = flag;
    }

    public PlayMediaForVodView(Context context) {
        super(context);
    }

    public PlayMediaForVodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayMediaForVodView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_playmedia_forvod;
    }

    private boolean isPlaybackType = false;
    @Override
    protected void initData() {
        // Starting from null means the first setPlayUrl does not reset or release the player.
        url = null;
        controller = new PlayBackMiniController(getContext()); //mini

        controller.setLoadingType(1);
        // Must follow the controller's creation, because initEvent registers listeners on both the
        // controller and mVideoPlayer.
        initEvent();
        mVideoPlayer.setController(controller);

        mVideoPlayer.setPlayerType(111);
        mVideoPlayer.setVolume(mVideoPlayer.getMaxVolume());

        controller.reset();

        // Dragging starts disabled; updateView enables it only for the audio layout.
        dragUtils = new DragUtils(this);
        dragUtils.setEnable(false);
        dragUtils.setScaleEnable(false);
        dragUtils.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Forwards without a null check, so the view listener must be set before the view
                // can be clicked.
                onPlayMediaViewListener.onClick();
            }

        });
    }

    @Override
    protected void initView() {
        mVideoPlayer = (VideoPlayer) findViewById(R.id.main_video_player);
    }

    public void setOnMP3ShowListener(OnMP3ShowListener l) {
        onMP3ShowListener = l;
    }

    /**
     * mode must be non-null; only the exact string "video" counts as video, and anything else is
     * treated as audio. The URL is set first so that a change of URL tears down the old media
     * before the mode and layout change.
     */
    public void setPlayUrl(String url, String mode, long totalTs) {
        setPlayUrl(url);
        isVideo = mode.equals("video");
        this.totalTs = totalTs;
        if (controller != null) {
            controller.setMax(totalTs);
        }
        updateView();
    }

    /**
     * url must be non-null. Headers are rebuilt on every call. A different URL after an earlier
     * one resets the controller, releases the player, clears the pending pause and stops the
     * timer; the same URL only calls setUp again.
     */
    public void setPlayUrl(String url) {

        headers = new HashMap<>();
        headers.put("user_agent", "android");

        if (!url.equals(this.url) && this.url != null) {
            controller.reset();
            mVideoPlayer.releasePlayer();
            isNeedPause = false;
            stopTimer();
        }
        this.url = url;
        mVideoPlayer.setUp(url, headers);
    }

    private Timer mTimer;

    /**
     * Target position for a timer-driven pause, in the player's position units; -1 means none
     * armed.
     */
    private long pauseTs = -1;
    /**
     * Target position for a timer-driven stop; -1 means none armed. The arming code clears the
     * other target, so the timer tracks one kind at a time.
     */
    private long stopTs = -1;

    public void setOnPlayMediaViewListener(OnPlayMediaViewListener l) {
        onPlayMediaViewListener = l;
    }

    @Override
    public void onTimer() {
        long curTs = mVideoPlayer.getCurrentPosition();
        KLog.d("PlayMediaView: onTimer curTs = " + curTs + " pauseTs = " + pauseTs + " stopTs = " + stopTs);
        if (pauseTs >= 0) {
            long diff = Math.abs(pauseTs - curTs);
            KLog.d("PlayMediaView: onTimer pause diff = " + diff);
            if (diff <= 1200L) {
                // pauseDelayInvoke moves the work onto the main thread itself. The timer is
                // stopped on the main thread, so the pause fires only once.
                final long target = pauseTs;
                final Timer timer = mTimer;
                pauseDelayInvoke(target);
                // The cleanup checks both the target and the Timer instance, so a newer pause
                // target or restarted timer armed in the meantime is left intact.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pauseTs == target && mTimer == timer) {
                            pauseTs = -1;
                            stopTimer();
                        }
                    }
                });
            }
        } else if (stopTs >= 0) {
            long diff = Math.abs(stopTs - curTs);
            KLog.d("PlayMediaView: onTimer stop diff = " + diff);
            if (diff <= 1200L) {
                // stopDelayInvoke posts again itself; the timer is stopped inside that posted
                // work.
                mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        stopDelayInvoke();
                    }
                });
                // Cleared at once on the timer thread so the next tick cannot schedule the stop a
                // second time.
                stopTs = -1;
            }
        }
    }

    /**
     * Cancels any existing Timer first, so at most one is polling; the 0 initial delay makes the
     * first check immediate.
     */
    public void startTimer() {
        stopTimer();
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 0, 1000);
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Removes only the delayed command Runnables still queued; an armed timer, pauseTs and stopTs
     * are left as they are.
     */
    public void removeAllInovke(){
        mainHandler.removeCallbacks(startPlayThread);
        mainHandler.removeCallbacks(pausePlayThread);
        mainHandler.removeCallbacks(stopPlayThread);
    }

    public void setTitle(String title) {
        this.title = title;
        if (controller!=null)
            controller.setTitle(title);
    }

    /**
     * The player mode is applied now, but playback begins only after delayTime(); the view
     * listener must be set.
     */
    public void start(long ts) {
        startPlayThread = new StartPlayThread();
        startPlayThread.playTs = ts;
        mVideoPlayer.setMode(isVideo ? 1 : 2);
        KLog.d("PlayMediaView test start playTs=" + ts + " delay=" + onPlayMediaViewListener.delayTime());
        mainHandler.postDelayed(startPlayThread, onPlayMediaViewListener.delayTime());
    }

    /**
     * Clears the pending-pause flag so an earlier pause command cannot pause this start. Then, by
     * player state: playing only seeks, paused resumes and then seeks, and any other state starts
     * at ts.
     */
    public void startDelayInvoke(long ts) {
        KLog.d("PlayMediaView startDelayInvoke delay完成");
        needShow();
        isNeedPause = false;

        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.seekTo(ts);
        } else if (mVideoPlayer.isPaused()) {
            mVideoPlayer.restart();
            mVideoPlayer.seekTo(ts);
        } else {
            mVideoPlayer.start(ts);
        }
    }

    public void pause(long ts) {
        KLog.d("PlayMediaView test pause playTs=" + ts + " curTs=" + mVideoPlayer.getCurrentPosition() + " status=" + mVideoPlayer.mCurrentState);
        pausePlayThread = new PausePlayThread();
        pausePlayThread.playTs = ts;
        mainHandler.postDelayed(pausePlayThread,onPlayMediaViewListener.delayTime());
    }

    /**
     * Posts to the main thread, so the timer thread may call it. It does not pause directly: it
     * seeks or starts at ts with isNeedPause set, and the actual pause happens when onMediaInfo
     * later reports a matching code.
     */
    public void pauseDelayInvoke(long ts) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                needShow();
                if (mVideoPlayer.isPlaying()) {
                    KLog.d("PlayMediaView pauseDelayInvoke pause ");
                    isNeedPause = true;
                    controller.setShowLoading(false);
                    mVideoPlayer.seekTo(ts);
                } else {
                    isNeedPause = true;
                    if (mVideoPlayer.isPaused()) {
                        mVideoPlayer.seekTo(ts);
                    } else {
                        mVideoPlayer.start(ts);
                    }
                    KLog.d("PlayMediaView pauseDelayInvoke start " + isNeedPause);
                }
            }
        });
    }

    /**
     * Same delayed scheduling as start and pause; the stop decision is made in StopPlayThread.
     */
    public void stop(long ts) {
        KLog.d("PlayMediaView test stop playTs=" + ts + " curTs=" + mVideoPlayer.getCurrentPosition());
        stopPlayThread = new StopPlayThread();
        stopPlayThread.playTs = ts;
        mainHandler.postDelayed(stopPlayThread,onPlayMediaViewListener.delayTime());
    }

    /**
     * Full teardown on the main thread: controller reset, player release, flag cleared, view
     * hidden and timer stopped.
     */
    public void stopDelayInvoke() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                controller.reset();
                mVideoPlayer.releasePlayer();
                isNeedPause = false;
                hiden();
                stopTimer();
            }
        });
    }

    /**
     * Runs on the caller's thread. It releases the player only while it is playing, so a paused
     * player is hidden but not released.
     */
    public void close() {
        isNeedPause = false;
        hiden();
        stopTimer();
        if (mVideoPlayer.isPlaying()) {
            controller.reset();
            mVideoPlayer.releasePlayer();
        }
    }

    /**
     * Hides the view, notifies the view listener, and passes false to showMp3.
     */
    private void hiden() {
        setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this, View.GONE);
        if (onPlayMediaViewListener != null)
            onPlayMediaViewListener.onVisibilityChange(View.GONE);
        if (onMP3ShowListener != null) {
            onMP3ShowListener.showMp3(false);
        }
    }

    /**
     * Shows the view for video or when the controller's show flag is set. Otherwise it hides the
     * view and calls showMp3(true).
     */
    private void needShow() {
        if (controller.isShowView() || isVideo) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            if (onPlayMediaViewListener != null)
                onPlayMediaViewListener.onVisibilityChange(View.VISIBLE);

        } else {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
            if (onPlayMediaViewListener != null)
                onPlayMediaViewListener.onVisibilityChange(View.GONE);
            if (onMP3ShowListener != null) {
                onMP3ShowListener.showMp3(true);
            }
        }
    }

    public void setShowView(boolean flag) {
        controller.setShowView(flag);
    }

    /**
     * Stored only; the values take effect on the next updateView.
     */
    public void setWH(int w, int h) {
        this.w = w;
        this.h = h;
    }

    /**
     * Casts the current layout params to RelativeLayout.LayoutParams, so the view must already
     * have them. Example: a 1080x1920 screen with w = h = 0 and marginTop 70 dp at 3x density
     * gives height 1710, width 1080, topMargin 210 and rightMargin 0.
     */
    protected void updateView() {
        if (isPlaybackType) return;

        if (controller != null) {
            controller.setMediaMode(getMediaType());
        }
        RelativeLayout.LayoutParams pro = null;
        pro = (RelativeLayout.LayoutParams) getLayoutParams();
        int screenHeight = DensityUtil.getScreenHeight(getContext());
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        if (isVideo) {
            mVideoPlayer.setMode(1);
            pro.height = h == 0 ? (screenHeight - DensityUtil.dp2px(getContext(), marginTop)) : h;
            pro.width = w == 0 ? screenWidth : w;
            //上 等比
            if (marginTop != 0) {
                pro.topMargin = DensityUtil.dp2px(getContext(), marginTop);
            } else {
                // Example: marginTop 0 with h = 1000 on a 1920-pixel screen gives topMargin (1920
                // − 1000) / 2 = 460.
                pro.topMargin = (screenHeight - pro.height) / 2;
            }
            //左右相等
            pro.rightMargin = (screenWidth - pro.width) / 2;
            if (dragUtils != null)
                dragUtils.setEnable(false);
        } else {
            // Audio uses a fixed 300x85 dp draggable box, placed 180 dp from the top with a 120 dp
            // right margin.
            mVideoPlayer.setMode(2);

            pro.height = DensityUtil.dp2px(getContext(), 85f);
            pro.width = DensityUtil.dp2px(getContext(), 300f);
            pro.topMargin = DensityUtil.dp2px(getContext(), 180f);
            pro.rightMargin = DensityUtil.dp2px(getContext(), 120f);
            if (dragUtils != null) {
                dragUtils.setEnable(true);
            }
        }
        setLayoutParams(pro);
    }

    private void initEvent() {
        mVideoPlayer.setOnVideoPlayerListener(new VideoPlayer.OnVideoPlayerListener() {

            @Override
            public void onCompletion(IMediaPlayer mp) {
            }

            @Override
            public void onMediaInfo(IMediaPlayer mp, int what, int extra) {
                // Each listed code shows loading. Codes 3 and 10008 apply a pending pause only for
                // video, and 10002 and 10009 only for audio; this is where a seek from
                // pauseDelayInvoke becomes a real pause.
                if (what == 3) {
                    controller.setShowLoading(true);
                    if (isVideo) {
                        isNeedPause();
                    }
                } else if (what == 10008) {
                    controller.setShowLoading(true);
                    if (isVideo) {
                        isNeedPause();
                    }
                } else if (what == 10002) {
                    controller.setShowLoading(true);
                    if (!isVideo) {
                        isNeedPause();
                    }
                } else if (what == 10009) {
                    controller.setShowLoading(true);
                    if (!isVideo) {
                        isNeedPause();
                    }
                }

            }

            @Override
            public void onError(int id, int msg) {
            }

            @Override
            public void onSeekComplete() {
            }
        });

        controller.setOnPlayBackMiniControllerListener(new PlayBackMiniController.OnPlayBackMiniControllerListener() {
            @Override
            public void onClick() {
                if (onPlayMediaViewListener != null) {
                    onPlayMediaViewListener.onClick();
                }
            }

            @Override
            public void onPrepare() {
                // Takes the player's duration on prepare; getDurationSum later overwrites it with
                // totalTs.
                mDurationSum = mVideoPlayer.getDuration();
            }

            @Override
            public void onStop() {
                KLog.d("PlayMediaView onStop " + controller.getCurTime());
                notifyStop();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStart() {

            }
        });

        controller.setOnVideoPlayerControllerListener(new OnVideoPlayerControllerListener() {
            @Override
            public void onRestartOrPause() {
                // Acts only while connected and otherwise shows a toast. The pause report is
                // delayed 200 ms, so the position it carries is read 200 ms after pausing.
                if (VideoPlayerUtils.isConnected(mContext)) {
                    if (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) {
                        mVideoPlayer.pause();
                        mainHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                notifyPause();
                            }
                        }, 200);
                    } else if (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused()) {
                        mVideoPlayer.restart();
                        notifyStart();
                    } else {
                        mVideoPlayer.start();
                        notifyStart();
                    }
                } else {
                    Toast toast = Toast.makeText(mContext, "请检测是否有网络", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }

            }

            @Override
            public void seekToForAll(long duration) {
                if (duration < 0 || duration > mDurationSum) {
                    VideoLogUtil.d("设置开始跳转播放位置不能小于0");
                }
                // Resumes before seeking so the seek leaves the player playing; the start is then
                // reported with the new position.
                mVideoPlayer.restart();
                mVideoPlayer.seekTo(duration);
                notifyStart();
            }

            @Override
            public void seekToForAll(int progress) {
                if (mVideoPlayer.isBufferingPaused() || mVideoPlayer.isPaused()) {
                    mVideoPlayer.restart();
                }
                // progress is per mille of the total length. Example: mDurationSum 600000 and
                // progress 250 give 150000; the long operand keeps the product from overflowing
                // int.
                long realPogress = mDurationSum * progress / 1000;
                seekToForAll(realPogress);
            }

            @Override
            public void setVolume(int volume) {
                mVideoPlayer.setVolume(volume);
            }

            @Override
            public void setSpeed(float speed) {
                mVideoPlayer.setSpeed(speed);
            }

            @Override
            public void onNetworkCutting() {
                // An idle player is paused; in any other state, the controller is given state -1.
                if (mVideoPlayer.isIdle()) {
                    mVideoPlayer.pause(); //网络断开
                } else {
                    controller.onPlayStateChanged(-1);
                }
            }

            @Override
            public boolean isFullScreen() {
                return mVideoPlayer.isFullScreen();
            }

            @Override
            public boolean isCanFullScreen() {
                return mVideoPlayer.isNormal() || mVideoPlayer.isTinyWindow();
            }

            @Override
            public void enterFullScreen() {
                mVideoPlayer.onOrientationLandscape();
                mVideoPlayer.enterFullScreen();
            }

            @Override
            public boolean exitFullScreen() {
                return mVideoPlayer.exitFullScreen();
            }

            @Override
            public void onBtnSetSpeed() {
            }

            @Override
            public void onBack() {
                VideoPlayerManager.instance().releaseVideoPlayer();
            }

            @Override
            public void onUpdateNetSpeedProgress() {
                // Only positive readings are shown. Example: 204800 divided by 1024 shows
                // "网速200kb".
                long speed = mVideoPlayer.getTcpSpeed();
                VideoLogUtil.i("获取网络加载速度++++++++" + speed);
                if (speed > 0) {
                    int nspeed = (int) (speed / 1024);
                    controller.updateNetSpeedProgress("网速" + nspeed + "kb");
                }

            }

            @Override
            public void setScouce(SourceBean line, int pos) {
                Log.i("main", "url:" + line.getLine());
                // Points the player at the line's URL and then switches to it.
                mVideoPlayer.setSource(line.getLine());
                mVideoPlayer.switchSource();
            }

            @Override
            public void switchPlaySource(View view, int position) {
            }

            @Override
            public void onLocked(boolean locked) {
            }

            @Override
            public void onAlarmAlert() {
                if (mVideoPlayer.isPlaying()) {
                    mVideoPlayer.pause();
                }
            }

            @Override
            public void onHeadsetPlug(boolean isInsert) {
                // Unplugging pauses playback and plugging back in resumes a paused player; other
                // combinations do nothing.
                if (!isInsert && mVideoPlayer.isPlaying()) {
                    mVideoPlayer.pause();
                } else if (isInsert && mVideoPlayer.isPaused()) {
                    mVideoPlayer.restart();
                }
            }

            @Override
            public void onShare() {
            }

            @Override
            public void onSwitchFull() {
            }

            @Override
            public void checkoutClarity(VideoClarity clarity) {
            }

            @Override
            public void onCenterStart() {
                // Toggles by state: idle starts, playing or buffering pauses, and paused resumes.
                // Each change is reported to the view listener.
                if (mVideoPlayer.isIdle()) { //初始状态
                    mVideoPlayer.start();
                    notifyStart();
                } else if (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) { //播放中
                    mVideoPlayer.pause();
                    notifyPause(); //点击暂停 需要上报
                } else if (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused()) { //暂停
                    mVideoPlayer.restart();
                    notifyStart();
                }
            }

            @Override
            public void onRetry() {
                // Resumes and reports a start only while connected; otherwise it shows the same
                // no-network toast.
                if (VideoPlayerUtils.isConnected(mContext)) {
                    mVideoPlayer.restart();
                    notifyStart();
                } else {
                    Toast toast = Toast.makeText(mContext, "请检测是否有网络", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }

            }
        });


        controller.setOnMediaPlayerListener(new OnMediaPlayerListener() {

            @Override
            public boolean isPlaying() {
                // True for any active session, including paused and buffering states, not only
                // active playback.
                return mVideoPlayer.isPlaying() || mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPlaying()
                        || mVideoPlayer.isBufferingPaused();
            }

            @Override
            public int getPlayStatus() {
                return mVideoPlayer.getPlayStatus();
            }

            @Override
            public int getMaxVolume() {
                return mVideoPlayer.getMaxVolume();
            }

            @Override
            public int getBufferPercentage() {
                return mVideoPlayer.getBufferPercentage();
            }

            @Override
            public long getCurrentPositionOfAll() {
                return 0 + mVideoPlayer.getCurrentPosition();
            }

            @Override
            public long getDurationSum() {
                // Returns the caller-supplied totalTs rather than the player's duration, and
                // resyncs the controller's maximum each time it is asked.
                controller.setMax(totalTs);
                mDurationSum = totalTs;
                return mDurationSum;
            }

            @Override
            public int getVolume() {
                return mVideoPlayer.getVolume();
            }

            @Override
            public boolean isCanTouch() {
                return mVideoPlayer.isIdle() || mVideoPlayer.isError() || mVideoPlayer.isPrepared()
                        || mVideoPlayer.isPreparing() || mVideoPlayer.isCompleted();
            }

            @Override
            public int getBufferPercentageOfAll() {
                int bufferPercentage = mVideoPlayer.getBufferPercentage();
                // Converts the buffer percentage into a position. Example: 40% of 600000 gives
                // 240000.
                return (int) (bufferPercentage/100.0*mDurationSum);
            }

        });
    }

    /**
     * Stored and forwarded to the player only if it already exists.
     */
    public void setEncyrKey(int encyrKey) {
        this.encyrKey = encyrKey;
        if (mVideoPlayer != null) {
            mVideoPlayer.setEncyrKey(encyrKey);
        }
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void reSume() {
        // Resumes only a paused player; other states are left unchanged.
        if (mVideoPlayer != null && mVideoPlayer.isPaused()) {
            mVideoPlayer.restart();
        }
    }

    public void pause() {
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mVideoPlayer != null && mVideoPlayer.isPlaying();
    }


    /**
     * One-shot: forces the player to pause once and clears the flag, so later info codes do not
     * pause again.
     */
    private void isNeedPause() {
        KLog.d("PlayMediaView isNeedPause prepare " + isNeedPause);
        if (isNeedPause) {
            if (isNeedPause) {
                mVideoPlayer.forcePause();
                isNeedPause = false;
                KLog.d("PlayMediaView isNeedPause pause ok");
            }
        }
    }

    private String getMediaType() {
        return isVideo ? "video" : "audio";
    }

    /**
     * Reports the current player position along with the URL, media type, totalTs and title.
     */
    private void notifyPause() {
        if (null != onPlayMediaViewListener) {
            onPlayMediaViewListener.onPause(url,getMediaType(),mVideoPlayer.getCurrentPosition(),totalTs,title);
        }
    }

    private void notifyStart() {
        if (null != onPlayMediaViewListener) {
            onPlayMediaViewListener.onStart(url,getMediaType(),mVideoPlayer.getCurrentPosition(),totalTs,title);
        }
    }

    private void notifyStop() {
        if (null != onPlayMediaViewListener) {
            onPlayMediaViewListener.onStop(url,mVideoPlayer.getCurrentPosition());
        }
    }

    /**
     * Host callbacks: delayTime() is read each time start, pause or stop is called, and
     * onVisibilityChange follows every show or hide.
     */
    public interface OnPlayMediaViewListener {
        void onClick();

        void onVisibilityChange(int visibility);

        long delayTime();

        void onPause(String url, String mediaType, long playTs, long totalTs, String des);

        void onStart(String url, String mediaType, long playTs, long totalTs, String des);

        void onStop(String url, long playTs);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads straight from the player, so mVideoPlayer must already be set by initView.
     */
    public long getCurPostion() {
        return mVideoPlayer.getCurrentPosition();
    }
}
