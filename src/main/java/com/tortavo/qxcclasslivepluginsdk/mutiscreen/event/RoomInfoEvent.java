package com.tortavo.qxcclasslivepluginsdk.mutiscreen.event;

/**
 * The room's title, description and cover, as the room connection reports them.
 */
public class RoomInfoEvent {

    private String title;
    private String description;
    private String coverUrl;

    public RoomInfoEvent(String title, String description, String coverUrl) {
        this.title = title;
        this.description = description;
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return title;
    }
}
