package com.tortavo.classcommonlib.GloadData;

/**
 * What a live class or playback tells the app: a code of LiveCallbackType and its data.
 */
public interface LiveCallback {
    void callback(int type, LiveCallbackData data);
}
