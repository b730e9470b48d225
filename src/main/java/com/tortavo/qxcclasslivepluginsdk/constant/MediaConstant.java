package com.tortavo.qxcclasslivepluginsdk.constant;

public class MediaConstant {
    /** Where a teacher's screen recording is pushed: the stream name follows it. */
    public static final String SCREEN_RECODE_ADDRESS = "rtmp://127.0.0.1/live/";
}
