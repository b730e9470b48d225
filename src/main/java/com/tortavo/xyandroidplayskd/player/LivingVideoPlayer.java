/*
 * A FrameLayout that plays a stream URL through an ijk media player and draws it into a texture
 * view, which it creates lazily inside an inner container. start either creates the texture view,
 * whose surfaceListener later stores the SurfaceTexture, resets the player and calls prepare, or,
 * once a texture is held, resets and prepares at once. prepare applies options, sets the data
 * source and surface and prepares asynchronously, and the prepared callback then starts playback.
 * Player callbacks go on to an optional OnLivingVideoPlayerListener. release frees audio focus,
 * player and surfaces, while cleanSurface drops only the surface so that the next start rebuilds
 * the view.
 */
package com.tortavo.xyandroidplayskd.player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.xyandroidplayskd.inter.listener.OnLivingVideoPlayerListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnSurfaceListener;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.xyandroidplayskd.utils.TextureVideoViewOutlineProvider;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;
import com.tortavo.xyandroidplayskd.view.VideoTextureView;

import java.io.IOException;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;
import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;
import tv.qxcdanmaku.ijk.media.player.IjkTimedText;

public class LivingVideoPlayer extends FrameLayout {


    /**
     * Prefix for every KLog message written by this class.
     */
    private String TAG = "LivingVideoPlayerListener";
    private Context mContext;
    // 音频进行焦点监听器
    private AudioManager mAudioManager;

    // 声音大小
    private int volume;
    /**
     * Created once by initMediaPlayer from the constructor and set to null by releaseMediaPlayer;
     * pause, resume and prepare use it without a null check, so they must run before release.
     */
    private IMediaPlayer mMediaPlayer;
    /**
     * Set by the first onSurfaceAvailable and cleared by releaseTextureView; start and
     * start(String) use whether it is null to choose between building the view and preparing
     * directly.
     */
    private SurfaceTexture mSurfaceTexture;
    /**
     * Wraps mSurfaceTexture; built lazily in prepare and reused by each later prepare until
     * releaseTextureView frees it.
     */
    private Surface mSurface;
    /**
     * Holds the texture view; enterFullScreen moves this whole container, texture view included,
     * into the activity content.
     */
    private FrameLayout mContainer;
    private OnLivingVideoPlayerListener onLivingVideoPlayerListener;
    private VideoTextureView mTextureView;
    /**
     * Starts empty and becomes null after stop or cleanUrl; the start overloads compare against it
     * to skip a stream that is already set.
     */
    private String url = "";
    private boolean isFitScreen = false;

    /**
     * On the first available surface it keeps the texture and runs reset then prepare; when a
     * texture is already held, it puts that texture back on the view so the player keeps drawing
     * into the Surface built from it.
     */
    OnSurfaceListener surfaceListener = new OnSurfaceListener() {
        @Override
        public void onSurfaceAvailable(SurfaceTexture surfaceTexture) {
            if (mSurfaceTexture == null) {
                mSurfaceTexture = surfaceTexture;
                resetMediaPlayer();
                prepare();
            } else {
                // TextureView.setSurfaceTexture exists only from API 16, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mTextureView.setSurfaceTexture(mSurfaceTexture);
                }
            }
        }

