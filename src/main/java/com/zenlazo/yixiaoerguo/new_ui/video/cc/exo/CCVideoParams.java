/*
 * Carries the playback settings of a PlayerConfig plus the CC user, video and room ids and the
 * viewer token needed to open a CC stream. ExoVideoManager.startPlay builds one per call from its
 * eleven arguments and sends it as the object of the message it hands to sendMessage. The fields
 * are public and are also reachable through plain getters and setters.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.exo;

import com.zenlazo.yixiaoerguo.media.player.model.PlayerConfig;

import java.io.File;
import java.util.Map;

public class CCVideoParams extends PlayerConfig {
    public String userId;
    public String videoId;
    public String roomId;
    /**
     * The empty default is always overwritten by the constructor, so passing null leaves the token
     * null rather than empty.
     */
    public String viewerToken = "";

    public CCVideoParams(
            String dataSource,
            Map<String, String> mapHeadData, boolean loop, float speed, boolean changeState,
            File cachePath, String overrideExtension, String userId, String videoId, String roomId, String viewerToken) {
        super(dataSource, mapHeadData, loop, speed, changeState, cachePath, overrideExtension);
        this.userId = userId;
        this.videoId = videoId;
        this.roomId = roomId;
        this.viewerToken = viewerToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getViewerToken() {
        return viewerToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setViewerToken(String viewerToken) {
        this.viewerToken = viewerToken;
    }
}
