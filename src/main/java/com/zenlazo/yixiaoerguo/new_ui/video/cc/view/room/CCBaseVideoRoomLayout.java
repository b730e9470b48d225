/*
 * Abstract GSY-based player layout for CC playback that shows either video or a document in the
 * main surface, with the other in a floating popup. getGSYVideoManager picks the playback manager
 * by getVideoType(): the shared ExoVideoManager for record videos, or a per-layout
 * LiveVideoManager otherwise. addTextureView places the render view, and switchVideoAndDoc swaps
 * it with the doc later; both follow the class-wide ConfigUtils.isVideoMain flag, which initViews
 * resets to false. Fullscreen stays in this same player by resizing the parent FrameLayout, and a
 * NetworkMonitor listener pauses playback and shows the error overlay when the network drops.
 * setDoc and setFloatPop are expected before playback starts, because every path that sees a
 * non-null doc uses floatPop without a null check.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bokecc.livemodule.utils.ConfigUtils;
import com.bokecc.livemodule.utils.ReplayLocalConfig;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_enum.CurrentNetType;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.NetworkMonitor;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.PlayerFullscreenHelper;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.StandardGSYVideoPlayer;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYBaseVideoPlayer;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYVideoPlayer;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.live.LiveVideoManager;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.exo.ExoVideoManager;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.LiveVideoThumb;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.VideoRoomCallback;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.component.DocComponent;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.render.CCRenderFactory;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.popup.FloatingView;

/**
 * 实现播放视频界面布局
 */
public abstract class CCBaseVideoRoomLayout extends StandardGSYVideoPlayer implements VideoRoomCallback {
    /**
     * Document view that trades places with the render view; while null, live playback renders
     * only into surfaceContainer and switchVideoAndDoc returns at once.
     */
    private DocComponent docComponent;
    /**
     * Secondary container holding whichever of video or doc is not main; copyPlayerState hands the
     * same instance to the other player.
     */
    private FloatingView floatPop;
    /**
     * Mirrors the switch button text: "切换文档" while video is main and "切换视频" while the doc is main.
     */
    public String switchLabel = "切换文档";
    /**
     * Error overlay views found in initViews(): the NONE network branch shows thumbLayout and sets
     * errorText, and hideErrorThumb() hides thumbLayout.
     */
    private ConstraintLayout thumbLayout;
    private TextView errorText;
    private TextView retryButton;
    //加载封面是否有隐藏
    private boolean thumbHidden = false;
    /**
     * Created on the first getGSYVideoManager() call for a non-record type and reused after that;
     * not copied by copyPlayerState.
     */
    private LiveVideoManager liveManager = null;
    /**
     * Last network type string reported, seeded in initNetworkMonitor so the listener can detect a
     * change.
     */
    private String lastNetworkType;
    private boolean networkChanged;

