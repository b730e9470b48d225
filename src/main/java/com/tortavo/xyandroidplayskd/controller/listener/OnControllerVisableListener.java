package com.tortavo.xyandroidplayskd.controller.listener;

public interface OnControllerVisableListener {
    /** Whether the top and bottom bars may show now. */
    boolean isNeedVisable();

    void onVisable(boolean isVisable);
}
