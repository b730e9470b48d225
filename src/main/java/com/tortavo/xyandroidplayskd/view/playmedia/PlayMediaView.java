/*
 * Embeds a video player in a layout that plays one URL as video or audio and carries out start,
 * pause and stop commands, each tied to a media timestamp. Each command is posted to the main
 * thread after the listener's delayTime, or at once for music URLs. Pause and stop first compare
 * the player's position with the target. If playback has not reached it yet, a one-second Timer
 * polls onTimer until the position is within 1200 ms, then posts the action back to the main
 * thread. A pause works by seeking and setting isNeedPause, which the next matching media-info
 * event turns into a forced pause. initData uses mVideoPlayer, which initView assigns, so initView
 * must have run before it.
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
 * Implements ITimerListener so that the Timer started by startTimer can call onTimer on its own
 * background thread.
 */
public class PlayMediaView extends BaseLayout implements ITimerListener {


    /**
     * Created in initData and never replaced, so calls from other methods assume initData has
     * already run.
     */
    private PlayBackMiniController controller;
    private VideoPlayer mVideoPlayer;
    /**
     * Bound to the main looper so that work from the Timer thread, and the delayed commands, touch
     * the player and views only on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPlayMediaViewListener onPlayMediaViewListener;
    private OnMP3ShowListener onMP3ShowListener;
    private StartPlayThread startPlayThread;
    private PausePlayThread pausePlayThread;
    private StopPlayThread stopPlayThread;
    /**
     * Top margin for video mode, in dp; updateView converts it, and 0 switches to vertical
     * centering.
     */
    private int marginTop = 70;
    /**
     * Total length used for seek and buffer maths: onPrepare sets it from the player, and
     * getDurationSum later overwrites it with totalTs.
     */
    private long mDurationSum = 0;
    /**
     * Explicit video width and height in pixels; 0 makes updateView derive each from the screen
     * size.
     */
    private int w;
    private int h;
    private String title;
    private DragUtils dragUtils;

    public interface OnPlayMediaViewListener {
        /**
         * start, pause and stop call this without a null check, so a listener must be set before
         * any of them runs.
         */
        long delayTime();

        void onVisibilityChange(int visibility);

        void onPause(String url, String mediaType, long curTime, long totalTime, String title);

        void onStart(String url, String mediaType, long curTime, long totalTime, String title, String videoId);

        void onStop(String url, long curTime);

        void onClick();
    }

    /**
     * Set by pauseDelayInvoke and cleared by isNeedPause() after it forces a pause, so each pause
     * request pauses at most once.
     */
    private boolean isNeedPause = false;

    private String url = null;
    /**
     * Rebuilt on every setPlayUrl call, holding only the user_agent entry.
     */
    Map<String, String> headers = new HashMap<>();
    private long delayTime = 0;//执行的延迟
    /**
     * Null whenever no poll is running; startTimer replaces it and stopTimer cancels it.
     */
    private Timer mTimer;
    /**
     * Chooses the layout and player mode (1 for video, 2 for audio), and which media-info codes
     * apply a pending pause.
     */
    private boolean isVideo = true;

    public PlayMediaView(Context context) {
        super(context);
    }

