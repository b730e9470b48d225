/*
 * Shows the video players of an RTC class inside a 4:3 box centred in this black layout.
 * addRemoteVideo and setupLocalVideo create a MoreRtcVideoPlayer bound to a VideoEngine surface
 * and hand it to an RtcUserDataList. The list rebuilds its render list and calls back here:
 * onRefreshView swaps rootGroup's children for the render list's players, and onResize applies
 * each entry's computed rect. Size reports from ViewSizeChangeObserver and each add call recompute
 * the box through updateViewSize. That method passes the box size back to the list so it lays the
 * tiles out again.
 */
package com.tortavo.qxcclasslivepluginsdk.view.rtc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.classmedialib.MoreRtcVideoPlayer;
import com.tortavo.classmedialib.inter.VideoEngine;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.controller.RTCMediaController;

import java.util.List;

public class BigClassRTCVideosView extends BaseRelativeLayout {
    /**
     * Owns the user entries and their tile rects; created in initData, so it is null before then,
     * which getCount guards against.
     */
    private RtcUserDataList rtcUserDataList;

    private boolean isVerScreen = true;

    /**
     * Last known view size, used as the box bounds until the observer reports a real size; each
     * add call reuses it.
     */
    private int w = 460;
    private int h = 320;

    /**
     * The root_rl container; the lookups below cast every child to MoreRtcVideoPlayer, so only
     * players may be added here.
     */
    private ViewGroup rootGroup;


    /**
     * Width-to-height ratio the video box keeps, 4:3.
     */
    private double defalutScale = 4d / 3;

    public BigClassRTCVideosView(Context context) {
        super(context);
    }

