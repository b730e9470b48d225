package com.tortavo.qxcclasslivepluginsdk.controller;

/**
 * What RTCMediaController reports from the media engine, and the local camera and microphone
 * states it opens the local media with (1 open, any other value closed).
 */
public interface OnRTCMediaControllerListener {
    void onConnected();

    void onMediaSuccess(String userId);

    void onMediaFaiure(String userId);

    void onConnectError(int code, String msg);

    int getVideoStatus();

    int getAudioStatus();
}
