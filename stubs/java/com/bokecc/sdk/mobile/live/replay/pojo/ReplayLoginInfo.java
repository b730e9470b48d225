// Stand-in for the CC live-class SDK's ReplayLoginInfo, written from the app's calls: who watches
// which recorded class.
package com.bokecc.sdk.mobile.live.replay.pojo;

/**
 * Holds a replay login's ids and viewer fields; liveId, viewerName and viewerToken have setters
 * but no getters.
 */
public class ReplayLoginInfo {
    private String roomId;
    private String userId;
    private String liveId;
    private String recordId;
    private String viewerName;
    private String viewerToken;

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public void setViewerToken(String viewerToken) {
        this.viewerToken = viewerToken;
    }
}
