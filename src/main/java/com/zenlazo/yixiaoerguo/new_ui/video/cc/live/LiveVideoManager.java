package com.zenlazo.yixiaoerguo.new_ui.video.cc.live;

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.BaseVideoManager;

/**
 * The play manager of a live room: one per room layout, unlike the record videos' shared
 * ExoVideoManager.
 */
public class LiveVideoManager extends BaseVideoManager {
    public LiveVideoManager() {
        init();
    }
}
