/*
 * Callbacks for speaking in a live room: entering, permission changes, disconnecting and errors.
 */
package com.bokecc.livemodule.live.room;

public interface RtcListener {

    void onEnterSpeak(String userId);

    void onAllowSpeakStatus(boolean isAllowSpeak);

    void onDisconnectSpeak();

    void onSpeakError(Exception e);
}