    public PlayMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_playmedia;
    }

    @Override
    protected void initData() {

        // Starting from null means the first setPlayUrl never takes its release branch, since that
        // branch needs a previous non-null url.
        url = null;
        controller = new PlayBackMiniController(getContext());
        controller.setLoadingType(1);
        initEvent();
        mVideoPlayer.setController(controller);
        // The controller is attached before setVolume and reset, so those calls act on a player
        // that already has its controller.
        mVideoPlayer.setPlayerType(111);
        mVideoPlayer.setVolume(mVideoPlayer.getMaxVolume());
        controller.reset();

        dragUtils = new DragUtils(this);
        // Dragging starts off; updateView turns it on only in audio mode.
        dragUtils.setEnable(false);
        dragUtils.setScaleEnable(false);
        dragUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The listener is called without a null check, so a click arriving before
                // setOnPlayMediaViewListener would throw.
                onPlayMediaViewListener.onClick();
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The player already holds the controller (setController adds it over the video), so it
        // is added here only when the player did not take it.
        if (controller.getParent() == null) {
            addView(controller, layoutParams);
        }
    }


    /**
     * Any mode other than "video" is treated as audio. totalTs becomes the controller's maximum
     * and the value getDurationSum reports. updateView then resizes the view for the chosen mode.
     */
    public void setPlayUrl(String url, String mode, long totalTs) {
        setPlayUrl(url);
        this.isVideo = mode.equals("video");
        this.totalTs = totalTs;
        if (controller != null) {
            controller.setMax(totalTs);
        }
        updateView();
    }

    private long totalTs = 0;


    /**
     * A different URL tears down the previous session (controller, player, pending pause and
     * timer) before setUp. Passing the same URL again, or setting the first one, skips the
     * teardown and only calls setUp again.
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
        mVideoPlayer.setUp(url, this.headers);
    }

    @Override
    public void onTimer() {
        // Runs on the Timer thread once per second, so it only reads state and posts any real work
        // to mainHandler.
        long curTs = mVideoPlayer.getCurrentPosition();
        KLog.d("PlayMediaView: onTimer curTs = " + curTs + " pauseTs = " + pauseTs + " stopTs = " + stopTs);
        // A pending pause is checked before a pending stop. The pause and stop runnables each
        // clear the other's timestamp before starting the timer, so normally only one is set.
        if (pauseTs >= 0) {
            long diff = Math.abs(pauseTs - curTs);
            KLog.d("PlayMediaView: onTimer pause diff = " + diff);
            // The 1200 ms window is wider than the 1000 ms tick. For a pause at 30000, a tick at
            // 28500 (diff 1500) waits, and the next tick near 29500 (diff 500) fires.
            if (diff <= 1200) {
                final long target = pauseTs;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Several ticks can post before the main thread runs, and a start may
                        // reset pauseTs meanwhile. Only a runnable whose target still matches
                        // acts, and it clears pauseTs so later copies do nothing.
                        if (pauseTs == target) {
                            pauseTs = -1;
                            stopTimer();
                            pauseDelayInvoke(target);
                        }
                    }
                });
            }
        } else if (stopTs >= 0) {
            long diff = Math.abs(stopTs - curTs);
            KLog.d("PlayMediaView: onTimer stop diff = " + diff);
            if (diff <= 1200) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopDelayInvoke();
                    }
                });
                // Cleared here on the Timer thread right after posting, so later ticks do not post
                // the stop again.
                stopTs = -1;
            }
        }

    }

    /**
     * A Runnable posted to mainHandler rather than a thread; start fills in playTs before posting
     * it.
     */
    private class StartPlayThread implements Runnable {
        public long playTs = 0;

        @Override
        public void run() {
            startDelayInvoke(playTs);
        }
    }

    private class PausePlayThread implements Runnable {
        public long playTs = 0;

        @Override
        public void run() {
            KLog.d("PlayMediaView PausePlayThread  delay完成");
            // Runs after the delay. If a video is still playing and has not reached playTs, the
            // pause waits for the timer. Otherwise it happens now: at 60000 with the player at
            // 58000 and playing it waits, but at 61000 it pauses by seeking back to 60000.
            long curPos = mVideoPlayer.getCurrentPosition();
            pauseTs = playTs;
            if (!isPlayMusic() && (curPos <= playTs && mVideoPlayer.isPlaying())) {
                stopTs = -1;
                pauseTs = playTs;
                startTimer();
            } else {
                pauseDelayInvoke(playTs);
            }
        }
    }

    /**
     * Volatile because the main thread writes these and the Timer thread reads them; -1 means no
     * pending pause or stop.
     */
    private volatile long pauseTs = -1;
    private volatile long stopTs = -1;

    private class StopPlayThread implements Runnable {
        public long playTs = 0;

        @Override
        public void run() {
            KLog.d("PlayMediaView StopPlayThread  delay完成");
            long curPos = mVideoPlayer.getCurrentPosition();
            // Same test as the pause runnable: a video still playing before playTs defers the
            // release to the timer, and anything else is released now.
            if (!isPlayMusic() && (curPos <= playTs && mVideoPlayer.isPlaying())) {
                pauseTs = -1;
                stopTs = playTs;
                startTimer();
            } else {
                stopDelayInvoke();
            }
        }
    }

    private void notifyPause() {
        // Reports the player's live position together with the caller-given totalTs, not the
        // player's own duration.
        if (onPlayMediaViewListener != null)
            onPlayMediaViewListener.onPause(url, getMediaType(), mVideoPlayer.getCurrentPosition(), totalTs, title);
    }

    private boolean isPlaybackType = false;

    private void notifyStart() {
        if (onPlayMediaViewListener != null)
            onPlayMediaViewListener.onStart(url, getMediaType(), mVideoPlayer.getCurrentPosition(), totalTs, title, videoid);
    }


    private void notifyStop() {
        if (onPlayMediaViewListener != null)
            onPlayMediaViewListener.onStop(url, mVideoPlayer.getCurrentPosition());
    }

    /**
     * Music URLs skip the start, pause and stop delay, and are never deferred to the timer.
     */
    private boolean isPlayMusic() {
        if (url == null)
            return false;
        return url.contains("&playtype=music");
    }

    public void setOnMP3ShowListener(OnMP3ShowListener onMP3ShowListener) {
        this.onMP3ShowListener = onMP3ShowListener;
    }

    public void setShowView(boolean value) {
        // needShow reads this flag, so it decides whether audio mode stays visible.
        controller.setShowView(value);
    }

    public void setTitle(String title) {
        this.title = title;
        if (controller != null) {
            controller.setTitle(title);
        }
    }

    public void start(long playTs) {
        // A new Runnable replaces the field on each call, so removeAllInovke can cancel only the
        // latest command of each kind.
        startPlayThread = new StartPlayThread();
        startPlayThread.playTs = playTs;
        // The player mode is set right away, while the actual start waits for the delay.
        mVideoPlayer.setMode(isVideo ? 1 : 2);
        KLog.d("PlayMediaView test start playTs=" + playTs + " delay=" + onPlayMediaViewListener.delayTime());
        mainHandler.postDelayed(startPlayThread, isPlayMusic() ? 0 : onPlayMediaViewListener.delayTime());
    }

    public void pause(long playTs) {
        KLog.d("PlayMediaView test pause playTs=" + playTs + " curTs=" + mVideoPlayer.getCurrentPosition() + " status=" + mVideoPlayer.mCurrentState);
        pausePlayThread = new PausePlayThread();
        pausePlayThread.playTs = playTs;
        mainHandler.postDelayed(pausePlayThread, isPlayMusic() ? 0 : onPlayMediaViewListener.delayTime());
    }

    public void stop(long playTs) {
        KLog.d("PlayMediaView test stop playTs=" + playTs + " curTs=" + mVideoPlayer.getCurrentPosition());
        stopPlayThread = new StopPlayThread();
        stopPlayThread.playTs = playTs;
        mainHandler.postDelayed(stopPlayThread, isPlayMusic() ? 0 : onPlayMediaViewListener.delayTime());
    }

    private void needShow(){
        // Video is always shown. Audio is shown only when the controller's showView flag is set;
        // otherwise the view is hidden and showMp3(true) is sent, whereas hiden sends false.
        if (controller.isShowView() || isVideo) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            if (onPlayMediaViewListener != null)
                onPlayMediaViewListener.onVisibilityChange(VISIBLE);
        } else {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
            if (onPlayMediaViewListener != null)
                onPlayMediaViewListener.onVisibilityChange(GONE);
            if (onMP3ShowListener != null) {
                onMP3ShowListener.showMp3(true);
            }
        }
    }

    public void startDelayInvoke(long playTs) {
        KLog.d("PlayMediaView startDelayInvoke delay完成");
        needShow();
        // Clearing pending pause and stop and stopping the timer lets a start override any earlier
        // command that has not finished yet.
        isNeedPause = false;
        pauseTs = -1;
        stopTs = -1;
        stopTimer();
        // How the position is reached depends on player state: seek while playing, restart then
        // seek when paused, and a fresh start at playTs from any other state.
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.seekTo(playTs);
        } else if (mVideoPlayer.isPaused()) {
            mVideoPlayer.restart();
            mVideoPlayer.seekTo(playTs);
        } else {
            mVideoPlayer.start(playTs);
        }
    }

    public void pauseDelayInvoke(long playTs) {
        // The pause is not applied here: the code seeks or starts to playTs and sets isNeedPause,
        // and the player pauses on the next matching media-info event.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                needShow();
                if (mVideoPlayer.isPlaying()) {
                    KLog.d("PlayMediaView pauseDelayInvoke pause ");
                    isNeedPause = true;
                    controller.setShowLoading(false);
                    mVideoPlayer.seekTo(playTs);
                } else {
                    isNeedPause = true;
                    if (mVideoPlayer.isPaused()) {
                        mVideoPlayer.seekTo(playTs);
                    } else {
                        mVideoPlayer.start(playTs);
                    }
                    KLog.d("PlayMediaView pauseDelayInvoke start " + isNeedPause);
                }
            }
        });
    }


    public void stopDelayInvoke() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted like the pause, and does the same teardown as close but also stops the
                // timer.
                controller.reset();
                mVideoPlayer.releasePlayer();
                isNeedPause = false;
                hiden();
                stopTimer();
            }
        });
    }

    /**
     * One-shot: clears the flag after forcePause, so later info events during the same playback do
     * not pause again.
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
    private String videoid = "";
    public void setPlayUrl(String url, String mode, long totalTs, String videoid) {
        // Stored before delegating so notifyStart reports this id with later starts.
        this.videoid = videoid;
        setPlayUrl(url,mode,totalTs);
    }

    public void setPlaybackType(boolean isPlaybackType) {
        // When true, updateView returns before touching the layout or the controller's media mode.
        this.isPlaybackType = isPlaybackType;
    }

    public void close() {
        // Already hidden with an idle player means already closed, so the release is skipped.
        if (getVisibility() == GONE && mVideoPlayer.isIdle()) {
            return;
        }
        // Same teardown as stopDelayInvoke, but run at once on the calling thread instead of being
        // posted.
        controller.reset();
        mVideoPlayer.releasePlayer();
        isNeedPause = false;
        hiden();
        stopTimer();
    }

    private void hiden() {
        // Unlike needShow's hidden branch, this sends showMp3(false).
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
        if (onPlayMediaViewListener != null)
            onPlayMediaViewListener.onVisibilityChange(GONE);
        if (onMP3ShowListener != null) {
            onMP3ShowListener.showMp3(false);
        }
    }

    public String getUrl() {
        return url;
    }

    public long getCurPostion() {
        return mVideoPlayer.getCurrentPosition();
    }

    private void initEvent() {
        mVideoPlayer.setOnVideoPlayerListener(new VideoPlayer.OnVideoPlayerListener() {
            @Override
            public void onError(int what, int extra) {
            }

            @Override
            public void onCompletion(IMediaPlayer mp) {

            }

            @Override
            public void onSeekComplete() {
            }

            @Override
            public void onMediaInfo(IMediaPlayer mp, int what, int extra) {
                // Video waits for info codes 3 or 10008 and audio for 10002 or 10009 before
                // applying a pending pause; every listed code also calls setShowLoading(true).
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
        });

        controller.setOnPlayBackMiniControllerListener(new PlayBackMiniController.OnPlayBackMiniControllerListener() {
            @Override
            public void onPrepare() {
                // Takes the player's duration on prepare; getDurationSum replaces it with totalTs
                // the next time the controller asks.
                mDurationSum = mVideoPlayer.getDuration();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {
                KLog.d("PlayMediaView onStop " + controller.getCurTime());
                notifyStop();
            }

            @Override
            public void onClick() {
                if(onPlayMediaViewListener!=null){
                    onPlayMediaViewListener.onClick();
                }
            }
        });

        controller.setOnVideoPlayerControllerListener(new OnVideoPlayerControllerListener() {
            @Override
            public void onShare() {
            }

            @Override
            public void onBack() {
                // Hands release to the VideoPlayerManager singleton instead of this view's own
                // close.
                VideoPlayerManager.instance().releaseVideoPlayer();
            }

            @Override
            public boolean isFullScreen() {
                return mVideoPlayer.isFullScreen();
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
            public void setScouce(SourceBean url, int position) {
                Log.i("main", "url:" + url.getLine());
                // Replaces the player's source with the chosen line and switches to it.
                mVideoPlayer.setSource(url.getLine());
                mVideoPlayer.switchSource();
            }

            @Override
            public void setSpeed(float speed) {
                mVideoPlayer.setSpeed(speed);
            }

            @Override
            public void setVolume(int volume) {
                mVideoPlayer.setVolume(volume);
            }

            @Override
            public void seekToForAll(long pos) {
                if (pos < 0 || pos > mDurationSum) {
                    VideoLogUtil.d("设置开始跳转播放位置不能小于0");
                }
                // Restarting before the seek means that seeking from a paused state resumes
                // playback, which notifyStart then reports.
                mVideoPlayer.restart();
                mVideoPlayer.seekTo(pos);
                notifyStart();
            }

            @Override
            public void seekToForAll(int pos) {
                if (mVideoPlayer.isBufferingPaused() || mVideoPlayer.isPaused()) {
                    mVideoPlayer.restart();
                }
                // pos is a progress value in thousandths: with mDurationSum 120000 and pos 250 the
                // target is 120000 * 250 / 1000 = 30000.
                long position = mDurationSum * pos / 1000;
                seekToForAll(position);
            }

            @Override
            public void switchPlaySource(View mSourceTv, int sourceId) {

            }

            @Override
            public void onBtnSetSpeed() {

            }

            @Override
            public void onSwitchFull() {

            }


            @Override
            public void checkoutClarity(VideoClarity newClarity) {

            }

            @Override
            public boolean isCanFullScreen() {
                return mVideoPlayer.isNormal() || mVideoPlayer.isTinyWindow();
            }

            @Override
            public void onNetworkCutting() {
                // An idle player is paused; in any other state the controller is told state -1
                // instead.
                if (mVideoPlayer.isIdle()) {
                    mVideoPlayer.pause();
                } else {
                    controller.onPlayStateChanged(-1);
                }
            }


            @Override
            public void onHeadsetPlug(boolean uIsInserted) {
                boolean isPlaying = mVideoPlayer.isPlaying();
                // Unplugging pauses only a playing player; plugging in resumes only a paused one.
                if (!uIsInserted && isPlaying) {
                    mVideoPlayer.pause();
                } else if (uIsInserted) {
                    if (mVideoPlayer.isPaused()) {
                        mVideoPlayer.restart();
                    }
                }
            }

            @Override
            public void onAlarmAlert() {
                //闹钟提醒时自动暂停播放
                if (mVideoPlayer.isPlaying()) {
                    mVideoPlayer.pause();
                }
            }

            @Override
            public void onCenterStart() {
                // Toggles across three state groups and reports each change: idle starts, playing
                // or buffering-playing pauses, and paused or buffering-paused restarts.
                if (mVideoPlayer.isIdle()) {
                    mVideoPlayer.start();
                    notifyStart();
                } else if (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) {
                    mVideoPlayer.pause();
                    notifyPause();
                } else if (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused()) {
                    mVideoPlayer.restart();
                    notifyStart();
                }
            }


            @Override
            public void onLocked(boolean isLocked) {

            }

            @Override
            public void onUpdateNetSpeedProgress() {
                long tcpSpeed = mVideoPlayer.getTcpSpeed();
                VideoLogUtil.i("获取网络加载速度++++++++" + tcpSpeed);
                if (tcpSpeed > 0) {
                    // The speed is divided by 1024 before the kb label, so 204800 is shown as 200.
                    int showSpeed = (int) (tcpSpeed / 1024);
                    controller.updateNetSpeedProgress("网速" + showSpeed + "kb");
                }
            }

            @Override
            public void onRestartOrPause() {
                // Without a connection nothing changes; only a toast is shown.
                if (VideoPlayerUtils.isConnected(mContext)) {
                    if (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) {
                        mVideoPlayer.pause();
                        // The pause is reported 200 ms later through mainHandler, so the reported
                        // position is read at that later moment.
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
            public void onRetry() {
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
            public int getPlayStatus() {
                return mVideoPlayer.getPlayStatus();
            }

            @Override
            public long getCurrentPositionOfAll() {
                // Returns the player's own position unchanged.
                return mVideoPlayer.getCurrentPosition() + 0;
            }

            @Override
            public long getDurationSum() {
                // Every call pushes totalTs into the controller and mDurationSum, so once the
                // controller has asked, seek maths uses the caller's total instead of the player's
                // duration.
                controller.setMax(totalTs);
                mDurationSum = totalTs;
                return mDurationSum;
            }

            @Override
            public int getBufferPercentage() {
                return mVideoPlayer.getBufferPercentage();
            }


            @Override
            public int getBufferPercentageOfAll() {
                double percent = mVideoPlayer.getBufferPercentage() / 100.0;
                // Scales the buffer percentage to the total: 40% of 120000 gives 48000, truncated
                // to int.
                return (int) (percent * mDurationSum);
            }

            @Override
            public int getVolume() {
                return mVideoPlayer.getVolume();
            }

            @Override
            public int getMaxVolume() {
                return mVideoPlayer.getMaxVolume();
            }

            @Override
            public boolean isPlaying() {
                // Paused and buffering states count as playing here, so the controller treats any
                // active session as in progress.
                return mVideoPlayer.isPlaying() || mVideoPlayer.isPaused()
                        || mVideoPlayer.isBufferingPlaying() || mVideoPlayer.isBufferingPaused();
            }

            @Override
            public boolean isCanTouch() {
                return mVideoPlayer.isIdle() || mVideoPlayer.isError()
                        || mVideoPlayer.isPrepared() || mVideoPlayer.isPreparing()
                        || mVideoPlayer.isCompleted();

            }
        });
    }

    private String getMediaType() {
        // The same strings go to the listener callbacks and to the controller's media mode.
        return this.isVideo ? "video" : "audio";
    }

    protected void updateView() {
        if (isPlaybackType) {
            return;
        }
        if (controller != null) {
            controller.setMediaMode(getMediaType());
        }
        // The cast needs this view to sit in a RelativeLayout with layout params already set
        // before updateView runs.
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) getLayoutParams();
        int screenHeight = DensityUtil.getScreenHeight(getContext());
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        if (isVideo) {
            mVideoPlayer.setMode(1);
            // With h = 0 the video fills the screen height minus marginTop dp; an explicit h in
            // pixels is used as is.
            lps.height = h == 0 ? screenHeight - DensityUtil.dp2px(getContext(), marginTop) : h;
            lps.width = w == 0 ? screenWidth : w;
            if (marginTop != 0) {
                int marginTopp = DensityUtil.dp2px(getContext(), marginTop);
                lps.topMargin = marginTopp;
            } else {
                // With marginTop 0 the view is centered vertically. If h is also 0, height equals
                // the screen height and the margin works out to 0.
                lps.topMargin = (screenHeight - lps.height) / 2;
            }

            // Centers horizontally from the right: screen width 1080 with w 720 gives a right
            // margin of 180.
            lps.rightMargin = (screenWidth - lps.width) / 2;
            if (dragUtils != null) {
                dragUtils.setEnable(false);
            }
        } else {
            mVideoPlayer.setMode(2);
            // Audio mode uses a fixed 300 x 85 dp card, 180 dp from the top and 120 dp from the
            // right, which dragUtils lets the user move.
            lps.height = DensityUtil.dp2px(getContext(), 85.0f);
            lps.width = DensityUtil.dp2px(getContext(), 300.0f);
            lps.topMargin = DensityUtil.dp2px(getContext(), 180.0f);
            lps.rightMargin = DensityUtil.dp2px(getContext(), 120.0f);
            if (dragUtils != null) {
                dragUtils.setEnable(true);
            }
        }

        setLayoutParams(lps);
    }

    public void setOnPlayMediaViewListener(OnPlayMediaViewListener onPlayMediaViewListener) {
        this.onPlayMediaViewListener = onPlayMediaViewListener;
    }

    @Override
    protected void initView() {
        mVideoPlayer = (VideoPlayer) findViewById(R.id.main_video_player);
    }

    public void setMarginTop(int marginTop) {
        // Takes effect only on the next updateView, which runs from setPlayUrl with a mode.
        this.marginTop = marginTop;
    }

    public void setWH(int w, int h) {
        // Pixel values that override the screen-derived size on the next updateView.
        this.w = w;
        this.h = h;
    }

    /**
     * 开启定时器
     */
    public void startTimer() {
        // Cancelling first keeps at most one timer running. The first tick fires at once and then
        // every 1000 ms on the Timer's own thread.
        stopTimer();
        mTimer = new Timer();
        BaseTimerTask timerTask = new BaseTimerTask(this);
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared and startTimer
            // makes a new one.
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void removeAllInovke() {
        // Removes only the latest start, pause and stop Runnables still waiting in the queue.
        // Runnables already run, those posted by pauseDelayInvoke or stopDelayInvoke, and a
        // running timer are left alone.
        mainHandler.removeCallbacks(startPlayThread);
        mainHandler.removeCallbacks(pausePlayThread);
        mainHandler.removeCallbacks(stopPlayThread);
    }
}
