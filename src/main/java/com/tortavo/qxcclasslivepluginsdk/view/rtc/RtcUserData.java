/*
 * Holds one video tile's user id, media and role flags, the player that shows it, and the rect the
 * list computes for it. Placeholder entries from getDefault fill empty tile slots.
 */
package com.tortavo.qxcclasslivepluginsdk.view.rtc;

import com.tortavo.classmedialib.MoreRtcVideoPlayer;

public class RtcUserData {

    /**
     * Position and size of the tile, zero until a layout assigns it.
     */
    private Rect rect = new Rect(0, 0, 0, 0);
    private MoreRtcVideoPlayer rtcVideoPlayer;

    public void setRtcVideoPlayer(MoreRtcVideoPlayer rtcVideoPlayer) {
        this.rtcVideoPlayer = rtcVideoPlayer;
    }

    private String id;
    private boolean isVideo;
    private boolean isAudio;
    private boolean isTea;
    private boolean isLocal;

    public void setRect(int x, int y, int w, int h) {
        if (rect == null) rect = new Rect(x, y, w, h);
        rect.setRect(x, y, w, h);
    }

    public RtcUserData(String id, boolean isVideo, boolean isAudio, boolean isTea, boolean isLocal) {
        this.id = id;
        this.isVideo = isVideo;
        this.isAudio = isAudio;
        this.isTea = isTea;
        this.isLocal = isLocal;
    }

    public String getId() {
        return id;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isEmpty() {
        return "".equals(id);
    }

    public Rect getRect() {
        return rect;
    }

    public boolean isTea() {
        return isTea;
    }

    /**
     * Placeholder entry with every flag false; RtcUserDataList recognises it by the defalutrtc- id
     * prefix and reports it for removal on the next sync.
     */
    public static RtcUserData getDefault() {
        return new RtcUserData("defalutrtc-" + System.currentTimeMillis(), false, false, false, false);
    }

    public MoreRtcVideoPlayer getRtcVideoPlayer() {
        return rtcVideoPlayer;
    }
}
