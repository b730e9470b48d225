/*
 * Plays a video address through an IjkMediaPlayer drawn on an inflated SurfaceView. start(path,
 * ...) releases any previous player, builds a new one with its listeners and prepares it
 * asynchronously. onPrepared then starts playback, seeks to the stored start second, reapplies the
 * stored speed and binds the surface. Info events drive the stall listener and a Timer that
 * reports the position. The surface callbacks pause playback when the surface goes away and resume
 * it when a new one arrives.
 */
package com.tortavo.xymain;

import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.tortavo.xyandroidplayskd.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;
import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放器
 */
public class VideoVodPlayerView extends RelativeLayout implements
        SurfaceHolder.Callback {
    private SurfaceView mSurfaceView;
    private Context mContext;
    private IjkMediaPlayer mediaPlayer;
    private IVideoPlayerListener mIVideoPlayerListener;
    //起播位置（秒）
    private long mCurSeek = 0;
    //当前速度
    private float mCurSpeed = 1;
    //视频时长
    private long duration = -1;
    /**
     * Bound to the main looper, so the delayed restarts posted by startForChange and
     * surfaceChanged run on the UI thread.
     */
    private Handler handler;
    //如果是主动切换的activity，这里会被设置成true，surface再被销毁的时候会判断这个值
    private boolean isPauseActivity = false;
    //是否是系统销毁surface的时候，进行的自动暂停
    private boolean isTempPause = false;
    private long cacheSize = 1024;

    public VideoVodPlayerView(Context context) {
        super(context);
        init(context);
    }

    public VideoVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates view_videoplayer into this layout and registers this view for the surface's
     * lifecycle callbacks, which the pause and resume logic depends on.
     */
    public void init(Context mContext) {
        this.mContext = mContext;
        handler = new Handler(mContext.getMainLooper());
        View mView = LayoutInflater.from(this.mContext).inflate(
                R.layout.view_videoplayer, this);
        mSurfaceView = (SurfaceView) mView.findViewById(R.id.surface_view);
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(this);
    }

    /**
     * 播放
     *
     * @param path
     * @param startTime
     */
    public void start(String path, long startTime, float speed) throws Exception {
        // The listener hears onLoading before any teardown; onSuccess comes only later, from
        // onPrepared.
        if (mIVideoPlayerListener != null) {
            mIVideoPlayerListener.onLoading();
        }
        if (mediaPlayer != null) {
            // Shares this lock with releaseAll and getCurrentPosition, so the position timer's
            // read cannot run on a player while it is being released here.
            synchronized (this) {
                this.releaseMediaPlayer(mediaPlayer);
                mediaPlayer = null;
            }
        }
        // Reset so buffer updates that arrive before onPrepared compute 0 seconds instead of using
        // the previous video's length.
        duration = -1;
        // createMediaPlayer assigns the field itself as well, because initEvent attaches listeners
        // through the field.
        mediaPlayer = createMediaPlayer();
        this.mCurSeek = startTime;
        // The speed is also kept in mCurSpeed because onPrepared sets it again once the stream is
        // ready.
        mediaPlayer.setSpeed(speed);
        this.mCurSpeed = speed;
        Map<String, String> map = new HashMap<>();
        map.put("user_agent", "android");
        // The user agent "android" is given both as a format option and as a header in the map
        // passed with the data source.
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT,"user_agent","android");
        mediaPlayer.setDataSource(mContext, Uri.parse(path),map);
        // Returns at once. If setDataSource fails, the exception reaches the caller and the new,
        // unprepared player stays in the field.
        mediaPlayer.prepareAsync();
    }

    /**
     * 播放
     *
     * @param path
     */
    public void start(String path) throws Exception {
        // Plays from second 0 at speed 1.
        mCurSpeed = 1;
        start(path, 0);
    }

    /**
     * 播放
     *
     * @param path
     * @param startTime
     */
    public void start(String path, long startTime) throws Exception {
        // Any speed set earlier through setSpeed is replaced by 1 here.
        mCurSpeed = 1;
        start(path, startTime, 1);
    }

    /**
     * 开始/继续播放
     */
    public void start() {
        // Starts or resumes the existing player; does nothing before a start(path, ...) has
        // created one.
        if (mediaPlayer != null)
            mediaPlayer.start();
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    /**
     * 暂停，并标记为临时暂停
     */
    public void pauseForChange() {
        Log.i("VideoVodPlayerView", "test surface ... pauseForChange pre");
        // The flag is set only when playback was really running, so startForChange resumes only
        // what this method paused.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            Log.i("VideoVodPlayerView", "test surface ... pauseForChange ok");
            mediaPlayer.pause();
            isTempPause = true;
        }
    }

    /**
     * 恢复临时暂停的播放
     */
    public void startForChange() {
        Log.i("VideoVodPlayerView", "test surface ... startForChange");
        // 如果是暂停
        if (isTempPause && mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // Cleared before posting, so repeated calls queue at most one restart per pause.
            isTempPause = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("VideoVodPlayerView", "test surface ... startForChange start");
                    // Checked again because releaseAll may null the player during the 100 ms
                    // delay.
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
            }, 100);
        }
    }

    /**
     * 停止
     */
    public void stop() {
        if (mediaPlayer != null)
            mediaPlayer.stop();
    }

    /**
     * 跳到
     *
     * @param seek
     */
    public void seekTo(long seek) {
        // Converts seconds to milliseconds: seekTo(5) asks the player for 5000.
        if (mediaPlayer != null)
            mediaPlayer.seekTo(seek * 1000);
    }

    /**
     * 跳到指定位置并调用start()
     *
     * @param seek
     */
    public void seekToAndStart(long seek) {
        if (mediaPlayer != null) {
            // start follows at once, without waiting for the seek to complete.
            mediaPlayer.seekTo(seek * 1000);
            mediaPlayer.start();
        }
    }

    /**
     * 是否正在播放
     *
     * @return
     */
    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    /**
     * 释放所有资源
     */
    public void releaseAll() {
        // Nulling the player makes a second call skip the player and only cancel the timer.
        //停止定时器
        cancleCurrentPositionTimer();
        // Holds the same lock as getCurrentPosition, so a Timer-thread position read cannot touch
        // the player mid-release.
        synchronized (this) {
            if (mediaPlayer != null) {
                stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                //防止二次释放空指针
                mediaPlayer = null;
            }
        }
    }

    /**
     * 获取当前播放时间
     *
     * @return
     */
    public Long getCurrentPosition() {
        // Called from the Timer thread by the position task. Returns -1 when no player exists.
        synchronized (this) {
            if (null != mediaPlayer) {
                return mediaPlayer.getCurrentPosition();
            }
        }
        return -1L;
    }

    /**
     * 创建播放器并绑定事件
     */
    private IjkMediaPlayer createMediaPlayer() {
        // The screen is kept awake while playing. initEvent attaches listeners through the field
        // assigned just above.
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        initEvent();
        return mediaPlayer;
    }

    /** 停止并重置播放器，解除事件监听 */
    private void releaseMediaPlayer(IMediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            // Listeners are cleared before release, so callbacks from the discarded player cannot
            // reach this view once the field points at a new player.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnSeekCompleteListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.setOnInfoListener(null);
            mediaPlayer.release();
        }
    }

    /**
     * 初始化事件 - 一般情况下，数据加载为：
     * 使用setDataSource()指定播放源；
     * 使用prepare()加载数据；
     * 使用start()开始播放；
     * 播放一段时间；
     * 使用stop()停止播放；
     * 使用reset()重置为刚刚创建时的状态。
     * 使用relase()释放资源。
     */
    private void initEvent() {
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer player) {
                // Duration read here feeds the buffer-second calculation; it is -1 until this
                // runs.
                duration = player.getDuration();
                mediaPlayer.start();
                // mCurSeek holds seconds, so a start time of 30 seeks to 30000 ms, after playback
                // has already begun.
                mediaPlayer.seekTo(mCurSeek * 1000);
                mediaPlayer.setSpeed(mCurSpeed);
                // Binds the current surface; surfaceChanged rebinds it if the surface is
                // recreated.
                VideoVodPlayerView.this.mediaPlayer.setDisplay(mSurfaceView
                        .getHolder());
                if (mIVideoPlayerListener != null) {
                    mIVideoPlayerListener.onSuccess();
                }
            }
        });
        mediaPlayer
                .setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(IMediaPlayer mediaPlayer) {
                    }
                });
        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mediaPlayer) {
            }
        });
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Each error is reported with the player's what code and the message "error";
                // extra is not passed on. Returning false marks the error as not handled here.
                if (mIVideoPlayerListener != null) {
                    mIVideoPlayerListener.onError(what, "error");
                }
                return false;
            }
        });
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                //视频开始卡顿
                if (what == IjkMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    Log.i("main","我卡了："+what);
                    if(onStuckListener!=null){
                        onStuckListener.onStuck();
                    }
                } else if (what == IjkMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    Log.i("main","我不卡了："+what);
                    if(onStuckListener!=null){
                        onStuckListener.onContinue();
                    }
                }
                // Rendering start also launches the position timer, so position updates begin only
                // once video is drawn. The timer restarts each time this event arrives.
                if (what == IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    Log.i("main","我开始播放了："+what);
                    startCurrentPositionTimer();
                    if(onStuckListener!=null){
                        onStuckListener.onVideoRendering();
                    }
                }
                // Every info event is reported as handled.
                return true;
            }
        });

        mediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                if (mp == null){
                    return;
                }

                long tcpSpeed = ((IjkMediaPlayer) mp).getTcpSpeed();
                Log.i("main", "getTcpSpeed :" + tcpSpeed / 1024 + "kb");
                // Milliseconds become whole seconds, then are scaled by the buffered percent.
                // Duration 125000 and percent 40 give 125 seconds and 50 buffered seconds. Before
                // onPrepared, duration is -1, so second is 0 and the result is 0.
                int second = (int) (duration / 1000);
                int bufferTime = second * percent / 100;
                if (mIVideoPlayerListener != null) {
                    mIVideoPlayerListener.onBufferListener(bufferTime);
                }
            }
        });
    }

    /**
     * Both are rebuilt on each startCurrentPositionTimer and nulled by cancleCurrentPositionTimer;
     * the task runs on the Timer's own thread.
     */
    private Timer timer;
    private TimerTask timerTask;
    private OnCurrentPositionListener onCurrentPositionListener;

    public void setOnCurrentPositionListener(OnCurrentPositionListener onCurrentPositionListener) {
        this.onCurrentPositionListener = onCurrentPositionListener;
    }

    /**
     * 开始定时器周期获取当前播放时间
     */
    public void startCurrentPositionTimer() {
        // Cancelling first leaves both fields null, so a fresh Timer and TimerTask are always
        // built. A cancelled Timer or an already scheduled TimerTask cannot be scheduled again.
        cancleCurrentPositionTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (onCurrentPositionListener != null) {
                        onCurrentPositionListener.onCurrentPositionUpdate(getCurrentPosition());
                    }
                }
            };
        }
        // The period shrinks with speed: at 1.2 the listener runs every 833 ms (1000 / 1.2,
        // truncated), with the first call at once. A later setSpeed changes the period only when
        // the timer is restarted.
        timer.schedule(timerTask, 0, (long) (1000 / mCurSpeed));
    }

    /**
     * 停止定时器获取当前播放时间
     */
    public void cancleCurrentPositionTimer() {
        if (timer != null) {
            // Cancelling stops the Timer's thread; nulling lets the next start build a new one.
            timer .cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask .cancel();
            timerTask = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Rebinds the player to the new holder, so drawing continues on the recreated surface.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
        Log.i("VideoVodPlayerView", "test surface ... surfaceChanged");
        // 如果是暂停
        if (isTempPause && mediaPlayer != null && !mediaPlayer.isPlaying()) {
            isTempPause = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("VideoVodPlayerView", "test surface ... surfaceChanged start");
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
            }, 100);
        }
    }

    /**
     * Package-private; set through setOnStuckListener and notified from the info listener.
     */
    OnStuckListener onStuckListener;
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Requests an RGBX_8888 buffer format and takes focus each time the surface is created.
        mSurfaceView.getHolder().setFormat(PixelFormat.RGBX_8888);
        mSurfaceView.setFocusable(true);
        mSurfaceView.setFocusableInTouchMode(true);
        mSurfaceView.requestFocus();
        Log.i("VideoVodPlayerView", "test surface ... surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer == null){
            return;
        }
        // Pauses only when the surface loss is neither a marked activity switch nor a screen lock.
        // In those two cases isTempPause is left as it is, so surfaceChanged will not resume
        // playback.
        if (!isPauseActivity && !isActivityLock()) {
            Log.i("VideoVodPlayerView", "test surface ... surfaceDestroyed");
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                isTempPause = true;
            }
        }
    }

    /**
     * 判断当前锁屏状态
     *
     * @return true:当前处于锁屏状态， false:当前没有处于锁屏
     */
    private boolean isActivityLock() {
        // Treats a screen that is off as locked; without a PowerManager it reports unlocked.
        PowerManager powerManager = (PowerManager) mContext.getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        return powerManager == null ? false : !powerManager.isScreenOn();
    }

    /**
     * Both dimension getters return 0 when no player exists.
     */
    public int getVideoWidth() {
        if (mediaPlayer != null) {
            return mediaPlayer.getVideoWidth();
        }
        return 0;
    }

    public int getVideoHeight() {
        if (mediaPlayer != null) {
            return mediaPlayer.getVideoHeight();
        }
        return 0;
    }

    /**
     * 播放器是否有内容。
     *
     * @return
     */
    public boolean hasVideo() {
        // Both sizes must be non-zero, so a player that has not reported a video size counts as
        // empty.
        return mediaPlayer != null
                && mediaPlayer.getVideoWidth() != 0
                && mediaPlayer.getVideoHeight() != 0;
    }

    public void setIVideoPlayerListener(IVideoPlayerListener mIVideoPlayerListener) {
        this.mIVideoPlayerListener = mIVideoPlayerListener;
    }

    /**
     * The view calls onLoading from start, onSuccess from onPrepared, onError from the error
     * listener and onBufferListener from the buffering listener, in whole seconds.
     */
    public interface IVideoPlayerListener {
        /**
         * 视频加载
         */
        void onLoading();

        /**
         * 视频成功
         */
        void onSuccess();

        /**
         * 视频播放出错
         *
         * @param errId
         * @param msg
         */
        void onError(int errId, String msg);

        /**
         * 视频缓存进度
         *
         * @param progress 缓冲进度（时间：单位：秒）
         */
        void onBufferListener(int progress);
    }

    /**
     * 设置是否为主动切换activity
     *
     * @param isPauseActivity
     */
    public void setPauseActivity(boolean isPauseActivity) {
        // Read by surfaceDestroyed: while true, losing the surface does not pause playback.
        this.isPauseActivity = isPauseActivity;
    }

    /**
     * 设置倍速
     * @param speed 0.25f    1.2f     3.0f
     */
    public void setSpeed(float speed) {
        // Applied and stored only when a player exists, so a value set before start is dropped.
        // The position timer picks up the new period only on its next restart.
        if (mediaPlayer != null) {
            mediaPlayer.setSpeed(speed);
            this.mCurSpeed = speed;
        }
    }

    public void setOnStuckListener(OnStuckListener onStuckListener) {
        this.onStuckListener = onStuckListener;
    }

    /**
     * All callbacks come from the info listener: onStuck on buffering start, onContinue on
     * buffering end and onVideoRendering on video rendering start.
     */
    public interface OnStuckListener{
        //卡了
        void onStuck();
        //不卡了
        void onContinue();
        //开始播放
        void onVideoRendering();
    }
}
