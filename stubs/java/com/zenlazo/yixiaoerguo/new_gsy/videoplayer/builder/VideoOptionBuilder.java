// Stand-in for the video player library's option builder, written from the app's calls: the
// options are kept and handed to the player view by build().
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.builder;

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener.VideoPlayListener;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYBaseVideoPlayer;

public class VideoOptionBuilder {
    private boolean touchWiget = true;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean showFullAnimation = true;
    private boolean needLockFull;
    private boolean autoFullWithSize;
    private VideoPlayListener callback;

    public VideoOptionBuilder setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
        return this;
    }

    public VideoOptionBuilder setIsTouchWidget(boolean touchWidget) {
        return setIsTouchWiget(touchWidget);
    }

    public VideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public VideoOptionBuilder setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public VideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public VideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public VideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
        return this;
    }

    public VideoOptionBuilder setVideoAllCallBack(VideoPlayListener callback) {
        this.callback = callback;
        return this;
    }

    public void build(GSYBaseVideoPlayer player) {
        player.setIsTouchWiget(touchWiget);
        player.setNeedLockFull(needLockFull);
        player.setVideoAllCallBack(callback);
    }
}
