// Stand-in for the video player library's screen-rotation helper, written from the app's calls:
// while enabled it turns the activity to landscape for fullscreen and back to portrait.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils2 {
    private final Activity activity;
    private boolean enable = true;

    public OrientationUtils2(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void resolveByClick() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void enterFullScreen() {
        resolveByClick();
    }

    public int backToPortrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 0;
    }

    public void release() {
        enable = false;
    }
}
