/*
 * Wraps a `LivingVideoPlayer` in a layout that shows a background cover until the first frame
 * renders, and a name label that falls back to a status text. `setLivePlayerInfo` picks the size
 * for the media type: full screen with the video's aspect ratio kept and drag disabled, or a small
 * draggable, scalable window with the info bar shown. Player events go to
 * `OnLivePlayerViewListener`, and a loading overlay opened by `play` for some types is closed by
 * `onPrepared` or `stop`. Buffer and frame queries return 0 while the player is not bound.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortavo.classcommonlib.ui.LoadingUtils;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.DragUtils;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.StuBigLiveRotateMainActivity;
import com.tortavo.xyandroidplayskd.inter.listener.OnLivingVideoPlayerListener;
import com.tortavo.xyandroidplayskd.player.LivingVideoPlayer;

public class LivePlayerView extends BaseRelativeLayout {

    private LivingVideoPlayer liveVideoPlayer;
    private DragUtils dragUtils;
    private Handler handler = new Handler(Looper.myLooper());
    private boolean isStuckTime = true;
    private RelativeLayout toolView;
    private TextView nameTv;
    /**
     * The 320x240 defaults stand in whenever `setLivePlayerInfo` receives a zero dimension, so the
     * aspect-ratio division never divides by zero.
     */
    private int videoW=320;
    private int videoH=240;
    private int type = StuBigLiveRotateMainActivity.MEDIA_TYPE_NONE;
    private FrameLayout mainVideoBg;
    /**
     * A value of 0 makes a null name show the "teacher has not entered the classroom" text; any
     * other value shows the "live has ended" text.
     */
    private int liveStatus = 0;
    private String teaName = null;
    public LivePlayerView(@NonNull Context context) {
        super(context);
    }

    public LivePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.view_liveplayer;
    }

    @Override
    protected void initView() {
        liveVideoPlayer = bindViewId(R.id.main_video_player);
        nameTv = bindViewId(R.id.username_tv);
        mainVideoBg = bindViewId(R.id.video_main_bg);
        mainVideoBg.setVisibility(View.VISIBLE);
        toolView = bindViewId(R.id.info_rl);
        // The listener field is called directly from these callbacks and from the drag click, so
        // it must be set before playback starts or the view is tapped.
        liveVideoPlayer.setOnLivingVideoPlayerListener(new OnLivingVideoPlayerListener() {


            @Override
            public void onError(int errType, int errCode) {
                onLivePlayerViewListener.onError(errType,errCode);
                // After an error is reported, the player is restarted with the argument-free
                // `start()`.
                liveVideoPlayer.start();
            }

            @Override
            public void onFirstRender() {
                // The cover stays visible from each `play` or `stop` call until a frame is
                // actually drawn.
                mainVideoBg.setVisibility(View.GONE);
            }

            @Override
            public void onPrepared() {
                onLivePlayerViewListener.onSuccess();
                LoadingUtils.close();
            }

            @Override
            public void onStuck(boolean startStuck) {
                if (startStuck){
                    if (isStuckTime){
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

        });
        dragUtils = new DragUtils(this);
        dragUtils.setScaleEnable(true);
        dragUtils.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLivePlayerViewListener.onClick();
            }
        });
        // Starts with no name, so the label shows the status text for the current `liveStatus`.
        setName(null);
    }
    /**
     * The stored name is re-applied so that a null name's placeholder text follows the new status.
     */
    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
        this.setName(teaName);
    }
    public void setName(String name) {
        teaName =name;
        if (name==null){
            if (liveStatus==0){
                nameTv.setText("老师未进入教室");
            }else {
                nameTv.setText("直播已结束");
            }
        }else {
            nameTv.setText(name);
        }
    }


    /**
     * Ratios are compared as width over height. For example, a 1280x720 video (about 1.778) on a
     * 1080x2340 screen (about 0.462) takes the else branch: width 1080, height 607, top margin
     * 866. A 720x1280 video (0.5625) on a 2340x1080 screen takes the first branch: height 1080,
     * width 607, right margin 866. The cast requires the parent to be a `RelativeLayout` with
     * layout params already set.
     */
    public void setLivePlayerInfo(int type,int videoW,int videoH){
        this.type = type;
        this.videoW = videoW==0?320:videoW;
        this.videoH = videoH==0?240:videoH;
        double rate = this.videoW*1.0/(this.videoH*1.0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        if (type == StuBigLiveRotateMainActivity.MEDIA_TYPE_SHAREDESK
                ||type == StuBigLiveRotateMainActivity.MEDIA_TYPE_BIGCAMERA
                ||type == StuBigLiveRotateMainActivity.MEDIA_TYPE_VERSCREENLIVE){
            toolView.setVisibility(INVISIBLE);
            dragUtils.setEnable(false);
            int screenHeight = DensityUtil.getScreenHeight(getContext());
            int screenWidth = DensityUtil.getScreenWidth(getContext());
            double screenRate = screenWidth*1.0/(screenHeight*1.0);
            if (rate<screenRate){
                params.height=screenHeight;
                params.width=(int)(screenHeight*rate);
                params.topMargin=0;
                params.rightMargin = (screenWidth-params.width)/2;
            }else {
                params.width=screenWidth;
                params.height=(int) (screenWidth/rate);
                params.topMargin=(screenHeight - params.height)/2;
                params.rightMargin = 0;
            }
        }else {
            // Any other type becomes a 120x90 dp window placed 60 dp from the top and 80 dp from
            // the right, with dragging enabled.
            toolView.setVisibility(VISIBLE);
            dragUtils.setEnable(true);
            params.height = DensityUtil.dp2px(getContext(),90);
            params.width = DensityUtil.dp2px(getContext(),120);
            params.topMargin = DensityUtil.dp2px(getContext(),60);
            params.rightMargin = DensityUtil.dp2px(getContext(),80);
        }
        this.setLayoutParams(params);
    }

    /**
     * Always restarts playback, even for the same URL, and shows the cover again. The loading
     * overlay is shown only for share-desk and big-camera types, and `onPrepared` or `stop` closes
     * it.
     */
    public void play(String url){
        mainVideoBg.setVisibility(View.VISIBLE);
        liveVideoPlayer.start(url);
        liveVideoPlayer.setSpeed(1f);
        if (type == StuBigLiveRotateMainActivity.MEDIA_TYPE_SHAREDESK
                ||type == StuBigLiveRotateMainActivity.MEDIA_TYPE_BIGCAMERA){
            LoadingUtils.show(this.getContext());
        }
    }
    /**
     * Unlike the one-argument overload, this skips the call entirely when the player already has
     * this URL, so repeated calls do not interrupt a running stream; `isTIme` is passed to the
     * player unchanged.
     */
    public void play(String url,boolean isTIme){
        if (liveVideoPlayer.isSameUrl(url)){
            return;
        }
        mainVideoBg.setVisibility(View.VISIBLE);
        liveVideoPlayer.start(url,isTIme);
        liveVideoPlayer.setSpeed(1f);
        if (type == StuBigLiveRotateMainActivity.MEDIA_TYPE_SHAREDESK
                ||type == StuBigLiveRotateMainActivity.MEDIA_TYPE_BIGCAMERA){
            LoadingUtils.show(this.getContext());
        }
    }
    public void setSpeed(float speed){
        if (liveVideoPlayer!=null)
            liveVideoPlayer.setSpeed(speed);
    }
    /**
     * Shows the cover again and closes any loading overlay left open by `play`.
     */
    public void stop(){
        liveVideoPlayer.stop();
        mainVideoBg.setVisibility(View.VISIBLE);
        LoadingUtils.close();
    }
    /**
     * Returns 0 before `initView` has bound the player, and the buffer getters below use the same
     * guard.
     */
    public long getFrameTs(){
        if (liveVideoPlayer==null)
            return 0;
        return liveVideoPlayer.getFrameTs();
    }
    public void setEnableDrag(boolean enble){
        dragUtils.setEnable(enble);
    }
    /**
     * Uses `GONE`, while `setLivePlayerInfo` hides the bar with `INVISIBLE`, which keeps its space
     * in the layout.
     */
    public void setShowInfo(boolean show){
        toolView.setVisibility(show?VISIBLE:GONE);
    }
    private OnLivePlayerViewListener onLivePlayerViewListener;
    public void setOnLivePlayerViewListener(OnLivePlayerViewListener onLivePlayerViewListener){
        this.onLivePlayerViewListener=onLivePlayerViewListener;
    }
    public interface OnLivePlayerViewListener{
       void onClick();
       void onSuccess();
       void onError(int errType,int errCode);
       void onHasVideo(boolean hasVideo);
    }

    @Override
    protected void initData() {

    }
    public void setFitScreen(boolean isFitScreen){
    }
    public long getVideoCachedBytes(){
        if (liveVideoPlayer==null){
            return 0;
        }
        return  liveVideoPlayer.getVideoCachedBytes();
    }
    public long getVideoCachedPackets(){
        if (liveVideoPlayer==null){
            return 0;
        }
        return  liveVideoPlayer.getVideoCachedPackets();
    }
    public long getVideoBufferDuration(){
        if (liveVideoPlayer==null){
            return 0;
        }
        return  liveVideoPlayer.getVideoBufferDuration();
    }
    public long getAudioCachedBytes(){
        if (liveVideoPlayer==null){
            return 0;
        }
        return  liveVideoPlayer.getAudioCachedBytes();
    }
    public long getAudioCachedPackets(){
        if (liveVideoPlayer==null){
            return 0;
        }
        return  liveVideoPlayer.getAudioCachedPackets();
    }
    public long getAudioBufferDuration(){
        if (liveVideoPlayer==null){
            return 0;
        }
        return  liveVideoPlayer.getAudioBufferDuration();
    }


    /**
     * Changes only the stored type, which affects whether the next `play` shows the loading
     * overlay; the size is not recalculated until `setLivePlayerInfo` runs.
     */
    public void setMediaType(int mediaType) {
        type = mediaType;
    }
}
