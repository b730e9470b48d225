/*
 * Delivers one play mode result with its video and isBlackDate flags.
 */
package com.tortavo.classcommonlib.utils.playmode;

public interface OnPlayModeListener {
    void onResult(int playMode, boolean isVideo, boolean isBlackDate);
}
