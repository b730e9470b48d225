package com.tortavo.xyandroidplayskd.inter;

import com.tortavo.xyandroidplayskd.bean.QXCPlaybackEventParams;

public interface OnQXCPlaybackEventListener {
    /** A marked event of the recording was reached. */
    void onPlaybackEventNotify(QXCPlaybackEventParams params);
}