    public BigClassRTCVideosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigClassRTCVideosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bigclass_morertcvideo_view;
    }

    @Override
    protected void initData() {
        rtcUserDataList = new RtcUserDataList(getContext());
        rootGroup = (ViewGroup) findViewById(R.id.root_rl);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The list's callbacks keep rootGroup in step with it: onRefreshView rebuilds the children
        // and onResize positions them.
        rtcUserDataList.setOnRtcUserDataListListener(new RtcUserDataList.OnRtcUserDataListListener() {
            @Override
            public void onRefreshView() {
                // Children are rebuilt from scratch so they match the render list, which after
                // each sync holds five entries, with placeholder players filling unused slots.
                rootGroup.removeAllViews();
                List<RtcUserData> renderRtcUserDataList = rtcUserDataList.getRenderRtcUserDataList();
                printSize(renderRtcUserDataList);
                if (renderRtcUserDataList == null) return;
                for (int i = 0; i < renderRtcUserDataList.size(); i++) {
                    RtcUserData rtcUserData = renderRtcUserDataList.get(i);
                    MoreRtcVideoPlayer rtcVideoPlayer = rtcUserData.getRtcVideoPlayer();
                    rootGroup.addView(rtcVideoPlayer);
                }
            }

            @Override
            public void onAdd(MoreRtcVideoPlayer rtcVideoPlayer) {

            }

            @Override
            public void onDel(MoreRtcVideoPlayer rtcVideoPlayer) {

            }

            @Override
            public void onAddDefault(List<MoreRtcVideoPlayer> rtcVideoPlayerList) {

            }

            @Override
            public void onDelDefault(List<MoreRtcVideoPlayer> rtcVideoPlayer) {

            }

            @Override
            public void onResize() {
                updateReSizeView();
            }
        });
    }

    @Override
    protected void initView() {
        setBackgroundColor(Color.parseColor("#000000"));
        // Each reported size is stored and the 4:3 box is recomputed for it.
        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int width, int height) {
                w = width;
                h = height;
                updateViewSize(w, h);
            }
        });
    }

    /**
     * Registering with the list triggers a resync, and onRefreshView attaches the player if it is
     * among the first five entries. addRtcPlayerView then attaches it only if no child with that
     * uid is present yet. Media status is passed as 1/0 flags, and updateViewSize pushes the box
     * size so the list lays out again.
     */
    public void addRemoteVideo(VideoEngine engine, String userId, String name, boolean isVideoOpen, boolean isAudioOpen, boolean isTea) {
        MoreRtcVideoPlayer rtcVideoPlayer = createRtcVideoPlayer(engine, userId, false);
        rtcUserDataList.add(userId, isVideoOpen, isAudioOpen, isTea, false, rtcVideoPlayer);
        addRtcPlayerView(rtcVideoPlayer);
        rtcVideoPlayer.updateMediaStatus(isVideoOpen ? 1 : 0, isAudioOpen ? 1 : 0);
        updateViewSize(w, h);
    }


    /**
     * Wraps a renderer surface from the engine in a player for userId. The surface is tagged with
     * userId, set to draw as a media overlay above other surfaces, and bound to the local or
     * remote stream according to isLocal.
     */
    private MoreRtcVideoPlayer createRtcVideoPlayer(VideoEngine engine, String userId, boolean isLocal) {
        MoreRtcVideoPlayer videoPlayer = new MoreRtcVideoPlayer(getContext());
        videoPlayer.setEnableDrag(false);
        videoPlayer.setUid(userId);
        SurfaceView iRendererView = engine.createRendererView(getContext());
        iRendererView.setZOrderMediaOverlay(true);
        iRendererView.setTag(userId);
        videoPlayer.addSurfaceViewNoCorner(iRendererView);
        if (isLocal) {
            engine.setLocalSurface(iRendererView, userId, true);
        } else {
            engine.setRemoteSurface(iRendererView, userId);
        }
        return videoPlayer;
    }

    /**
     * The camera is unwatched first, then the list entry is removed, which resyncs and rebuilds
     * the children; finally any child still carrying the uid is dropped.
     */
    public void delRemoteVideo(VideoEngine engine, String userId) {
        engine.unWatchUserCamera(userId);
        rtcUserDataList.remove(userId);
        removeRtcPlayerView(userId);
    }

    /**
     * Clears both lists and all players; no list callback fires, so the view is emptied directly.
     */
    public void release() {
        rtcUserDataList.release();
        rootGroup.removeAllViews();
    }

    public int getCount() {
        if (rtcUserDataList == null) return 0;
        return rtcUserDataList.getCount();
    }


    /**
     * Skips the add when a child with the same uid is already attached, so this call does not
     * attach a second player for one uid.
     */
    private void addRtcPlayerView(MoreRtcVideoPlayer rtcVideoPlayer) {
        MoreRtcVideoPlayer rtcPlayerViewById = getRtcPlayerViewById(rtcVideoPlayer.getUid());
        if (rtcPlayerViewById == null) {
            rootGroup.addView(rtcVideoPlayer);
        }
    }

    private void removeRtcPlayerView(String userId) {
        if (userId == null) return;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            MoreRtcVideoPlayer rtcVideoPlayer = (MoreRtcVideoPlayer) (rootGroup.getChildAt(i));
            if (userId.equals(rtcVideoPlayer.getUid())) rootGroup.removeView(rtcVideoPlayer);
        }
    }

    /**
     * Linear search over rootGroup's children by uid; a null uid or no match gives null.
     */
    private MoreRtcVideoPlayer getRtcPlayerViewById(String userId) {
        if (userId == null) return null;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            MoreRtcVideoPlayer rtcVideoPlayer = (MoreRtcVideoPlayer) (rootGroup.getChildAt(i));
            if (userId.equals(rtcVideoPlayer.getUid())) return rtcVideoPlayer;
        }

        return null;
    }

    /**
     * Same steps as addRemoteVideo, but mirroring is turned off first, the surface is bound as
     * local, and the entry is flagged isLocal. That entry's isVideo then picks the one-to-one
     * layout over the isTea-only layout when at most two users are listed.
     */
    public void setupLocalVideo(VideoEngine engine, String userId, String name, boolean isVideoOpen, boolean isAudioOpen) {
        engine.setMirror(false);
        MoreRtcVideoPlayer rtcVideoPlayer = createRtcVideoPlayer(engine, userId, true);
        rtcUserDataList.add(userId, isVideoOpen, isAudioOpen, false, true, rtcVideoPlayer);
        addRtcPlayerView(rtcVideoPlayer);
        rtcVideoPlayer.updateMediaStatus(isVideoOpen ? 1 : 0, isAudioOpen ? 1 : 0);
        updateViewSize(w, h);
    }


    /**
     * Fits the largest 4:3 box into w by h and centres it with a margin on the longer side. For
     * 460x320 the ratio 1.4375 exceeds 4/3, so height fills: y = 320, x = 426, left margin 17. For
     * 1080x1920 width fills: x = 1080, y = 810, top margin 555.
     */
    private void updateViewSize(int w, int h) {
        int Marginn = 0;
        int Margint = 0;
        int y = 0, x = 0;
        if (defalutScale > w * 1f / h * 1f) {
            x = w;
            y = (int) (x / defalutScale);
            Margint = (h - y) / 2;
        } else {
            y = h;
            x = (int) (y * defalutScale);
            Marginn = (w - x) / 2;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootGroup.getLayoutParams();
        // Without layout params the box is left unchanged and the list is not told the new size.
        if (layoutParams == null) return;
        layoutParams.width = x;
        layoutParams.height = y;

        layoutParams.topMargin = Margint;
        layoutParams.leftMargin = Marginn;
        rootGroup.setLayoutParams(layoutParams);
        // The list recomputes rects from the box size and answers through onResize.
        if (rtcUserDataList != null) rtcUserDataList.setBoxSize(x, y);
    }

    /**
     * Copies each render entry's rect onto its player and redraws it; runs from the list's
     * onResize after the rects change.
     */
    private void updateReSizeView() {

        List<RtcUserData> renderRtcUserDataList = rtcUserDataList.getRenderRtcUserDataList();
        printSize(renderRtcUserDataList);
        if (renderRtcUserDataList == null) return;
        for (int i = 0; i < renderRtcUserDataList.size(); i++) {
            RtcUserData rtcUserData = renderRtcUserDataList.get(i);
            MoreRtcVideoPlayer rtcVideoPlayer = rtcUserData.getRtcVideoPlayer();
            rtcVideoPlayer.setVideoViewSizeAndPos(rtcUserData.getRect().getX(), rtcUserData.getRect().getY(), rtcUserData.getRect().getW(), rtcUserData.getRect().getH());
            rtcVideoPlayer.updateView();
        }
    }

    /**
     * Logs the view size and, for each render entry, its rect and isTea/isLocal flags.
     */
    private void printSize(List<RtcUserData> renderRtcUserDataList) {
        String log = "rtc-log \n w = " + w + " h = " + h + " \n";
        for (int i = 0; i < renderRtcUserDataList.size(); i++) {
            RtcUserData rtcUserData = renderRtcUserDataList.get(i);
            log += rtcUserData.getRect().toString() + "\n\r";
            log += "isTea" + rtcUserData.isTea() + "\n\r";
            log += "isLocal" + rtcUserData.isLocal() + "\n\r";
        }
        KLog.d(log);

    }

    public void close(VideoEngine engine) {
        setBackgroundColor(Color.parseColor("#000000"));
    }

    /**
     * Checks attached players, not the list, so a user counts only while their player is a child
     * of rootGroup.
     */
    public boolean isExist(String userId) {
        if (userId == null) return false;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            MoreRtcVideoPlayer rtcVideoPlayer = (MoreRtcVideoPlayer) (rootGroup.getChildAt(i));
            if (userId.equals(rtcVideoPlayer.getUid())) return true;
        }

        return false;
    }

    /**
     * Records portrait mode and sets the camera rotation to 90 degrees when a controller is given;
     * setHorticalScreen does the same for landscape with 0.
     */
    public void setVerticalScreen(RTCMediaController mediaController) {
        isVerScreen = true;
        if (mediaController != null) mediaController.setCameraDegress(90);
    }

    public void setHorticalScreen(RTCMediaController mediaController) {
        isVerScreen = false;
        if (mediaController != null) mediaController.setCameraDegress(0);
    }
}
