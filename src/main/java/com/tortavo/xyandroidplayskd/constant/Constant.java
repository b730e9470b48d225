package com.tortavo.xyandroidplayskd.constant;

/**
 * Media kinds of a recorded class (the values the room messages carry in "mediaType") and the
 * position a player reports before any clip is ready.
 */
public class Constant {
    public static final int MEDIA_TYPE_NONE = -1;
    public static final int MEDIA_TYPE_AUDIO = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int MEDIA_TYPE_SHAREDESK = 3;
    public static final int MEDIA_TYPE_BIGCAMERA = 4;

    public static final int NO_READY = -1;
}