        @Override
        public void onSurfaceSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        }

        @Override
        public boolean onSurfaceDestroyed(SurfaceTexture surfaceTexture) {
            return false;
        }

        @Override
        public void onSurfaceUpdated(SurfaceTexture surfaceTexture) {

        }
    };
    /**
     * Playback begins here because the start-on-prepared option is set to 0, so the player waits
     * for this explicit start before the listener is told.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            KLog.d(TAG + " onPrepared ");
            iMediaPlayer.start();
            if (onLivingVideoPlayerListener != null) {
                onLivingVideoPlayerListener.onPrepared();
            }
        }
    };
    private IMediaPlayer.OnCompletionListener onCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            KLog.d(TAG + " onCompletion ");

        }
    };
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        }
    };
    /**
     * The new video size goes both to the listener and to the texture view, which resizes itself
     * through adaptVideoSize.
     */
    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den) {
            if (onLivingVideoPlayerListener != null) {
                onLivingVideoPlayerListener.onVideoSizeChanged(width, height);
            }
            if (mTextureView != null) {
                mTextureView.adaptVideoSize(width, height);
            }
        }
    };
    /**
     * Forwards both error codes unchanged to the listener, which is the only place an error is
     * reported.
     */
    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            KLog.d(TAG + " mOnErrorListener " + i + " " + i1);
            if (onLivingVideoPlayerListener != null) {
                onLivingVideoPlayerListener.onError(i, i1);
            }
            return false;
        }
    };
    /**
     * Code 701 reports onStuck(true), code 702 reports onStuck(false) and code 3 reports
     * onFirstRender; every code is logged and no other code reaches the listener.
     */
    private IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
            Log.i("main", "\u72b6\u6001 i:" + i);
            if (i == 701) {
                if (onLivingVideoPlayerListener != null) {
                    onLivingVideoPlayerListener.onStuck(true);
                }
                Log.i("main", "\u5f00\u59cb\u5361\u987f");
            } else if (i == 702) {
                Log.i("main", "\u505c\u6b62\u5361\u987f");
                if (onLivingVideoPlayerListener != null) {
                    onLivingVideoPlayerListener.onStuck(false);
                }
            } else if (i == 3) {
                KLog.d(TAG + "MEDIA_INFO_VIDEO_RENDERING_START");
                if (onLivingVideoPlayerListener != null) {
                    onLivingVideoPlayerListener.onFirstRender();
                }
            }
            return false;
        }
    };
    private IMediaPlayer.OnTimedTextListener mOnTimedTextListener = new IMediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
        }
    };
    /**
     * Last speed given to setSpeed, starting at 1.0, so that a repeated value is skipped.
     */
    private float curSpeed = 1.0f;

    public LivingVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public LivingVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here; init runs before any start call, so the player
     * exists early while the texture view waits until start.
     */
    public LivingVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void init() {

        // The container fills this view so that the texture view added later, and any move to full
        // screen, keeps a full-size parent.
        mContainer = new FrameLayout(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mContainer, params);

        initAudioManager();

        initMediaPlayer();

    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void initAudioManager() {
        // The guard stops a second focus request; focus is requested with a null listener, so
        // focus changes are not observed, and it is held until releaseAudioManager abandons it.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (mAudioManager != null) {
                mAudioManager.requestAudioFocus(null,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    private void initMediaPlayer() {

        // Does nothing when a player already exists, so options and listeners are attached only
        // once here.
        if (mMediaPlayer != null) {
            return;
        }
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Options are applied before listeners here, and prepare applies them again before each
        // data source, after each reset.
        setIjkMediaPlayerOption();
        setIjkMediaPlayerListener();

    }

    /**
     * Does nothing while a texture view exists; otherwise it builds one, hooks surfaceListener so
     * that playback is prepared once the surface is ready, and adds it to mContainer.
     */
    private void initTextureView() {


        if (mTextureView != null) {
            return;
        }

        mTextureView = new VideoTextureView(mContext);
        mTextureView.setOnSurfaceListener(surfaceListener);
        mTextureView.addTextureView(mContainer, mTextureView);
        // On API 21 and above the view is clipped to the outline given by
        // TextureVideoViewOutlineProvider, built from 5dp converted to pixels.
        if (Build.VERSION.SDK_INT >= 21) {
            mTextureView.setOutlineProvider(new TextureVideoViewOutlineProvider(DimenUtil.dip2px(getContext(), 5.0F)));
            mTextureView.setClipToOutline(true);
        }

    }


    private void prepare() {
        try {

            setIjkMediaPlayerOption();
            KLog.d(TAG + " prepare " + url);

            // A null url, left by stop or cleanUrl, leaves the player reset but without a data
            // source, so nothing plays.
            if (url == null) {
                return;
            }
            Uri play_url = Uri.parse(url);

            // setDataSource needs an idle player, which is why every caller runs
            // resetMediaPlayer first.
            mMediaPlayer.setDataSource(mContext.getApplicationContext(), play_url, null);

            // The Surface is built only once a texture exists; without one the player is prepared
            // with no surface attached.
            if (mSurface == null && mSurfaceTexture != null) {

                mSurface = new Surface(mSurfaceTexture);
            }
            if (mSurface != null) {

                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.setScreenOnWhilePlaying(true);

            // prepareAsync returns at once, and playback starts later in mOnPreparedListener.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // An IOException from setDataSource is only printed; prepareAsync is skipped and the
            // listener is not told.
            e.printStackTrace();
        }
    }

    private void releaseAudioManager() {
        KLog.d(TAG + " releaseMediaPlayer " + url);
        if (mAudioManager != null) {
            // Focus is abandoned with the same null listener used in the request, and the field is
            // cleared so that initAudioManager would request focus again.
            mAudioManager.abandonAudioFocus(null);
            mAudioManager = null;
        }
    }

    private void releaseMediaPlayer() {
        KLog.d(TAG + " releaseMediaPlayer ");
        if (mMediaPlayer != null) {
            // After this the field is null; the getters then return 0, and setSpeed only records
            // the value.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void releaseTextureView() {
        KLog.d(TAG + " releaseTextureView ");
        // The Surface is released before the SurfaceTexture it wraps, and both fields are nulled
        // so that prepare and start rebuild them.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }

    private void resetMediaPlayer() {
        KLog.d(TAG + " resetMediaPlayer ");

        if (mMediaPlayer != null) {
            // stop then reset returns the player to its idle state; without a player both steps
            // are skipped.
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
    }


    /**
     * Registers every callback field on the current player, so it needs mMediaPlayer to be
     * non-null.
     */
    private void setIjkMediaPlayerListener() {

        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
        mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);

        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        mMediaPlayer.setOnTimedTextListener(mOnTimedTextListener);
    }


    /**
     * setOption is reached through a cast to IjkMediaPlayer, so mMediaPlayer must be non-null and
     * an IjkMediaPlayer; options go to the format, player and codec categories, and mediacodec 0
     * keeps decoding in software.
     */
    private void setIjkMediaPlayerOption() {

        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1L);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 1L);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 5L);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 0x01);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);

        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);

        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);

        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "android");
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");

        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtmp_buffer", 0);
        ((IjkMediaPlayer) mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtmp_buffer_size", 0);
    }


    /**
     * Scales the texture to cover the whole screen while keeping the video aspect ratio. For a
     * 1080x1920 screen (ratio 0.5625) and a 1920x1080 video (ratio 1.778), the else branch sets
     * height 1920 and width (int)(1920*1.778) = 3413. A 720x1280 video has the same ratio and
     * gives exactly 1080x1920. mTextureView must be non-null.
     */
    private void textureFitfitScreen(int video_width, int video_height) {
        int screenWidth = DimenUtil.getScreenWidth(getContext());
        int screenHeight = DimenUtil.getScreenHeight(getContext());

        int textureWidth = screenWidth;
        int textureHeight = screenHeight;
        double textureRatio = video_width * 1.0 / video_height;

        double screenRatio = screenWidth * 1.0 / screenHeight;
        if (textureRatio < screenRatio) {
            textureWidth = screenWidth;
            textureHeight = (int) (textureWidth / textureRatio);
        } else {
            textureHeight = screenHeight;
            textureWidth = (int) (textureHeight * textureRatio);
        }


        mTextureView.adaptVideoSize(textureWidth, textureHeight);
    }

    /**
     * Frees the surface and texture. The next start() then builds a new texture view, and its surface
     * triggers a fresh prepare.
     */
    public void cleanSurface() {
        // The view is removed and nulled so that initTextureView builds a new one, and the
        // player's surface is cleared before the surfaces are released.
        if (mTextureView != null) {
            mContainer.removeView(mTextureView);
        }
        mTextureView = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        releaseTextureView();
    }

    /**
     * Also makes the start overloads treat any non-empty URL as new.
     */
    public void cleanUrl() {
        url = null;
    }

    /**
     * Hides the action bar and moves mContainer out of this view into the activity's content root
     * at full size.
     */
    public void enterFullScreen() {
        VideoPlayerUtils.hideActionBar(mContext);
        ViewGroup rootView = (ViewGroup) VideoPlayerUtils.scanForActivity(mContext).findViewById(android.R.id.content);
        removeView(mContainer);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootView.addView(mContainer, params);

    }


    /**
     * This and the following cache and timestamp getters delegate to the player and return 0 when
     * no player exists.
     */
    public long getAudioBufferDuration() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getAudioCachedDuration();
        }
        return 0;
    }

    public long getAudioCachedBytes() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getAudioCachedBytes();
        }
        return 0;
    }

    public long getAudioCachedPackets() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getAudioCachedPackets();
        }
        return 0;
    }

    public long getFrameTs() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getFrameTs();
        }
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public long getVideoBufferDuration() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getVideoCachedDuration();
        }
        return 0;
    }

    public long getVideoCachedBytes() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getVideoCachedBytes();
        }
        return 0;
    }

    public long getVideoCachedPackets() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getVideoCachedPackets();
        }
        return 0;
    }

    public int getVolume() {
        return volume;
    }

    /**
     * Returns false whenever the stored url is empty or null; the argument must be non-null, since
     * equals is called on it.
     */
    public boolean isSameUrl(String url) {
        if (!TextUtils.isEmpty(this.url) && url.equals(this.url)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void onOrientationLandscape() {

        // Requests landscape on the activity that scanForActivity finds behind the context.
        VideoPlayerUtils.scanForActivity(mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }

    public void onOrientationReverseLandscape() {

        // Same as onOrientationLandscape, but requests reverse landscape.
        VideoPlayerUtils.scanForActivity(mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);


    }

    public void pause() {
        KLog.d(TAG + " pause ");
        // There is no null check here, so pause must not be called after release.
        mMediaPlayer.pause();
    }

    /**
     * Frees audio focus, then the player, then the surfaces, so the player is gone before its
     * Surface is released; the texture view stays in the container.
     */
    public void release() {
        KLog.d(TAG + " release ");
        releaseAudioManager();
        releaseMediaPlayer();
        releaseTextureView();
        Runtime.getRuntime().gc();
    }

    public void resume() {
        // Restarts playback on the existing player after pause without preparing again.
        mMediaPlayer.start();
    }

    public void setFitScreen(boolean fitScreen) {
        isFitScreen = fitScreen;
    }

    public void setOnLivingVideoPlayerListener(OnLivingVideoPlayerListener onLivingVideoPlayerListener) {
        this.onLivingVideoPlayerListener = onLivingVideoPlayerListener;
    }

    /**
     * Skips the call when the speed is unchanged, so setSpeed(1.0f) on a new player does nothing.
     * curSpeed is updated even without a player.
     */
    public void setSpeed(float newSpeed) {
        if (curSpeed == newSpeed) {
            return;
        }
        curSpeed = newSpeed;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSpeed(newSpeed);
        }
    }

    public void setUrl(String url) {
        // Only stores the value; start() with no arguments plays it.
        this.url = url;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * Replays the stored url. The first call builds the view and waits for the surface, and later
     * calls reset and prepare at once.
     */
    public void start() {
        if (mSurfaceTexture == null) {
            initTextureView();
        } else {
            resetMediaPlayer();
            prepare();
        }
    }

    public void stop() {
        // Clearing the url lets a later start(url) with the same URL play again rather than being
        // skipped.
        KLog.d(TAG + " stop ");
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        cleanUrl();
    }

    public void start(String url) {
        KLog.d(TAG + " start " + url);
        // An empty url, or one equal to the stored url, is ignored: start("a") twice prepares only
        // once unless stop runs in between.
        if (!TextUtils.isEmpty(url)) {
            if (!url.equals(this.url)) {
                this.url = url;
                if (mSurfaceTexture == null) {
                    initTextureView();
                } else {
                    resetMediaPlayer();
                    prepare();
                }
            }
        }
    }

    public void start(String url, boolean isCreate) {
        KLog.d(TAG + " start " + url);

        // Same as start(String) except for the surface step.
        if (!TextUtils.isEmpty(url)) {
            if (!url.equals(this.url)) {
                this.url = url;
                // The view is built only when isCreate is true and no texture is held; otherwise
                // it resets and prepares directly, even with no surface, which leaves the player
                // without video output.
                if (mSurfaceTexture == null && isCreate == true) {
                    resetMediaPlayer();
                    // When a texture view already exists but has no surface yet, initTextureView
                    // does nothing and playback waits for onSurfaceAvailable.
                    initTextureView();
                } else {
                    resetMediaPlayer();
                    prepare();
                }
            }
        }
    }
}
