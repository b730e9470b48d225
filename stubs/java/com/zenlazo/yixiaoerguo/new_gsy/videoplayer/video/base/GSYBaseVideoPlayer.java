// Stand-in for the player view of the video player library the app copied in, written from the
// app's calls and overrides. It inflates the subclass's layout, finds the library's views in it by
// their ids (start, back, fullscreen, layout_top, layout_bottom, loading, lock_screen,
// surface_container, thumb, progress, current, total), keeps the play state and options, and opens a
// fullscreen copy of itself, whose back returns to it. The play manager plays a started video
// (preparing, then playing) and tells it when the video ends or fails; the cover (thumb) shows while
// no picture plays. While it plays, current and total show its position and length (mm:ss) and the
// seek bar follows; a released drag of the seek bar seeks it, and a set speed reaches the manager. A
// tap on the picture reaches the tap toggle (onClickPlayer): it shows the controls of a playing
// video, and a second tap hides them. In fullscreen, where the options ask for the lock, the lock
// button shows, and a tap on it locks or unlocks the screen (its picture tells which).
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.VideoManager;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener.PlayerStateListener;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener.VideoPlayListener;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.GSYVideoGLView;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.listener.SurfaceListener;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.RenderFactory;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.custom.CustomRender;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.NetworkMonitor;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.PlayerFullscreenHelper;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.VideoParams;

