/*
 * A course-detail video view built on StandardGSYVideoPlayer that plugs its own parts into the
 * base player's hooks: its layout, its full-screen and small-window view ids, and its play-button
 * images. Releasing videos, the Wi-Fi check and the play manager all go to the shared VideoManager
 * singleton. Each constructor passes its arguments to the base class unchanged.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.VideoManager;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.StandardGSYVideoPlayer;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.PlayManager;

public class CourseDetailGsyVideoPlayer extends StandardGSYVideoPlayer {


    public CourseDetailGsyVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CourseDetailGsyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseDetailGsyVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_normal;
    }


    @Override
    protected void releaseVideoResources() {
        VideoManager.releaseAllVideos();
    }


    @Override
    protected boolean isNetworkWifi(Context context) {
        return VideoManager.isNetworkWifi(context);
    }


    @Override
    protected int getFullId() {
        return R.id.ad_full_id;
    }

    @Override
    protected int getSmallId() {
        return R.id.ad_small_id;
    }

    @Override
    protected void updatePlayButtonImage() {
        // Only an ImageView start button gets a new image; a start button of any other view type
        // is left unchanged.
        if (startButton instanceof ImageView) {
            ImageView imageView = (ImageView) startButton;
            // State 2 shows the pause selector. State 7 and every other state show the play
            // selector, so the 7 branch and the final else give the same result.
            if (currentState == 2) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (currentState == 7) {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }
        }
    }


    @Override
    public PlayManager getGSYVideoManager() {
        // Each call initializes the shared VideoManager again with the application context before
        // returning it. The singleton therefore gets the application context, not this view's
        // context.
        VideoManager.instance().initContext(getContext().getApplicationContext());
        return VideoManager.instance();
    }
}
