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
    private long seekOnStart;
    private boolean cacheWithPlay;
    private boolean needShowWifiTip;
    private boolean thumbPlay;
    private int dismissControlTime;
    private boolean startAfterPrepared;
    private float seekRatio;
    private boolean looping;
    private boolean releaseWhenLossAudio;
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

    public VideoOptionBuilder setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
        return this;
    }

    public VideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public VideoOptionBuilder setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
        return this;
    }

    public VideoOptionBuilder setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
        return this;
    }

    public VideoOptionBuilder setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
        return this;
    }

    public VideoOptionBuilder setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
        return this;
    }

    public VideoOptionBuilder setSeekRatio(float seekRatio) {
        this.seekRatio = seekRatio;
        return this;
    }

    public VideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public VideoOptionBuilder setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
        return this;
    }

    /**
     * Only the touch flag, the lock-full flag and the callback reach the player in this stub;
     * every other option set above is kept but never applied, unlike the library's builder, whose
     * build hands its options to the player.
     */
    public void build(GSYBaseVideoPlayer player) {
        player.setIsTouchWiget(touchWiget);
        player.setNeedLockFull(needLockFull);
        player.setVideoAllCallBack(callback);
    }
}
