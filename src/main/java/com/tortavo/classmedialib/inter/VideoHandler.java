package com.tortavo.classmedialib.inter;

/**
 * What a VideoEngine reports: the media server connection, each user's media and users coming
 * and going in the channel.
 */
public interface VideoHandler {
    void onConnectSuccess();

    void onConnectError(int code, String msg);

    void onMediaSuccess(String userId);

    void onMediaFailure(String userId);

    void onUserOnLine(String userId);

    void onUserOffline(String userId, int reason);
}
