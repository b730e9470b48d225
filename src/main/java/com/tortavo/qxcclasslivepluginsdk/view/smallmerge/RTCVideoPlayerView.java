/*
 * Tile that renders one user's video stream in a container and shows the user's camera and mic
 * state. setUserInfo stores the user and calls updateSurfaceView, which gets a renderer
 * SurfaceView from the media controller, puts it in the container and binds it as the local or the
 * remote surface. updateMediaStatu records the on/off flags, updates visibility and the mic icon,
 * and subscribes or unsubscribes the user through the controller. A size observer keeps the
 * surface the same size as the tile.
 */
package com.tortavo.qxcclasslivepluginsdk.view.smallmerge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.controller.RTCMediaController;

public class RTCVideoPlayerView extends BaseLayout {

    private String name = "";
    private ViewGroup surfaceViewContainer;
    private TextView nameTV;
    private ImageView cameraIcon;
    private ImageView micIcon;
    /**
     * Media flags: 1 means on, and any other value is treated as off.
     */
    private int video = 0;
    private int audio = 0;
    private SurfaceView surfaceView;
    private String userId;
    private int userType;


    private boolean isLocal = false;


    /**
     * Only this constructor sets mediaController; the attribute-based constructors leave it null,
     * and updateMediaStatu then skips the watch calls.
     */
    public RTCVideoPlayerView(Context context, RTCMediaController mediaController, boolean isLocal) {
        super(context);
        this.mediaController = mediaController;
        this.isLocal = isLocal;
    }

    public RTCVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTCVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private RTCMediaController mediaController;

    private void updateView() {
        // INVISIBLE rather than GONE keeps the container's space, so the tile does not shift when
        // video toggles; video=0 hides it and video=1 shows it.
        int visibility = video == 1 ? VISIBLE : INVISIBLE;
        surfaceViewContainer.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(surfaceViewContainer, visibility);
        micIcon.setSelected(audio == 1);
    }

    public void addSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // Clearing first leaves exactly one surface in the container. addView gives the surface
        // layout params, which updateSurfaceSize then sets to the tile's current size; before
        // layout that is 0 by 0, and the size observer corrects it later.
        surfaceViewContainer.removeAllViews();
        surfaceViewContainer.addView(surfaceView);
        updateSurfaceSize();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_mergeclass__rtcvideoplayer;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    @Override
    protected void initData() {

        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int width, int height) {

                // Size changes can arrive before any surface is attached, so they are skipped
                // until addSurfaceView has run.
                if (surfaceView == null) {
                    return;
                }
                updateSurfaceSize(width, height);
            }
        });

        //默认音视频均为关闭
        updateMediaStatu(0, 0);
        updateView();
    }

    @Override
    protected void initView() {
        surfaceViewContainer = bindViewId(R.id.surfaceView_container);

        cameraIcon = bindViewId(R.id.camera_icon);
        cameraIcon.setSelected(true);
        micIcon = bindViewId(R.id.mic_status);
        micIcon.setSelected(false);
        nameTV = bindViewId(R.id.name_tv);
        nameTV.setText(name);
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void release() {
        mediaController.unWatchUser(userId);
    }

    /**
     * Each call builds and binds a fresh renderer surface, replacing the old one in the container.
     * If nameTV is not bound yet, initView later sets the text from name.
     */
    public void setUserInfo(String userId, String userName, int userType) {
        this.userId = userId;
        this.name = userName;
        this.userType = userType;
        updateSurfaceView();
        if (nameTV != null) {
            nameTV.setText(name);
        }
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * 更新音视频状态，1 表示开启；任一开启时订阅该用户，否则取消订阅
     *
     * @param video
     * @param audio
     */
    public void updateMediaStatu(int video, int audio) {
        this.video = video;
        this.audio = audio;
        updateView();
        if (mediaController != null) {
            // Either stream being on keeps the subscription: video=0 with audio=1 still calls
            // watchUser, and only both off unsubscribes.
            if (this.video == 1 || this.audio == 1) {
                mediaController.watchUser(userId);
            } else {
                mediaController.unWatchUser(userId);
            }
        }
    }

    public void updateSurfaceSize() {
        updateSurfaceSize(this.getWidth(), this.getHeight());
    }

    public void updateSurfaceView() {
        SurfaceView surfaceView = mediaController.getVideoEngine().createRendererView(this.getContext());
        this.addSurfaceView(surfaceView);
        if (isLocal) {
            mediaController.setLocalSurface(surfaceView, userId, true);
        } else {
            mediaController.setRemoteSurface(surfaceView, userId);
        }
    }

    /**
     * Remote tiles only; re-sends the stored flags so the controller's subscription matches them
     * again, while local tiles return unchanged.
     */
    public void updateWatch() {
        if (isLocal) {
            return;
        }
        updateMediaStatu(this.video, this.audio);
    }


    /**
     * Writes the given pixel size into the surface's layout params. This needs a surface already
     * added, which addSurfaceView and the observer's null check ensure.
     */
    private void updateSurfaceSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        surfaceView.setLayoutParams(layoutParams);
    }
}
