/*
 * Shows video or audio through an IjkMediaPlayer, or through the system player when the player
 * type is 222, and reports a numbered playback state to an attached controller. A caller sets the
 * controller and the source, then calls start. start builds the audio manager and the player. In
 * video mode it also builds a texture view, and the view's first SurfaceTexture leads to
 * openMediaPlayer, which registers the listeners, sets the data source and prepares
 * asynchronously. The player callbacks, pause and restart move the shared mCurrentState through
 * the states listed on that field, and an optional OnVideoPlayerListener gets errors, completion,
 * seeks and info events. A rotation observer, an orientation listener and a phone-state listener
 * follow the system auto-rotate setting, the device angle and calls, and releasePlayer frees the
 * player and surfaces and returns the state to 0.
 */
package com.tortavo.xyandroidplayskd.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.EncryMediaUtils;
import com.tortavo.xyandroidplayskd.controller.AbsVideoPlayerController;
import com.tortavo.xyandroidplayskd.inter.listener.OnSurfaceListener;
import com.tortavo.xyandroidplayskd.inter.player.InterVideoPlayer;
import com.tortavo.xyandroidplayskd.manager.VideoPlayerManager;
import com.tortavo.xyandroidplayskd.utils.RotationObserver;
import com.tortavo.xyandroidplayskd.utils.VideoLogUtil;
import com.tortavo.xyandroidplayskd.view.VideoTextureView;

import framework.core.api.TagLog;

import java.util.HashMap;
import java.util.Map;

import tv.qxcdanmaku.ijk.media.player.AndroidMediaPlayer;
import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;
import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;
import tv.qxcdanmaku.ijk.media.player.IjkTimedText;

public class VideoPlayer extends FrameLayout implements InterVideoPlayer {

    public static final int MODE_VIDEO = 1;
    public static final int MODE_AUDIO = 2;
    /**
     * Read by start, startPlay and onPrepared, so setMode must be called before start to choose
     * between the texture-view path and the audio-only path.
     */
    private int curMode = MODE_VIDEO;
    /**
     * Created lazily by initMediaPlayer and set to null by releasePlayer. pause, forcePause and
     * restart use it without a null check, so they need a player that has been started.
     */
    private IMediaPlayer mMediaPlayer;
    // 222 使用系统播放器，其他值使用IjkPlayer
    private int mPlayerType = 111;
    /**
     * 播放状态：-1 错误，0 未开始，1 准备中，2 准备就绪，3 正在播放，4 暂停，
     * 5 缓冲中(播放)，6 缓冲中(暂停)，7 播放完成
     */
    public int mCurrentState = 0;
    /**
     * Holds the last percent from the buffering callback; releasePlayer does not clear it.
     */
    private int mBufferPercentage;
    /**
     * Passed to setDataSource in startPlay; setUp replaces a null map with a default map that
     * holds one Referer entry.
     */
    private Map<String, String> mHeaders;
    // 1001 普通模式，1002 全屏，1003 小窗口
    private int mCurrentMode = 1001;

    public boolean isOpenOrientation = false;//是否监听屏幕，来切换横屏
    public boolean isOpenPhoneState = true; //是否监听电话状态 默认打开
    /**
     * Wraps mSurfaceTexture. It is built once in startPlay, reused by every later open, and
     * released only in releasePlayer.
     */
    private Surface mSurface;
    private AudioManager mAudioManager;
    private FrameLayout mContainer;
    private Context mContext;
    private VideoTextureView mTextureView;
    /**
     * The first texture the view reports. While it is null, a new texture opens the player; once
     * it is set, later textures are swapped back for this one so that the existing Surface stays
     * valid.
     */
    private SurfaceTexture mSurfaceTexture;
    private String mSource = "";
    private String mUrl = "";
    private AbsVideoPlayerController mController;
    private boolean continueFromLastPosition = true;
    /**
     * A start offset in milliseconds that onPrepared seeks to when it is nonzero. start(long) and
     * switchPlaySource(String, long) set it, and completion clears it.
     */
    private long skipToPosition;
    /**
     * The last requested speed; startPlay and the switch methods reapply it, so it lasts across
     * reopening.
     */
    private float mSpeed = 1f;
    private int encyrKey = -99999;

    private RotationObserver rotationObserver;

    private static final int FREEZE_ORIENT_LANDSCAPE = 0;
    private static final int FREEZE_ORIENT_PORTRAIT = 1;
    private static final int FREEZE_ORIENT_NONE = 2;
    /**
     * Blocks one direction of automatic switching. PORTRAIT makes the listener ignore landscape
     * angles, LANDSCAPE makes it ignore portrait angles, and any reading in the allowed band
     * resets it to NONE.
     */
    private int freezeOrient = FREEZE_ORIENT_NONE;
    /**
     * Caches the system auto-rotate setting from updateRatation; setOpenOrientation enables the
     * listener only when this and isOpenOrientation are both true.
     */
    private boolean isSysOpenOrientation = false;

