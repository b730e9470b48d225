/*
 * Tracks the users in the call and decides where each one's video tile goes inside a box whose
 * size the view supplies. Every add or remove rebuilds a five-slot render list from the first five
 * users plus placeholder players. It then notifies the listener to refresh its views and resizes.
 * Layout picks one of three arrangements by user count and by whether the local user has video,
 * writes the rects into each entry, and fires onResize so the view applies them. No rects are
 * computed until setBoxSize supplies a nonzero size.
 */
package com.tortavo.qxcclasslivepluginsdk.view.rtc;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classmedialib.MoreRtcVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class RtcUserDataList {

    /**
     * All registered users in insertion order, one entry per id.
     */
    private List<RtcUserData> rtcUserDataList = new ArrayList<>();
    /**
     * What is drawn: five entries after each sync, real users first and placeholders after; empty
     * after release.
     */
    private List<RtcUserData> renderRtcUserDataList = new ArrayList<>();
    private int boxW = 0, boxH = 0;
    /**
     * Pixels between bottom-row tiles.
     */
    private int gap = 2;
    /**
     * Share of the box height given to the isTea tile in the multi-user layout; the bottom row
     * gets the rest.
     */
    private float hScale = 3.0f / 4.0f;

    private Context context;

    /**
     * Null or already-known ids are ignored, so no callback or sync happens for them.
     */
    public void add(String userId, boolean isVideo, boolean isAudio, boolean isTea, boolean isLocal, MoreRtcVideoPlayer rtcVideoPlayer) {
        if (userId == null) return;
        if (isExistById(userId)) return;
        RtcUserData rtcUserData = new RtcUserData(userId, isVideo, isAudio, isTea, isLocal);
        rtcUserData.setRtcVideoPlayer(rtcVideoPlayer);
        rtcUserDataList.add(rtcUserData);
        if (onRtcUserDataListListener != null) {
            onRtcUserDataListListener.onAdd(rtcVideoPlayer);
        }
        syncUserRtcDatas();
    }

    /**
     * Order matters. Old placeholders are reported through onDelDefault before the render list is
     * cleared, and new ones through onAddDefault. onRefreshView runs before reSize, so the view
     * holds the current players when rects are applied. With two users, the render list becomes
     * those two followed by three fresh placeholders.
     */
    private void syncUserRtcDatas() {
        List<MoreRtcVideoPlayer> delList = new ArrayList<>();
        for (int i = 0; i < renderRtcUserDataList.size(); i++) {
            RtcUserData rtcUserData = renderRtcUserDataList.get(i);
            if (rtcUserData.getId().startsWith("defalutrtc-")) {
                delList.add(rtcUserData.getRtcVideoPlayer());
            }
        }
        if (onRtcUserDataListListener != null) {
            onRtcUserDataListListener.onDelDefault(delList);
        }
        delList.clear();
        renderRtcUserDataList.clear();
        for (int i = 0; i < 5; i++) {
            if (i < rtcUserDataList.size()) {
                renderRtcUserDataList.add(rtcUserDataList.get(i));
            } else {
                RtcUserData aDefault = RtcUserData.getDefault();
                MoreRtcVideoPlayer videoPlayer = new MoreRtcVideoPlayer(context);
                videoPlayer.updateMediaStatus(0, 0);
                videoPlayer.setUid(aDefault.getId());
                aDefault.setRtcVideoPlayer(videoPlayer);
                renderRtcUserDataList.add(aDefault);
                delList.add(videoPlayer);
            }
        }
        if (onRtcUserDataListListener != null) {
            onRtcUserDataListListener.onAddDefault(delList);
        }
        if (onRtcUserDataListListener != null) {
            onRtcUserDataListListener.onRefreshView();
        }
        reSize();
    }

    public RtcUserData getRtcUserData(String userId) {
        if (userId == null) return null;
        for (int i = 0; i < rtcUserDataList.size(); i++) {
            RtcUserData rtcUserData = rtcUserDataList.get(i);
            if (userId.equals(rtcUserData.getId())) return rtcUserData;
        }
        return null;
    }

    private OnRtcUserDataListListener onRtcUserDataListListener;

    /**
     * Each entry with a matching id is removed and reported with onDel; a resync follows even when
     * nothing matched.
     */
    public void remove(String userId) {
        if (userId == null) return;
        for (int i = 0; i < rtcUserDataList.size(); i++) {
            RtcUserData rtcUserData = rtcUserDataList.get(i);
            if (userId.equals(rtcUserData.getId())) {
                rtcUserDataList.remove(rtcUserData);
                if (onRtcUserDataListListener != null) {
                    onRtcUserDataListListener.onDel(rtcUserData.getRtcVideoPlayer());
                }
            }
        }
        syncUserRtcDatas();

    }


    public RtcUserDataList(Context context) {
        this.context = context;
    }

    public int getCount() {
        return rtcUserDataList.size();
    }

    public boolean isExistById(String userId) {
        if (userId == null) return false;
        for (int i = 0; i < rtcUserDataList.size(); i++) {
            RtcUserData rtcUserData = rtcUserDataList.get(i);
            if (userId.equals(rtcUserData.getId())) return true;
        }
        return false;
    }

    /**
     * Searches the render list, so only users among the first five can be found; returns the first
     * isTea entry.
     */
    public RtcUserData getTeacher() {

        for (int i = 0; i < renderRtcUserDataList.size(); i++) {
            RtcUserData rtcUserData = renderRtcUserDataList.get(i);
            if (rtcUserData.isTea()) return rtcUserData;
        }

        return null;
    }

    public RtcUserData getLocal() {

        for (int i = 0; i < renderRtcUserDataList.size(); i++) {
            RtcUserData rtcUserData = renderRtcUserDataList.get(i);
            if (rtcUserData.isLocal()) return rtcUserData;
        }

        return null;
    }

    /**
     * False when no local entry is in the render list.
     */
    public boolean isLocalVideo() {
        RtcUserData local = getLocal();
        if (local != null) return local.isVideo();
        return false;
    }

    /**
     * Stores the box size from the view and lays the tiles out again.
     */
    public void setBoxSize(int w, int h) {
        this.boxH = h;
        this.boxW = w;
        reSize();
    }

    private float boxScale = 4f / 3f;
    /**
     * Width-to-height ratio used for every tile.
     */
    private float scale = 4f / 3f;


    /**
     * A zero box dimension skips both layout and onResize. With up to two users, tiles show side
     * by side when the local entry has video; otherwise only the isTea tile shows. Three or more
     * users use the top-and-bottom-row layout.
     */
    public void reSize() {
        if (boxW == 0 || boxH == 0) return;
        if (rtcUserDataList.size() <= 2) {
            if (isLocalVideo())
                reSizeOne2One();
            else
                reSizeShowTea();
        } else {
            reSizeMore();
        }
        if (onRtcUserDataListListener != null) {
            onRtcUserDataListListener.onResize();
        }
    }

    /**
     * The isTea tile sits centred at the top. The local tile takes the first bottom slot, and the
     * remaining entries, placeholders included, follow left to right and are made visible.
     */
    public void reSizeMore() {
        RtcUserData tea = getTeacher();
        if (tea != null) {
            updateTeacher(tea);
        }
        int index = 0;
        RtcUserData local = getLocal();
        if (local != null) {
            FrameLayout rtcVideoPlayer = local.getRtcVideoPlayer();
            rtcVideoPlayer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rtcVideoPlayer, View.VISIBLE);
            updateBottomVideo(local, index);
            index++;
        }
        for (int i = 0; i < renderRtcUserDataList.size(); i++) {
            RtcUserData rtcUserData = renderRtcUserDataList.get(i);
            if (rtcUserData.isTea() || rtcUserData.isLocal()) continue;
            FrameLayout rtcVideoPlayer = rtcUserData.getRtcVideoPlayer();
            rtcVideoPlayer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rtcVideoPlayer, View.VISIBLE);
            updateBottomVideo(rtcUserData, index);
            index++;
        }
    }

    /**
     * Gives the isTea and local entries half the box width each at 4:3, vertically centred, with
     * isTea on the left when present; every other entry is hidden and zeroed. For a 1080-wide box
     * each tile is 540 wide and the second starts at x = 540.
     */
    public void reSizeOne2One() {
        int index = 0;
        RtcUserData tea = getTeacher();
        if (tea != null) {
            int w = boxW / 2;
            int h = (int) (w / scale);
            tea.setRect(index * w, (boxH - h) / 2, w, h);
            index++;
        }
        RtcUserData local = getLocal();
        if (local != null) {
            int w = boxW / 2;
            int h = (int) (w / scale);
            local.setRect(index * w, (boxH - h) / 2, w, h);
            index++;
        }

        for (int i = 0; i < renderRtcUserDataList.size(); i++) {
            RtcUserData rtcUserData = renderRtcUserDataList.get(i);
            if (rtcUserData.isTea() || rtcUserData.isLocal()) continue;
            FrameLayout rtcVideoPlayer = rtcUserData.getRtcVideoPlayer();
            rtcVideoPlayer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rtcVideoPlayer, View.GONE);
            rtcUserData.setRect(0, 0, 0, 0);
        }
    }

    /**
     * Shows only the isTea tile, at full box width and 4:3, vertically centred; all other entries,
     * local included, are hidden with a zero rect.
     */
    public void reSizeShowTea() {
        RtcUserData tea = getTeacher();
        if (tea != null) {
            int index = 0;
            int w = boxW;
            int h = (int) (w / scale);
            tea.setRect(index * w, (boxH - h) / 2, w, h);
            index++;
        }
        for (int i = 0; i < renderRtcUserDataList.size(); i++) {
            RtcUserData rtcUserData = renderRtcUserDataList.get(i);
            if (rtcUserData.isTea()) continue;
            FrameLayout rtcVideoPlayer = rtcUserData.getRtcVideoPlayer();
            rtcVideoPlayer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rtcVideoPlayer, View.GONE);
            rtcUserData.setRect(0, 0, 0, 0);
        }
    }

    /**
     * Bottom-row slot: height is the remaining quarter of the box minus the gap, width is 4:3 of
     * that, and slots are spaced by gap. For an 810-high box h = 200, w = 266, y = 609, and slot 1
     * starts at x = 268.
     */
    private void updateBottomVideo(RtcUserData rtcUserData, int index) {
        int h = (int) (boxH * (1 - hScale) - gap);
        int w = (int) (h * scale);
        rtcUserData.setRect(index * w + gap * index, boxH - h - gap / 2, w, h);
    }

    /**
     * Top tile three quarters of the box high and centred horizontally; for a 1080x810 box h =
     * 607, width 809, x = 135.
     */
    private void updateTeacher(RtcUserData rtcUserData) {
        int h = (int) (boxH * hScale);
        int ww = (int) (h * scale);
        rtcUserData.setRect((int) ((boxW - ww) / 2d), 0, ww, h);
    }

    public List<RtcUserData> getRenderRtcUserDataList() {
        return renderRtcUserDataList;
    }

    /**
     * No callbacks fire here; clearing the shown players is left to the caller.
     */
    public void release() {
        rtcUserDataList.clear();
        renderRtcUserDataList.clear();
    }

    public void setOnRtcUserDataListListener(OnRtcUserDataListListener onRtcUserDataListListener) {
        this.onRtcUserDataListListener = onRtcUserDataListListener;
    }

    /**
     * Events from the list: single adds and removes, placeholder batches replaced during a sync, a
     * request to rebuild the shown players, and a notice that the rects changed.
     */
    public interface OnRtcUserDataListListener {
        void onAdd(MoreRtcVideoPlayer rtcVideoPlayer);

        void onDel(MoreRtcVideoPlayer rtcVideoPlayer);

        void onAddDefault(List<MoreRtcVideoPlayer> rtcVideoPlayerList);

        void onDelDefault(List<MoreRtcVideoPlayer> rtcVideoPlayerList);

        void onRefreshView();

        void onResize();
    }
}