    public CCBaseVideoRoomLayout(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CCBaseVideoRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCBaseVideoRoomLayout(Context context) {
        super(context);
    }

    @Override
    protected int getFullId() {
        return R.id.full_id;
    }

    @Override
    protected int getSmallId() {
        return R.id.small_id;
    }

    /**
     * May return null; switchVideoAndDoc checks before setting text.
     */
    public abstract TextView getSwitchView();

    public abstract String getSwitchTextStr();

    /**
     * Compared with NewVideoType.RECORD and LIVE; getGSYVideoManager and addTextureView treat any
     * value other than RECORD as live.
     */
    public abstract int getVideoType();

    /** Back is kept by the player while its fullscreen is locked. */
    @Override
    public boolean handleBackPressed() {
        return isIfCurrentIsFullscreen() && lockCurScreen && needLockFull;
    }

    @Override
    public boolean handleBackFromFull() {
        // When not fullscreen this returns false so the caller handles back; otherwise
        // exitFullscreen always returns true and back is consumed.
        return isIfCurrentIsFullscreen() && exitFullscreen(getContext());
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context activityContext, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar reach enterFullscreenLayout, which returns this same instance
        // instead of a separate fullscreen player.
        return enterFullscreenLayout(activityContext, actionBar, statusBar);
    }

    @Override
    protected void onChildVisibilityChanged(View changedView, int visibility) {
        // Hiding thumbContainer is ignored until onSurfaceAvailable(Surface) or onSurfaceUpdated(Surface) has hidden it and set thumbHidden.
        // After that, every visibility change reaches super.
        if (changedView == thumbContainer && visibility != VISIBLE) {
            if (!thumbHidden) {
                return;
            }
        }
        super.onChildVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void releaseVideoResources() {
        // Only the live manager is released here; the ExoVideoManager singleton used for record
        // videos is left alone.
        if (liveManager != null) {
            liveManager.releaseMediaPlayer();
        }
    }

    /**
     * 获取当前网络状态
     */
    public CurrentNetType getNetType() {
        // A null monitor, "NONE" or any string other than "MOBILE" or "WIFI" all map to
        // CurrentNetType.NONE.
        if (networkMonitor != null && !networkMonitor.getNetworkType().equals("NONE")) {
            if (networkMonitor.getNetworkType().equals("MOBILE")) {
                return CurrentNetType.MOBILE;
            } else if (networkMonitor.getNetworkType().equals("WIFI")) {
                return CurrentNetType.WIFI;
            } else {
                return CurrentNetType.NONE;
            }
        }
        return CurrentNetType.NONE;
    }

    /**
     * 退出全屏
     */
    protected boolean exitFullscreen(Context context) {
        // Restores the inline look (back button hidden, enlarge icon, system UI) before shrinking
        // the parent.
        backButton.setVisibility(GONE);
        getFullscreenButton().setImageResource(getEnlargeImageRes());
        PlayerFullscreenHelper.restoreSystemUi(context);
        ViewUtils.getActivityWidth((Activity) getActivityContext());
        // Inline height is a third of the activity height, e.g. 1920 px gives 640 px; this cast
        // and the one below need an Activity context and a FrameLayout parent, or a
        // ClassCastException is thrown.
        int parentHeight = ViewUtils.getActivityHeight((Activity) getActivityContext()) / 3;
        ViewUtils.getScreenWidth(context);
        setPadding(0, 0, 0, 0);
        // ConstraintLayout params assume the parent FrameLayout sits inside a ConstraintLayout.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, parentHeight);
        ((FrameLayout) getParent()).setLayoutParams(params);
        setIfCurrentIsFullscreen(false);
        return true;
    }

    @Override
    protected boolean handleFullscreenExit(Context context) {
        // Shares the inline-restore path with handleBackFromFull.
        return exitFullscreen(context);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // When DisplayState.getRenderType() returns 0, the cover is left as it is and thumbHidden stays false. The onChildVisibilityChanged
        // override then keeps blocking attempts to hide thumbContainer.
        if (com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.DisplayState.getRenderType() == 0) return;
        if (thumbContainer != null && thumbContainer.getVisibility() == VISIBLE) {
            thumbContainer.setVisibility(View.INVISIBLE);
            thumbHidden = true;
        }
    }

    /**
     * 进入全屏
     */
    public GSYBaseVideoPlayer enterFullscreenLayout(Context activityContext, boolean actionBar, boolean statusBar) {
        // System UI is hidden first, then the parent frame is stretched to MATCH_PARENT on both
        // axes inside its ConstraintLayout.
        PlayerFullscreenHelper.hideSystemUi(activityContext);

        setPadding(0, 0, 0, 0);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

        ((FrameLayout) getParent()).setLayoutParams(params);

        setIfCurrentIsFullscreen(true);
        return this;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The base class handles its own controls first; only the switch and retry ids are added
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.switch_view:
                switchVideoAndDoc();
                break;
            case R.id.error_retry:
                // Retry restarts playback only with a mobile or Wi-Fi connection; offline it shows
                // a toast and playback stays stopped.
                if (getNetType() == CurrentNetType.MOBILE || getNetType() == CurrentNetType.WIFI) {
                    startPlayLogic();
                } else if (getNetType() == CurrentNetType.NONE) {
                    ToastUtils2.show("请连接网络");
                }
                break;
        }
    }


    /**
     * 文档和视频切换
     */
    public void switchVideoAndDoc() {
        if (docComponent == null) return;
        // Both containers are emptied before refilling; the existing render proxy's view is moved
        // rather than re-rendered.
        floatPop.clearContent();
        surfaceContainer.removeAllViews();

        // clearContent and removeAllViews have already run. If there is no render proxy, this
        // returns with both the float popup and surfaceContainer left empty.
        if (getRenderProxy() == null) return;

        // ConfigUtils.isVideoMain is shared through the class, not per layout. addTextureView() reads it to
        // choose where the render view goes, so this toggle and addTextureView() must agree. switchLabel is
        // kept in step because copyPlayerState copies it to the other player.
        if (ConfigUtils.isVideoMain) {
            ConfigUtils.isVideoMain = false;
            // Doc becomes main: the doc goes into surfaceContainer and the video view moves into
            // the popup.
            surfaceContainer.addView(docComponent);
            floatPop.setContent(getRenderProxy().getShowView());
            switchLabel = "切换视频";
            if (getSwitchView() != null) {
                getSwitchView().setText("切换视频");
            }
        } else {
            ConfigUtils.isVideoMain = true;
            surfaceContainer.addView(getRenderProxy().getShowView());
            floatPop.setContent(docComponent);
            switchLabel = "切换文档";
            if (getSwitchView() != null) {
                getSwitchView().setText("切换文档");
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        Log.d("CCVideo", "画面渲染成功");
        // Unlike onSurfaceAvailable, this hides the cover whatever the render type, so a
        // render-type-0 player gets its cover hidden on the first updated frame.
        if (thumbContainer != null && thumbContainer.getVisibility() == VISIBLE) {
            thumbContainer.setVisibility(View.INVISIBLE);
            thumbHidden = true;
        }
    }

    @Override
    protected void copyPlayerState(GSYBaseVideoPlayer src, GSYBaseVideoPlayer dest) {
        super.copyPlayerState(src, dest);
        // Both players must be CCBaseVideoRoomLayout, or these casts throw; the popup, doc and
        // monitor references are then shared by both players.
        CCBaseVideoRoomLayout srcLayout = (CCBaseVideoRoomLayout) src;
        CCBaseVideoRoomLayout destLayout = (CCBaseVideoRoomLayout) dest;
        destLayout.switchLabel = srcLayout.switchLabel;
        destLayout.networkMonitor = srcLayout.networkMonitor;
        destLayout.floatPop = srcLayout.floatPop;
        destLayout.docComponent = srcLayout.docComponent;
    }

    @Override
    public com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.PlayManager getGSYVideoManager() {
        // Record videos use the ExoVideoManager singleton. Live playback uses a LiveVideoManager
        // created lazily for this layout, so releaseVideoResources() reaches releaseMediaPlayer() only when that manager exists.
        if (getVideoType() == NewVideoType.RECORD.getType()) { //普通视频
            // The application context is passed on each call, so the singleton holds no Activity.
            ExoVideoManager.getInstance().initContext(getContext().getApplicationContext());
            return ExoVideoManager.getInstance();
        } else {
            //直播
            if (liveManager == null) {
                liveManager = new LiveVideoManager();
            }
            liveManager.initContext(getContext().getApplicationContext());
            return liveManager;
        }
    }

    @Override
    protected void addTextureView() {
        // Record playback falls back to super; live playback without a doc draws into surfaceContainer alone
        // (a LiveVideoShowView, which takes the audio-only thumb). Otherwise the render view and
        // the doc swap between surfaceContainer and the float popup container, following isVideoMain.
        if (getVideoType() == NewVideoType.RECORD.getType()) {
            super.addTextureView();
        } else {
            if (docComponent == null) {
                // A fresh CCRenderFactory replaces any previous renderProxy on each call.
                renderProxy = new CCRenderFactory();
                renderProxy.render(getContext(), surfaceContainer, rotate, this, this, effect, transform, customRender, renderMode);
                return;
            }

            // Both containers are cleared first so that each view ends up in exactly one of them.
            floatPop.clearContent();
            surfaceContainer.removeAllViews();
            if (ConfigUtils.isVideoMain) { //视频主屏
                renderProxy = new CCRenderFactory();
                renderProxy.render(getContext(), surfaceContainer, rotate, this, this, effect, transform, customRender, renderMode);
                // An Android View can have only one parent, so the doc is detached before it is
                // added elsewhere; adding it while still attached throws IllegalStateException.
                if (docComponent.getParent() != null) {
                    ((ViewGroup) docComponent.getParent()).removeView(docComponent);
                }
                floatPop.setContent(docComponent);
            } else { //文档主屏
                if (docComponent.getParent() != null) {
                    ((ViewGroup) docComponent.getParent()).removeView(docComponent);
                }
                renderProxy = new CCRenderFactory();
                // With the doc main, the video renders into the popup container and the doc fills
                // surfaceContainer.
                renderProxy.render(getContext(), floatPop.getContainer(), rotate, this, this, effect, transform, customRender, renderMode);
                surfaceContainer.addView(docComponent);
            }
        }
    }

    /**
     * 隐藏错误提示遮盖
     */
    @Override
    protected void hideErrorThumb() {
        super.hideErrorThumb();
        ViewGroup vg = thumbLayout;
        // thumbLayout is assigned in initViews(), so this assumes initViews() has run first.
        vg.setVisibility(View.GONE);
    }

    /**
     * 设置文档
     */
    public void setDoc(DocComponent docComponent) {
        // Only stores the view; it is placed at the next addTextureView() or switchVideoAndDoc()
        // call.
        this.docComponent = docComponent;
    }

    /**
     * Must be set whenever a doc is set, since the doc paths call floatPop without a null check.
     */
    public void setFloatPop(FloatingView floatPop) {
        this.floatPop = floatPop;
    }

    /**
     * 初始化网络监听
     */
    @Override
    protected void initNetworkMonitor() {
        // The listener is created once per layout. lastNetworkType is seeded with the current type so the first
        // callback can be compared against it.
        if (networkMonitor == null) {
            networkMonitor = new NetworkMonitor(playerContext.getApplicationContext(), new NetworkMonitor.NetworkListener() {
                @Override
                public void onNetworkChanged(String newtworkType) {
                    if (newtworkType.equals("MOBILE")) {
                        // Mobile and Wi-Fi callbacks both resume playback, even when the type has
                        // not changed.
                        onVideoResume();
                    } else if (newtworkType.equals("WIFI")) {
                        onVideoResume();
                    } else if (newtworkType.equals("NONE")) {
                        // While offline, playback is paused, the error overlay is shown and touch
                        // is disabled, except when ReplayLocalConfig.type equals 1.
                        if (ReplayLocalConfig.type != 1) {
                            CCBaseVideoRoomLayout.this.onVideoPause();
                            if (thumbLayout != null) {
                                thumbLayout.setVisibility(View.VISIBLE);
                            }
                            if (errorText != null) {
                                errorText.setText("网络未连接，请检查网络设置");
                            }
                            // Touch is disabled both inline and in fullscreen; this listener does
                            // not turn it back on when the network returns.
                            setIsTouchWiget(false);
                            setIsTouchWigetFull(false);
                        }
                    }
                    // networkChanged is raised on any change of network type, including a switch back from
                    // NONE.
                    if (!lastNetworkType.equals(newtworkType)) {
                        networkChanged = true;
                    }
                    lastNetworkType = newtworkType;
                }
            });
            lastNetworkType = networkMonitor.getNetworkType();
        }
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        //每次开播视频都在次屏显示
        ConfigUtils.isVideoMain = false;

        // error_thumb must be a ConstraintLayout for this cast, and retry clicks go to onClick().
        thumbLayout = (ConstraintLayout) findViewById(R.id.error_thumb);
        errorText = (TextView) findViewById(R.id.error_des);
        retryButton = (TextView) findViewById(R.id.error_retry);
        retryButton.setOnClickListener(this);

        if (thumbContainer != null) {
            // The loading cover is added only when currentState is -1, 0 or 7. Its text depends on whether
            // the video type is LIVE.
            if (currentState == -1
                    || currentState == 0
                    || currentState == 7) {
                thumbContainer.setVisibility(VISIBLE);
                //增加自定义的LiveVideoThumb
                LiveVideoThumb livevideoThumb = new LiveVideoThumb(context);
                // Only LIVE shows "直播准备中"; every other type shows "视频加载中".
                if (getVideoType() == NewVideoType.LIVE.getType()) {
                    livevideoThumb.setDes("直播准备中");
                } else {
                    livevideoThumb.setDes("视频加载中");
                }
                livevideoThumb.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                thumbContainer.addView(livevideoThumb);
            }
        }
    }

    @Override
    protected void onAttachPlayer(View playerA, ViewGroup renderA, GSYVideoPlayer playerB) {
        super.onAttachPlayer(playerA, renderA, playerB);
    }
}