    /**
     * "start-on-prepared" is set to 0 in setIjkMediaPlayerOption, so playback begins here and not
     * by itself. In video mode the state stays 2 until onInfo reports rendering start or 10100; in
     * audio mode it becomes 3 once playback starts here. skipToPosition
     * is not cleared here, so every later prepare seeks to it again; only completion resets it.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Reported to the controller before start, so it sees state 2 briefly even though
            // playback begins right away.
            mCurrentState = 2;
            mController.onPlayStateChanged(mCurrentState);
            TagLog.tag("main").log("onPrepared skipToPosition：" + skipToPosition);
            TagLog.tag("main").log("onPrepared getDuration：" + getDuration());
            // Video mode stays in state 2 here and waits for onInfo to report playback. Audio has
            // no rendering event, so it goes to 3 at once.
            mp.start();
            if (curMode == MODE_AUDIO) {
                mCurrentState = 3;
                mController.onPlayStateChanged(mCurrentState);
            }
            // Seeks after start, so playback may begin from the head for a moment before the seek
            // takes effect.
            if (skipToPosition != 0) {
                mp.seekTo(skipToPosition);
            }
        }
    };

    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            Log.i("main", "percent :" + percent);
            // Stores the percent for getBufferPercentage, which reads this field and does not
            // query the player.
            mBufferPercentage = percent;
        }
    };
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            if (onVideoPlayerListener != null) {
                onVideoPlayerListener.onSeekComplete();
            }
        }

    };

    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            // Lets the view fit its size to the new frame size; the sample aspect arguments are
            // not used.
            if (mTextureView != null)
                mTextureView.adaptVideoSize(width, height);
        }
    };

    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // An error with -38 or Integer.MIN_VALUE in either code is only logged. The state
            // stays as it is and the listener is not told, so playback state is kept for those
            // codes.
            if (what != -38 && what != -2147483648 && extra != -38 && extra != -2147483648) {
                mCurrentState = -1;
                mController.onPlayStateChanged(mCurrentState);
                if (onVideoPlayerListener != null) {
                    onVideoPlayerListener.onError(what, extra);
                }
            }
            VideoLogUtil.d("onError ——> STATE_ERROR ———— what：" + what + ", extra: " + extra);
            // Always returns true, so the error counts as handled even when it was filtered out
            // above.
            return true;
        }
    };

    private IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            VideoLogUtil.d("onInfo ——> status = " + what);
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // 播放器开始渲染
                mCurrentState = 3;
                mController.onPlayStateChanged(mCurrentState);
                VideoLogUtil.d("onInfo ——> MEDIA_INFO_VIDEO_RENDERING_START：STATE_PLAYING");
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                // MediaPlayer暂时不播放，以缓冲更多的数据
                if (mCurrentState == 4 || mCurrentState == 6) {
                    mCurrentState = 6;
                    VideoLogUtil.d("onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PAUSED");
                } else {
                    // Any state other than 4 or 6, including 2 before rendering has begun, is
                    // treated as buffering while playing.
                    mCurrentState = 5;
                    VideoLogUtil.d("onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PLAYING");
                }
                mController.onPlayStateChanged(mCurrentState);
            }  else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                // 填充缓冲区后，MediaPlayer恢复播放/暂停
                if (mCurrentState == 5) {
                    mCurrentState = 3;
                    mController.onPlayStateChanged(mCurrentState);
                    VideoLogUtil.d("onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PLAYING");
                }
                // Checked after the block above. A state just set to 3 is not 6, so a single event
                // makes at most one transition.
                if (mCurrentState == 6) {
                    mCurrentState = 4;
                    mController.onPlayStateChanged(mCurrentState);
                    VideoLogUtil.d("onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PAUSED");
                }
            } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                if (mTextureView != null) {
                    // The extra value is the rotation in degrees and is applied to the view.
                    mTextureView.setRotation(extra);
                    VideoLogUtil.d("视频旋转角度：" + extra);
                }
            } else if (what == 10100) {
                // Treated the same as rendering start: it moves the state to 3 and notifies the
                // controller.
                mCurrentState = 3;
                mController.onPlayStateChanged(mCurrentState);
            } else if(what == 801){
                VideoLogUtil.d("视频不能seekTo，为直播视频");
            } else {
                VideoLogUtil.d("onInfo ——> what："+what);
            }
            // The listener gets every info event, including the ones only logged above.
            if (onVideoPlayerListener != null) {
                onVideoPlayerListener.onMediaInfo(mp, what, extra);
            }
            return true;
        }
    };

    /**
     * Optional. Each callback checks it for null before use.
     */
    OnVideoPlayerListener onVideoPlayerListener;
    private IMediaPlayer.OnTimedTextListener mOnTimedTextListener = new IMediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
            // no-op
        }
    };


    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Runs after the field initializers, so mOrientationEventListener already exists when init
        // calls updateRatation.
        init();
    }

    private void init() {
        // A black inner layout that holds the texture view and the controller. The player view
        // itself only ever holds this container.
        mContainer = new FrameLayout(mContext);
        mContainer.setBackgroundColor(Color.BLACK);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(mContainer, params);
        // The Handler binds to the thread that builds the view. A change in the system rotation
        // setting re-runs updateRatation, so the orientation listener follows the setting.
        rotationObserver = new RotationObserver(mContext, new Handler());
        rotationObserver.setOnRotationObserverListener(new RotationObserver.OnRotationObserverListener() {
            @Override
            public void onChange(boolean ratationStatus) {
                KLog.d("OrientationUtils:" + isAutoRotateOn());
                updateRatation();
            }
        });
        // The observer runs until releaseRoation stops it; release and releasePlayer do not stop
        // it.
        rotationObserver.startObserver();
        updateRatation();
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void initAudioManager() {
        if (mAudioManager == null) {
            // Built at most once per release cycle, because releasePlayer clears the field.
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (mAudioManager != null) {
                // Requests lasting focus with no change listener, so focus loss does not pause
                // playback here; releasePlayer abandons it.
                mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    private void initMediaPlayer() {
        if (mMediaPlayer == null) {
            // The type is read only when the player is created, so setPlayerType takes effect on
            // the next start after a release.
            if (mPlayerType == 222) {
                mMediaPlayer = new AndroidMediaPlayer();
            } else {
                mMediaPlayer = new IjkMediaPlayer();
            }
            // Sets the music stream, the same stream the volume methods read and change.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void initTextureView() {
        // The view and its listener are kept across releases. After releasePlayer, a later start
        // re-adds the same view, and a new texture then opens the player because mSurfaceTexture
        // is null again.
        if (mTextureView == null) {
            mTextureView = new VideoTextureView(mContext);
            mTextureView.setOnSurfaceListener(new OnSurfaceListener() {
                @Override
                public void onSurfaceAvailable(SurfaceTexture surfaceTexture) {
                    if (mSurfaceTexture == null) {
                        mSurfaceTexture = surfaceTexture;
                        openMediaPlayer();
                    } else {
                        // Swapping a texture into a TextureView needs API 16 or above; on older
                        // versions the view keeps its new texture.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mTextureView.setSurfaceTexture(mSurfaceTexture);
                        }
                    }
                }

                @Override
                public void onSurfaceSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

                }

                @Override
                public boolean onSurfaceDestroyed(SurfaceTexture surfaceTexture) {
                    // Returns false while the player still owns mSurfaceTexture, so the view keeps
                    // the texture for reuse. It returns true only after releasePlayer has cleared
                    // it.
                    return mSurfaceTexture == null;
                }

                @Override
                public void onSurfaceUpdated(SurfaceTexture surfaceTexture) {

                }
            });
        }
        // Runs on every call, including when the view already existed.
        mTextureView.addTextureView(mContainer, mTextureView);
    }

    /**
     * 打开MediaPlayer
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void openMediaPlayer() {
        // Options must be set before setDataSource and prepareAsync in startPlay, or they do not
        // apply.
        setIjkMediaPlayerOption();
        // 屏幕常亮
        mContainer.setKeepScreenOn(true);
        // 设置监听
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        // The completion listener is built anew on each open, while the other listeners are kept
        // as fields and reused.
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Clearing the offset stops a restart after completion from seeking back to the
                // old start point.
                skipToPosition = 0;
                mp.getCurrentPosition();
                mCurrentState = 7;
                mController.onPlayStateChanged(mCurrentState);
                if (onVideoPlayerListener != null) {
                    onVideoPlayerListener.onCompletion(mp);
                }
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mMediaPlayer.setOnSeekCompleteListener(mOnSeekCompleteListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        mMediaPlayer.setOnTimedTextListener(mOnTimedTextListener);
        //设置 data source
        startPlay();
    }

    /**
     * The options apply only to an IjkMediaPlayer, and mMediaPlayer must already exist. A player
     * made with type 222 keeps its defaults.
     */
    private void setIjkMediaPlayerOption() {
        // The system player made for type 222 keeps its default settings.
        if (!(mMediaPlayer instanceof IjkMediaPlayer)) {
            return;
        }
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1L);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 5);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);

        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);                    // 跳帧处理,放CPU处理较慢时，进行跳帧处理，保证播放流程，画面和声音同步
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);

        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);    //关闭硬解码
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);    //开启硬解码自动旋转
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        ((IjkMediaPlayer) mMediaPlayer).setOption(1, "fflags", "fastseek");// 设置播发器为快速播放的模式
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 1000 * 1024);    //最大缓冲大小
    }

    @Override
    public void setUp(String url, Map<String, String> headers) {
        // An empty or null URL is only logged; the method carries on and stores it.
        if (url == null || url.length() == 0) {
            VideoLogUtil.d("设置的视频链接不能为空");
        }
        // Called with the URL already held and the new one, before mUrl is replaced; the first
        // call passes the empty starting value.
        encryAndDecryMedia(mUrl, url);
        mUrl = url;
        mHeaders = headers;
        // Any map the caller passes is kept as given; only null gets the default.
        if (mHeaders == null) {
            mHeaders = new HashMap<>();
            mHeaders.put("Referer", "https://video.example/");

        }
    }

    private void encryAndDecryMedia(String url, String seUrl) {
        KLog.d("encryAndDecryMedia --------");
        KLog.d("encryAndDecryMedia encryPath=" + url);
        KLog.d("encryAndDecryMedia decryPath=" + seUrl);
        // The URL held before replaces the first argument and the new URL the second, so one call
        // handles the outgoing and incoming paths.
        EncryMediaUtils.encrypt(url);
        EncryMediaUtils.decrypt(seUrl);

    }

    /**
     * 仅仅seek
     */
    @Override
    public void onlySeekTo(long time) {
        // A negative time is only logged and still passed to the player.
        if (time < 0) {
            VideoLogUtil.d("设置开始跳转播放位置不能小于0");
        }
        if (mMediaPlayer != null) {
            // Seeks without calling start, so a paused player stays paused, unlike seekTo.
            mMediaPlayer.seekTo(time);
        }
    }

    @Override
    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    @Override
    public void start(long position) {
        if (position < 0) {
            VideoLogUtil.d("设置开始播放的播放位置不能小于0");
        }
        // Stored before start so onPrepared can seek to it. If the state is not 0, start goes to
        // restart, which reads it only when it reopens the player.
        skipToPosition = position;
        start();
    }

    @Override
    public void start() {
        // A full start only happens from state 0. In any other state restart resumes from 4 or 6,
        // reopens from 7 or -1, and does nothing otherwise.
        if (mCurrentState == 0) {
            // Registers this view with the player manager before any player is built.
            VideoPlayerManager.instance().setCurrentVideoPlayer(this);
            initAudioManager();
            initMediaPlayer();
            // Video waits for the texture view's surface callback to open the player; audio opens
            // it at once with no surface.
            if (curMode == MODE_VIDEO) {
                initTextureView();
            } else {
                openMediaPlayer();
            }
            // Checks the system rotation setting again each time playback starts.
            updateRatation();
        } else {
            VideoLogUtil.d("VideoPlayer只有在mCurrentState == STATE_IDLE时才能调用start方法.");
            restart();
        }
    }

    /**
     * The user agent is set only on an IjkMediaPlayer. A bad data source is only logged and
     * leaves mCurrentState unchanged. In video mode mSurfaceTexture
     * must already be set. The Surface is built once and reused until releasePlayer.
     */
    public void startPlay() {
        // A null mUrl would fail in Uri.parse, but setUp and the switch methods always assign it
        // before startPlay runs.
        Uri uri = Uri.parse(mUrl);
        KLog.d("ijkplayer url " + mUrl);
        try {
            // The user agent goes into the format options, so it is only set on an IjkMediaPlayer.
            if (mMediaPlayer instanceof IjkMediaPlayer) {
                ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                        "user_agent", "android");                      // 设置代理信息
            }
            // 设置播放URL和headers
            mMediaPlayer.setDataSource(mContext.getApplicationContext(), uri, mHeaders);
            // In audio mode no Surface is built or attached, so only sound plays.
            if (curMode == MODE_VIDEO) {
                if (mSurface == null) {
                    mSurface = new Surface(mSurfaceTexture);
                }
                mMediaPlayer.setSurface(mSurface);
            }
            // Asks the player to keep the screen on while it plays, on top of setKeepScreenOn on
            // the container in openMediaPlayer.
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // 准备播放（异步）
            mMediaPlayer.prepareAsync();
            // 播放器准备中
            mCurrentState = 1;
            mController.onPlayStateChanged(mCurrentState);
            // Applied right after prepareAsync so the stored speed holds for the new source.
            setSpeed(mSpeed);
            VideoLogUtil.d("STATE_PREPARING");
        } catch (Exception e) {
            e.printStackTrace();
            VideoLogUtil.e("打开播放器发生错误", e);
        }
    }

    /**
     * 设置播放速度
     *
     * @param speed
     */
    @Override
    public void setSpeed(float speed) {
        // A negative speed is only logged, then stored and passed on.
        if (speed < 0) {
            VideoLogUtil.d("设置的视频播放速度不能小于0");
        }
        mSpeed = speed;
        // Only an IjkMediaPlayer takes the speed. The three branches below only log, so the system
        // player keeps its own rate.
        if (mMediaPlayer instanceof IjkMediaPlayer) {
            IjkMediaPlayer mediaPlayer = (IjkMediaPlayer) mMediaPlayer;
            mediaPlayer.setSpeed(speed);
        } else if (mMediaPlayer instanceof AndroidMediaPlayer) {
            VideoLogUtil.d("只有IjkPlayer才能设置播放速度");
        } else if (mMediaPlayer instanceof MediaPlayer) {
            VideoLogUtil.d("只有IjkPlayer才能设置播放速度");
        } else {
            VideoLogUtil.d("只有IjkPlayer才能设置播放速度");
        }
    }

    @Override
    public float getSpeed(float speed) {
        // The argument goes straight to the Ijk player's getSpeed. For any other player, or no
        // player, the result is 1.
        if (mMediaPlayer instanceof IjkMediaPlayer) {
            IjkMediaPlayer mediaPlayer = (IjkMediaPlayer) mMediaPlayer;
            return mediaPlayer.getSpeed(speed);
        } else {
            return 1;
        }
    }

    /**
     * 获取网络速度
     */
    @Override
    public long getTcpSpeed() {
        // Returns 0 without an IjkMediaPlayer, including after release.
        if (mMediaPlayer instanceof IjkMediaPlayer) {
            IjkMediaPlayer mediaPlayer = (IjkMediaPlayer) mMediaPlayer;
            return mediaPlayer.getTcpSpeed();
        } else {
            return 0;
        }
    }

    /**
     * 获取当前缓冲百分比
     */
    @Override
    public int getBufferPercentage() {
        // Returns the cached callback value and does not ask the player.
        return mBufferPercentage;
    }

    /**
     * 从指定的位置开始播放
     *
     * @param position 播放位置
     */
    @Override
    public void seekTo(long position) {
        // A negative position is only logged and still used.
        if (position < 0) {
            VideoLogUtil.d("设置开始跳转播放位置不能小于0");
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(position);
            // Calls start after seeking, so a paused player resumes, unlike onlySeekTo.
            mMediaPlayer.start();
        }
    }

    /**
     * 获取当前播放位置
     */
    @Override
    public long getCurrentPosition() {
        // Returns 0 once releasePlayer has set the player to null.
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }


    /**
     * 获取总时长
     */
    @Override
    public long getDuration() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 获取当前的播放模式
     */
    @Override
    public int getPlayStatus() {
        // Returns the screen mode, 1001, 1002 or 1003, and not the playback state; getCurrentState
        // returns the playback state.
        return mCurrentMode;
    }

    /**
     * 获取当前音量
     */
    @Override
    public int getVolume() {
        // Returns 0 before start, or after release, because the audio manager is null then.
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    /**
     * 获取当前的最大音量
     */
    @Override
    public int getMaxVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    /**
     * 设置音量
     *
     * @param volume 音量
     */
    @Override
    public void setVolume(int volume) {
        if (mAudioManager != null) {
            // Flag 0 changes the volume without showing the system volume panel.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    /**
     * 暂停播放
     */
    @Override
    public void pause() {
        // Only playing (3) and buffering while playing (5) can pause, into 4 and 6. Every other
        // state is left as it is.
        if (mCurrentState == 3) {
            mMediaPlayer.pause();
            mCurrentState = 4;
            mController.onPlayStateChanged(mCurrentState);
            VideoLogUtil.d("STATE_PAUSED");
        } else if (mCurrentState == 5) {
            mMediaPlayer.pause();
            mCurrentState = 6;
            mController.onPlayStateChanged(mCurrentState);
            VideoLogUtil.d("STATE_BUFFERING_PAUSED");
        }
    }

    /**
     * 失焦时的暂停
     * 状态保持
     */
    public void forcePause() {
        // Pauses and sets state 4 whatever the current state is, so a buffering state becomes 4
        // and not 6.
        mMediaPlayer.pause();
        mCurrentState = 4;
        mController.onPlayStateChanged(mCurrentState);
    }

    /**
     * 重新开始播放
     */
    @Override
    public void restart() {
        // Resumes 4 into 3 and 6 into 5. From 7 or -1 it resets the player and the controller and
        // reopens the same source through openMediaPlayer, which reuses the kept Surface.
        if (mCurrentState == 4) {
            mMediaPlayer.start();
            mCurrentState = 3;
            mController.onPlayStateChanged(mCurrentState);
            VideoLogUtil.d("STATE_PLAYING");
        } else if (mCurrentState == 6) {
            mMediaPlayer.start();
            mCurrentState = 5;
            mController.onPlayStateChanged(mCurrentState);
            VideoLogUtil.d("STATE_BUFFERING_PLAYING");
        } else if (mCurrentState == 7 || mCurrentState == -1) {
            // reset returns the player to idle so openMediaPlayer can set the data source again.
            mMediaPlayer.reset();
            mController.reset();
            openMediaPlayer();
        }
    }



    public void completed() {
        // Only asks the controller to show its completed view; it does not change mCurrentState.
        if (mController != null)
            mController.showComplete();
    }

    /**
     * 释放播放器
     */
    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void releasePlayer() {
        // The Surface and SurfaceTexture are released only on API 14 or above, but their fields
        // are cleared on every version.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Abandons the focus that initAudioManager asked for, so the next start asks for it again.
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
            mAudioManager = null;
        }
        // A null player forces the next start to create one through initMediaPlayer, using the
        // player type in force at that time.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Removes the texture view but keeps the object, so the next start re-adds the same view.
        if (mContainer != null)
            if (mTextureView != null) {
                mContainer.removeView(mTextureView);
            }

        if (mSurface != null) {
            // 释放Surface
            if (currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mSurface.release();
            }
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            // 释放SurfaceTexture
            if (currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mSurfaceTexture.release();
            }
            mSurfaceTexture = null;
        }
        // 恢复播放器状态
        mCurrentState = 0;
        // Only disables the orientation listener; the rotation observer and the phone listener
        // stay active here.
        mOrientationEventListener.disable();
    }

    public void releaseRoation() {
        // Stops the observer that init started; release and releasePlayer do not call this.
        if (rotationObserver != null) {
            rotationObserver.stopObserver();
        }
    }

    @Override
    public boolean isIdle() {
        return mCurrentState == 0;
    }

    @Override
    public boolean isPrepared() {
        return mCurrentState == 2;
    }

    @Override
    public boolean isPreparing() {
        return mCurrentState == 1;
    }

    @Override
    public boolean isBufferingPlaying() {
        return mCurrentState == 5;
    }

    @Override
    public boolean isBufferingPaused() {
        return mCurrentState == 6;
    }

    @Override
    public boolean isPlaying() {
        return mCurrentState == 3;
    }

    @Override
    public boolean isPaused() {
        return mCurrentState == 4;
    }

    @Override
    public boolean isError() {
        return mCurrentState == -1;
    }

    @Override
    public boolean isCompleted() {
        return mCurrentState == 7;
    }

    /**
     * Gives the same result as isCompleted.
     */
    public boolean isComplete() {
        return mCurrentState == 7;
    }

    /**
     * Empty here, and mCurrentMode is private and only ever set to 1001 in this class, so
     * isFullScreen and isTinyWindow always return false.
     */
    @Override
    public void enterFullScreen() {

    }

    @Override
    public boolean isFullScreen() {
        return mCurrentMode == 1002;
    }

    @Override
    public boolean exitFullScreen() {
        return false;
    }

    @Override
    public boolean isTinyWindow() {
        return mCurrentMode == 1003;
    }

    @Override
    public void enterTinyWindow() {

    }

    @Override
    public boolean exitTinyWindow() {
        return false;
    }

    @Override
    public boolean isNormal() {
        return mCurrentMode == 1001;
    }

    /**
     * Built as a field, so getContext() is read after the super constructor has run. Events are
     * ignored unless isOpenOrientation is set, and the listener runs only while setOpenOrientation
     * or updateRatation has enabled it.
     */
    protected OrientationEventListener mOrientationEventListener = new OrientationEventListener(getContext()) {
        private long mLastTime;

        @Override
        public void onOrientationChanged(int orientation) {
            if (!isOpenOrientation) {
                return;
            }
            // Readings less than 300 ms after the last one that was handled are dropped. mLastTime
            // moves only when a reading gets past the checks.
            long t = System.currentTimeMillis();
            //300毫秒检测一次
            if (t - mLastTime < 300) {
                return;
            }

            //处于竖屏时，监测到横向
            if (orientation < 340 && orientation > 30) {
                // A portrait freeze set by switchPortraintScreen or updateSwichFull makes every
                // landscape reading return early, until a portrait-band reading clears the freeze.
                if (freezeOrient == FREEZE_ORIENT_PORTRAIT) {
                    return;
                }

                // For example, 270 falls in 260..280 and enters landscape, and 80 falls in 70..90
                // and enters reverse landscape. A value such as 150 is in the landscape band but
                // in neither window, so it only clears the freeze.
                if (orientation >= 260 && orientation <= 280) {
                    onOrientationLandscape();
                    enterFullScreen();
                } else if (orientation >= 70 && orientation <= 90) {
                    onOrientationReverseLandscape();
                    enterFullScreen();
                }

                freezeOrient = FREEZE_ORIENT_NONE;

                //处于横屏时，监测到竖向
            } else {
                // Angles 340..360 and 0..30 count as portrait. A landscape freeze set by
                // updateSwichFull makes them return early.
                if (freezeOrient == FREEZE_ORIENT_LANDSCAPE) {
                    return;
                }
                // exitFullScreen is a no-op here, and it only runs when the mode is full screen.
                if (isFullScreen()) {
                    exitFullScreen();
                }
                freezeOrient = FREEZE_ORIENT_NONE;
            }
            // 避免重复
            mLastTime = t;
        }
    };

    protected boolean isAutoRotateOn() {
        // Reads the system auto-rotate setting. A missing value counts as 0, that is, off.
        return Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }


    public void switchPortraintScreen() {
        // After leaving full screen, the portrait freeze stops the next landscape reading from
        // switching back at once.
        if (isFullScreen()) {
            exitFullScreen();
            freezeOrient = FREEZE_ORIENT_PORTRAIT;
        }
    }


    /**
     * Empty hook. The orientation listener and updateSwichFull call it before enterFullScreen, so
     * a subclass can react to the switch.
     */
    public void onOrientationLandscape() {

    }

    /**
     * Empty hook that the orientation listener calls for angles 70..90.
     */
    public void onOrientationReverseLandscape() {

    }

    /**
     * 释放所有，重要！！！
     */
    @Override
    public void release() {
        // Leaves full screen and the small window first, then sets the mode back to 1001 before
        // freeing the player.
        if (isFullScreen()) {
            exitFullScreen();
        }
        if (isTinyWindow()) {
            exitTinyWindow();
        }
        mCurrentMode = 1001;

        // releasePlayer sets the state to 0, so a later start builds everything again.
        releasePlayer();
        // Only asks the runtime for a collection; it does not free anything by itself.
        Runtime.getRuntime().gc();
        mOrientationEventListener.disable();
        // Unregisters the listener that setOpenPhoneState registered; this has no effect if it was
        // never registered.
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Passes the current URL as the first argument and null as the second, so no new path is
        // handled.
        encryAndDecryMedia(mUrl, null);
    }

    /**
     * 设置控制器，{@link AbsVideoPlayerController}
     */
    public void setController(@NonNull AbsVideoPlayerController controller) {
        // Setting the same controller again is ignored. A different one replaces the old view in
        // the container and is reset first. The new one joins the container on the next loop,
        // unless its screen has placed it in a layout of its own by then.
        if (mController != null ) {
            if(mController == controller){
                return;
            }
            mContainer.removeView( mController);
        }
        mController = controller;
        mController.reset();
        final LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        post(new Runnable() {
            @Override
            public void run() {
                // A controller replaced before this ran, or placed in another parent meanwhile, is
                // not added, so a stale post cannot add an old controller.
                if (mController == controller && controller.getParent() == null) {
                    mContainer.addView(controller, params);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        VideoLogUtil.d("onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VideoLogUtil.d("onDetachedFromWindow");
        // The controller is destroyed before release, so leaving the window ends this player, and
        // a reattached view needs setController and start again.
        if (mController != null) {
            mController.destroy();
        }
        release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        VideoLogUtil.i("如果锁屏1，则屏蔽返回键onKeyDown" + event.getAction());
        // While the controller is locked, the back key is consumed and never reaches the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mController != null && mController.getLock()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gets the events in addition to the controller. onError is not called for the codes the error
     * listener filters out.
     */
    public interface OnVideoPlayerListener {
        void onError(int what, int extra);

        void onCompletion(IMediaPlayer mp);

        void onSeekComplete();

        void onMediaInfo(IMediaPlayer mp, int what, int extra);
    }

    /**
     * A single listener; a later call replaces the earlier one, and null turns the callbacks off.
     */
    public void setOnVideoPlayerListener(OnVideoPlayerListener onVideoPlayerListener) {
        this.onVideoPlayerListener = onVideoPlayerListener;
    }

    /** The key of an encrypted recording; -99999 when it is not encrypted. */
    public void setEncyrKey(int encyrKey) {
        this.encyrKey = encyrKey;
    }

    /**
     * Takes effect only when the next player is created; 222 selects the system player.
     */
    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    public void switchSource(String url, long position) {
        // Tears down the whole player first. setUp with null headers then installs the default
        // headers, and start runs the full path from state 0.
        releasePlayer();
        setUp(url, null);
        start(position);
        setSpeed(mSpeed);
    }

    public void switchSource(String url) {
        releasePlayer();
        setUp(url, null);
        start();
    }
    public void switchSource() {
        // The position must be read before releasePlayer, because after release getCurrentPosition
        // returns 0.
        long position = getCurrentPosition();
        releasePlayer();
        // Reloads the same URL, but with the default headers and not any custom headers given
        // earlier.
        setUp(mUrl, null);
        start(position);
    }

    public void setMode(int mode) {
        // Changes only the field and the background; a player that is already running keeps its
        // mode until it is reopened.
        curMode = mode;
        if (mode == MODE_AUDIO) {
            mContainer.setBackgroundColor(Color.parseColor("#2034434E"));
        } else {
            mContainer.setBackgroundColor(Color.BLACK);
        }
    }

    public void setSource(String source) {
        mSource = source;
    }


    /**
     * 获取当前播放状态
     */
    public int getCurrentState() {
        // The raw playback state, from -1 to 7, as listed on mCurrentState.
        return mCurrentState;
    }

    /*
     *设置是否监听屏幕方向
     */
    public void setOpenOrientation(boolean openOrientation) {
        isOpenOrientation = openOrientation;
        // Both the caller's wish and the system auto-rotate setting must be on. updateRatation can
        // re-enable the listener later, but events then still stop at the isOpenOrientation check.
        if (isOpenOrientation && isSysOpenOrientation) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    /*
     *设置是否监听电话状态，默认监听
     */
    public void setIsOpenPhoneState(boolean isOpenPhoneStateParam) {
        // Only gates pausing inside the phone listener; the listener still shows its toasts when
        // this is false.
        this.isOpenPhoneState = isOpenPhoneStateParam;
    }

    protected PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            // Ringing has no break, so it shows its toast and then falls into the off-hook case,
            // which pauses and shows the call toast too. CALL_STATE_IDLE matches no case, and
            // nothing resumes playback after a call.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING://来电
                    Toast ringingToast = Toast.makeText(mContext, "来电状态", Toast.LENGTH_SHORT);
                    ringingToast.show();
                    VdsAgent.showToast(ringingToast);
                case TelephonyManager.CALL_STATE_OFFHOOK://拨打接听
                    // pause acts only in state 3 or 5, so a call during preparing or while paused
                    // changes nothing.
                    if (isOpenPhoneState) {
                        pause();
                    }
                    Toast callToast = Toast.makeText(mContext, "通话状态", Toast.LENGTH_SHORT);
                    callToast.show();
                    VdsAgent.showToast(callToast);
                    break;
            }
        }
    };

    public void setOpenPhoneState() {
        // The listener runs only after this is called; release unregisters it.
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        //设置监听，监听电话状态
        tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void switchPlaySource(String url) {
        // A suffix match counts as the same source; for example, a held path ending in "/a.mp4"
        // skips a request for "a.mp4". This check runs before anything is stopped.
        if (mUrl.endsWith(url)) {
            return;
        }
        // Asks for audio focus again if a release cleared the audio manager.
        if (mAudioManager == null) {
            initAudioManager();
        }
        // stop then reset returns the existing player to idle so a new data source can be set. The
        // player is not released, so the kept Surface is still used.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
        encryAndDecryMedia(mUrl, url);
        mUrl = url;
        // This variant does not create a player, so mMediaPlayer must exist; the headers and the
        // Surface from before are kept.
        openMediaPlayer();
    }
    public void switchPlaySource(String url, long position) {
        if (mAudioManager == null) {
            initAudioManager();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
        // Unlike the one-argument variant, this creates a player when none exists, so it can run
        // after releasePlayer.
        initMediaPlayer();
        encryAndDecryMedia(mUrl, url);
        mUrl = url;
        // onPrepared will seek to this offset, and it stays until playback completes.
        skipToPosition = position;
        openMediaPlayer();

        // Applies the stored speed again after the reopen; startPlay has already done this once.
        setSpeed(mSpeed);
    }


    /**
     * 根据系统自动旋转设置开启或关闭方向监听
     */
    public void updateRatation() {
        // Called from init, from start and from every rotation-setting change, so the listener
        // follows the system setting.
        isSysOpenOrientation = isAutoRotateOn();
        if (mOrientationEventListener != null) {
            // With auto-rotate off, any full screen is left with a portrait freeze, and the
            // listener is turned off until the setting is turned on.
            if (!isSysOpenOrientation) {
                switchPortraintScreen();
                mOrientationEventListener.disable();
            } else {
                mOrientationEventListener.enable();
            }
        }
    }

    public void updateSwichFull() {
        // Switches manually from the current mode and freezes the other direction, so a device
        // angle that disagrees does not switch it back until a reading in the allowed band clears
        // the freeze.
        if (isFullScreen()) {
            exitFullScreen();
            freezeOrient = FREEZE_ORIENT_PORTRAIT;
        } else {
            onOrientationLandscape();
            enterFullScreen();
            freezeOrient = FREEZE_ORIENT_LANDSCAPE;
        }
    }
}
