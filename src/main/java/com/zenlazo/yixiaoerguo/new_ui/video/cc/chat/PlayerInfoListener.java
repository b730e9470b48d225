package com.zenlazo.yixiaoerguo.new_ui.video.cc.chat;

import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo;

import java.util.List;

/**
 * Hears the live room's lines: how many there are and which one plays.
 */
public interface PlayerInfoListener {

    void onLineCountChanged(int oldCount, int newCount);

    /**
     * curLine is the index in list of the line that plays.
     */
    void onLineListChanged(List<LiveLineInfo> list, int curLine);
}
