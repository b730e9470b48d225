package com.tortavo.qxcclasslivepluginsdk.mutiscreen.event;

/**
 * The host of the shared screen left the room.
 */
public class SourceHostUserOutNotifyEvent {

    private long userId;

    public SourceHostUserOutNotifyEvent(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
