/*
 * Single callback reporting a play-mode click, with isOnlyAudio as its flag.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset;

public interface OnLivePlayModelSetListener {
    void onPlayModeClick(boolean isOnlyAudio);
}