import java.io.File;
import java.util.Locale;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener, PlayerStateListener,
        SurfaceListener, VideoParams.VideoParamsListener, SeekBar.OnSeekBarChangeListener {
    public static final int STATE_NORMAL = 0, STATE_PREPARING = 1, STATE_PLAYING = 2, STATE_PAUSE = 5,
            STATE_AUTO_COMPLETE = 6, STATE_ERROR = 7;

    protected int currentState = -1;
    protected Context playerContext;
    protected View startButton;
    protected ImageView backButton;
    protected ImageView fullscreenButton;
    protected ImageView lockScreenView;
    protected View loadingProgressBar;
    protected ViewGroup topContainer;
    protected ViewGroup bottomContainer;
    protected ViewGroup controlContainer;
    protected ViewGroup surfaceContainer;
    protected ViewGroup thumbContainer;
    protected View thumbImageView;
    protected SeekBar progressBar;
    protected TextView currentTimeTextView;
    protected TextView totalTimeTextView;
    /** While a video plays, its times and seek bar follow the engine's clock. */
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            setProgressAndTime();
            if (currentState == STATE_PLAYING) postDelayed(this, 500);
        }
    };
    protected NetworkMonitor networkMonitor;
    protected AudioManager audioManager;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> { };
    protected VideoPlayListener videoAllCallBack;
    protected boolean currentIsFullscreen;
    protected boolean lockCurScreen;
    protected boolean needLockFull;
    protected boolean isTouchWiget = true;
    protected boolean isTouchWigetFull = true;
    protected boolean looping;
    protected boolean cache;
    protected File cachePath;
    protected Map<String, String> headers;
    protected float speed = 1f;
    protected String url;
    protected String originUrl;
    protected String title;
    protected String playTag = "";
    protected int playPosition = -22;
    protected int backUpPlayingBufferState = -1;
    protected RenderFactory renderProxy;
    protected int rotate;
    protected GSYVideoGLView.Effect effect;
    protected float[] transform;
    protected CustomRender customRender;
    protected int renderMode;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        initViews(context);
        onSetupView();
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        onSetupView();
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        currentIsFullscreen = fullFlag;
        initViews(context);
        onSetupView();
    }

    public abstract int getLayoutId();

    protected void initViews(Context context) {
        playerContext = context;
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        View.inflate(context, getLayoutId(), this);
        startButton = findViewById(R.id.start);
        backButton = findViewById(R.id.back);
        fullscreenButton = findViewById(R.id.fullscreen);
        lockScreenView = findViewById(R.id.lock_screen);
        loadingProgressBar = findViewById(R.id.loading);
        topContainer = findViewById(R.id.layout_top);
        bottomContainer = findViewById(R.id.layout_bottom);
        surfaceContainer = findViewById(R.id.surface_container);
        thumbContainer = findViewById(R.id.thumb);
        progressBar = findViewById(R.id.progress);
        currentTimeTextView = findViewById(R.id.current);
        totalTimeTextView = findViewById(R.id.total);
        if (progressBar != null) progressBar.setOnSeekBarChangeListener(this);
        if (startButton != null) startButton.setOnClickListener(this);
        if (fullscreenButton != null) fullscreenButton.setOnClickListener(this);
        if (lockScreenView != null) lockScreenView.setOnClickListener(this);
        if (surfaceContainer != null) {
            surfaceContainer.setOnClickListener(this);
            surfaceContainer.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) onTouchStateChanged(true);
                else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) onTouchStateChanged(false);
                return false;
            });
        }
        initNetworkMonitor();
        if (surfaceContainer != null) addTextureView();
    }

    protected void initNetworkMonitor() {
        if (networkMonitor == null) networkMonitor = new NetworkMonitor(playerContext.getApplicationContext(), type -> { });
    }

    /** Puts the view the video is drawn into in the surface container. */
    protected void addTextureView() {
        renderProxy = new RenderFactory();
        renderProxy.render(getContext(), surfaceContainer, rotate, this, this, effect, transform, customRender, renderMode);
    }

    public RenderFactory getRenderProxy() {
        return renderProxy;
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
    }

    public PlayManager getGSYVideoManager() {
        VideoManager.instance().initContext(getContext());
        return VideoManager.instance();
    }

    /** Keeps the url and title; a new url puts the player back to its normal state. */
    public boolean setUp(String url, boolean cache, String title) {
        this.url = url;
        this.originUrl = url;
        this.cache = cache;
        this.title = title;
        setStateAndUi(STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        startPlay();
    }

    protected void startPlay() {
        if (getGSYVideoManager().listener() != null) getGSYVideoManager().listener().onCompletion();
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(originUrl, title, this);
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(playTag);
        getGSYVideoManager().setPlayPosition(playPosition);
        // the view the video is drawn into is made for each play, as the room may have changed it
        if (surfaceContainer != null) addTextureView();
        setStateAndUi(STATE_PREPARING);
        getGSYVideoManager().prepare(url, headers, speed);
    }

    protected void setStateAndUi(int state) {
        currentState = state;
        if (state == STATE_NORMAL) {
            resetControls();
        } else if (state == STATE_PREPARING) {
            showDownloadView();
        } else if (state == STATE_PLAYING) {
            hideControls();
        } else if (state == STATE_PAUSE) {
            showPlayButton();
        } else if (state == STATE_ERROR || state == STATE_AUTO_COMPLETE) {
            showReplayControls();
        }
        setViewShowState(thumbContainer, state == STATE_PLAYING || state == STATE_PAUSE ? INVISIBLE : VISIBLE);
        removeCallbacks(progressUpdate);
        if (state == STATE_PLAYING) post(progressUpdate);
        updatePlayButtonImage();
        updatePlayIcon();
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            onClickStart();
        } else if (v == getFullscreenButton() && !currentIsFullscreen) {
            startWindowFullscreen(getContext(), false, true);
        } else if (v == surfaceContainer) {
            onClickPlayer();
        } else if (v == lockScreenView) {
            lockCurScreen = !lockCurScreen;
            lockScreenView.setImageResource(lockCurScreen ? R.drawable.ic_player_lock : R.drawable.ic_player_unlock);
        }
    }

    /**
     * A tap on the picture: a playing video's shown controls (its bottom bar, or its top bar where it
     * has none) hide, else a playing or paused video's controls show.
     */
    protected void onClickPlayer() {
        View bar = bottomContainer != null ? bottomContainer : topContainer;
        if (currentState == STATE_PLAYING && bar != null && bar.getVisibility() == VISIBLE) {
            hideControls();
        } else if (currentState == STATE_PLAYING || currentState == STATE_PAUSE) {
            showBottomControls();
            showPlayButton();
        }
    }

    /** The start button: start, pause or resume, by the current state. */
    protected void onClickStart() {
        if (currentState == STATE_PLAYING) {
            onVideoPause();
        } else if (currentState == STATE_PAUSE) {
            onVideoResume();
        } else if (currentState != STATE_PREPARING) {
            startPlay();
        }
    }

    /** The playing video's position and length in current and total (mm:ss), and the seek bar at the position. */
    protected void setProgressAndTime() {
        long position = getGSYVideoManager().getCurrentPosition();
        long duration = getGSYVideoManager().getDuration();
        if (progressBar != null && !progressBar.isPressed() && duration > 0) progressBar.setProgress((int) (position * progressBar.getMax() / duration));
        if (currentTimeTextView != null) currentTimeTextView.setText(stringForTime(position));
        if (totalTimeTextView != null) totalTimeTextView.setText(stringForTime(duration));
    }

    protected String stringForTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /** A released drag seeks a playing or paused video to the seek bar's place. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = getGSYVideoManager().getDuration();
        if ((currentState == STATE_PLAYING || currentState == STATE_PAUSE) && duration > 0) {
            getGSYVideoManager().seekTo(seekBar.getProgress() * duration / seekBar.getMax());
            setProgressAndTime();
        }
    }

    @Override
    public void onVideoPause() {
        if (currentState != STATE_PLAYING) return;
        getGSYVideoManager().pause();
        setStateAndUi(STATE_PAUSE);
    }

    @Override
    public void onVideoResume() {
        if (currentState != STATE_PAUSE) return;
        getGSYVideoManager().resume();
        setStateAndUi(STATE_PLAYING);
    }

    @Override
    public void onVideoPrepared() {
        if (currentState == STATE_PREPARING) onPrepared();
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(STATE_AUTO_COMPLETE);
        if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(originUrl, title, this);
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(STATE_NORMAL);
        onReleaseUi();
    }

    @Override
    public void onBackFullscreen() {
        handleFullscreenExit(getContext());
    }

    @Override
    public void onMuteChanged(boolean mute) {
    }

    protected void onPrepared() {
        setStateAndUi(STATE_PLAYING);
    }

    protected void onPause() {
        onVideoPause();
    }

    protected void onReset() {
        setStateAndUi(STATE_NORMAL);
    }

    protected void releaseVideoResources() {
        VideoManager.releaseAllVideos();
    }

    /** Lets the player's video go, as its screen closes (releaseVideoResources). */
    public void release() {
        releaseVideoResources();
    }

    /**
     * Opens a copy of this player over the activity's content, under getFullId(), with this
     * player's state and options; the copy hears the play manager, and its back returns to this player.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = PlayerFullscreenHelper.findActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(getFullId());
        if (old != null) content.removeView(old);
        try {
            GSYBaseVideoPlayer full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
            full.setId(getFullId());
            FrameLayout overlay = new FrameLayout(activity);
            overlay.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            copyPlayerState(this, full);
            full.setIfCurrentIsFullscreen(true);
            if (getGSYVideoManager().listener() == this) getGSYVideoManager().setListener(full);
            if (full.backButton != null) full.backButton.setOnClickListener(v -> handleFullscreenExit(context));
            setupPlayerOverlay(activity, full, overlay);
            return full;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes the fullscreen copy opened from this player, giving its state back. */
    protected boolean handleFullscreenExit(Context context) {
        Activity activity = PlayerFullscreenHelper.findActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content.findViewById(getFullId());
        if (full == null) return false;
        if (full instanceof GSYBaseVideoPlayer && this instanceof GSYVideoPlayer) {
            onAttachPlayer(full, content, (GSYVideoPlayer) this);
        }
        if (getGSYVideoManager().listener() == full) getGSYVideoManager().setListener(this);
        content.removeView((View) full.getParent());
        PlayerFullscreenHelper.restoreSystemUi(context);
        if (videoAllCallBack != null) videoAllCallBack.onQuitFullscreen(originUrl, title, this);
        return true;
    }

    /** The fullscreen player goes away: its state returns to the player it was opened from. */
    protected void onAttachPlayer(View fullPlayer, ViewGroup parent, GSYVideoPlayer target) {
        copyPlayerState((GSYBaseVideoPlayer) fullPlayer, target);
        target.setIfCurrentIsFullscreen(false);
    }

    protected void setupPlayerOverlay(Context context, GSYBaseVideoPlayer player, FrameLayout overlay) {
    }

    protected void syncSpeedText(Context context, GSYBaseVideoPlayer player, FrameLayout parent) {
    }

    protected void copyPlayerState(GSYBaseVideoPlayer source, GSYBaseVideoPlayer target) {
        target.url = source.url;
        target.originUrl = source.originUrl;
        target.title = source.title;
        target.cache = source.cache;
        target.cachePath = source.cachePath;
        target.headers = source.headers;
        target.looping = source.looping;
        target.speed = source.speed;
        target.playTag = source.playTag;
        target.playPosition = source.playPosition;
        target.needLockFull = source.needLockFull;
        target.videoAllCallBack = source.videoAllCallBack;
        target.networkMonitor = source.networkMonitor;
        target.setStateAndUi(source.currentState);
    }

    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        currentIsFullscreen = fullscreen;
        if (needLockFull) setViewShowState(lockScreenView, fullscreen ? VISIBLE : GONE);
    }

    public boolean isIfCurrentIsFullscreen() {
        return currentIsFullscreen;
    }

    protected int getFullId() {
        return R.id.full_id;
    }

    protected int getSmallId() {
        return R.id.small_id;
    }

    protected boolean isNetworkWifi(Context context) {
        return VideoManager.isNetworkWifi(context);
    }

    public Context getActivityContext() {
        return PlayerFullscreenHelper.findActivity(getContext());
    }

    public void setThumbImageView(View view) {
        thumbImageView = view;
        if (thumbContainer != null) {
            thumbContainer.removeAllViews();
            thumbContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The full-screen button's picture in a small player (and in a full-screen one): the project's full-screen icon. */
    public int getEnlargeImageRes() {
        return R.mipmap.video_ic_full_nor;
    }

    public int getShrinkImageRes() {
        return R.mipmap.video_ic_full_nor;
    }

    /** The speed of the next play, and of the one playing or paused now. */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (currentState == STATE_PLAYING || currentState == STATE_PAUSE) getGSYVideoManager().setSpeed(speed);
    }

    public float getSpeed() {
        return speed;
    }

    public void setIsTouchWiget(boolean touchWiget) {
        isTouchWiget = touchWiget;
    }

    public boolean isTouchWiget() {
        return isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean touchWigetFull) {
        isTouchWigetFull = touchWigetFull;
    }

    public boolean isTouchWigetFull() {
        return isTouchWigetFull;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setVideoAllCallBack(VideoPlayListener callback) {
        videoAllCallBack = callback;
    }

    /** The network speed text; no bytes flow here, so it is always nothing. */
    public String getNetSpeedText() {
        return "0 KB/s";
    }

    public void onSpeedUpdate(int kbps) {
    }

    public void onNetSpeedChanged(int speed) {
    }

    public void onTouchStateChanged(boolean touching) {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void onChildVisibilityChanged(View view, int visibility) {
        setViewShowState(view, visibility);
    }

    /** Controls hide while playing unless the screen is locked in fullscreen. */
    protected boolean shouldHideControls() {
        return !(currentIsFullscreen && lockCurScreen && needLockFull);
    }

    protected void onSetupView() {
    }

    protected void onReleaseUi() {
    }

    protected void resetControls() {
        showBottomControls();
        showCenterStart();
    }

    protected void showDownloadView() {
        setViewShowState(loadingProgressBar, VISIBLE);
        setViewShowState(startButton, INVISIBLE);
    }

    protected void hideControls() {
        setViewShowState(loadingProgressBar, INVISIBLE);
        if (shouldHideControls()) {
            setViewShowState(topContainer, INVISIBLE);
            setViewShowState(bottomContainer, INVISIBLE);
            setViewShowState(startButton, INVISIBLE);
        }
    }

    protected void showBottomControls() {
        setViewShowState(topContainer, VISIBLE);
        setViewShowState(bottomContainer, VISIBLE);
    }

    protected void showCenterStart() {
        setViewShowState(startButton, VISIBLE);
        setViewShowState(loadingProgressBar, INVISIBLE);
    }

    protected void hideCenterStart() {
        setViewShowState(startButton, INVISIBLE);
    }

    protected void showPlayButton() {
        setViewShowState(startButton, VISIBLE);
        setViewShowState(loadingProgressBar, INVISIBLE);
    }

    protected void showReplayControls() {
        setViewShowState(startButton, VISIBLE);
        setViewShowState(loadingProgressBar, INVISIBLE);
    }

    protected void showIfPlayable() {
        showCenterStart();
    }

    protected void hideErrorThumb() {
    }

    protected void hideSpeedMenus() {
    }

    protected void onReplayCenterStart() {
        startPlay();
    }

    protected void onSpeedUpdateVisibility(int visibility, boolean center) {
    }

    protected void updatePlayButtonImage() {
    }

    protected void updatePlayIcon() {
    }

    public void dismissBrightnessDialog() {
    }

    public void dismissProgressDialog() {
    }

    public void dismissVolumeDialog() {
    }
}
