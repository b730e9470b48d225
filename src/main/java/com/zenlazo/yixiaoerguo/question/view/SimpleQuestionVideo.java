/*
 * Video player view that subclasses StandardGSYVideoPlayer without changing its behaviour. Each
 * constructor forwards its arguments to the matching superclass constructor, and the fullscreen
 * override only delegates.
 */
package com.zenlazo.yixiaoerguo.question.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.StandardGSYVideoPlayer;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYBaseVideoPlayer;

public class SimpleQuestionVideo extends StandardGSYVideoPlayer {



    public SimpleQuestionVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SimpleQuestionVideo(Context context) {
        super(context);
    }

    public SimpleQuestionVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns whatever player the superclass creates for fullscreen, passing all three flags
     * through unchanged.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean fullFlag, boolean transitionFull) {
        return super.startWindowFullscreen(context, fullFlag, transitionFull);
    }
}
