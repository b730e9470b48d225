package com.tortavo.xyandroidplayskd.controller.listener;

import com.tortavo.xyandroidplayskd.bean.PlayBackLineBean;

public interface OnSwitchLineListener {
    /** A play line was picked from the list. */
    void lineSelectedClick(PlayBackLineBean bean);

    /** Playing failed on the current line, so another line should be tried. */
    void onPlayErrorToSwitch();
}
