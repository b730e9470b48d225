package com.tortavo.xyandroidplayskd.bean;

/**
 * One marked event of a recording: its time in the recording (seconds), id and type.
 */
public class QXCPlaybackEventParams {
    private int time;
    private String eventId;
    private String eventType;

    public QXCPlaybackEventParams(int time, String eventId, String eventType) {
        this.time = time;
        this.eventId = eventId;
        this.eventType = eventType;
    }

    public int getTime() {
        return time;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }
}
