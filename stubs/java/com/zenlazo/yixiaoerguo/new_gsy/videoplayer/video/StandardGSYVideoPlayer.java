// Stand-in for the video player library's standard player view, written from the app's calls: the
// library's normal layout (video_layout_normal) over GSYVideoPlayer.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_normal;
    }
}
