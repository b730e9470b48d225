package com.tortavo.qxcclasslivepluginsdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.barragemodule.view.BarrageView;
import com.tortavo.classcommonlib.chooseoption.QuestionMutilView;
import com.tortavo.classcommonlib.chooseoption.QuestionView;
import com.tortavo.classcommonlib.gifanim.GifAnimMainView;
import com.tortavo.classcommonlib.interview.StuBigLivePresenterView;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.report.ReportData;
import com.tortavo.classcommonlib.toptip.TopTipView;
import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout;
import com.tortavo.classcommonlib.ui.sharebtn.ShareBtn;
import com.tortavo.classcommonlib.utils.speed.OnDelayLinstener;
import com.tortavo.classcommonlib.utils.speed.SpeedManager;
import com.tortavo.classcommonlib.utils.statusbar.StatusBarUtil;
import com.tortavo.classcommonlib.utils.timer.BaseTimerTask;
import com.tortavo.qxcclasslivepluginsdk.controller.RTCMediaController;
import com.tortavo.qxcclasslivepluginsdk.fragment.ChatFragmant;
import com.tortavo.qxcclasslivepluginsdk.inter.RankingUpdateListener;
import com.tortavo.qxcclasslivepluginsdk.utils.OrientationUtils;
import com.tortavo.qxcclasslivepluginsdk.utils.StreamUtils;
import com.tortavo.qxcclasslivepluginsdk.utils.ToolUtils;
import com.tortavo.qxcclasslivepluginsdk.view.AudioLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.BottomBarView;
import com.tortavo.qxcclasslivepluginsdk.view.MicLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.OnlyAudioLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.QXCWhiteBoardView;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;
import com.tortavo.qxcclasslivepluginsdk.view.fudai.FudaiView;
import com.tortavo.qxcclasslivepluginsdk.view.line.SwitchLineView;
import com.tortavo.qxcclasslivepluginsdk.view.liveplayer.LivePlayerView;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.LiveSetDialogHelper;
import com.tortavo.qxcclasslivepluginsdk.view.rtc.BigClassRTCVideosView;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaView;

import java.util.Timer;

import pub.devrel.easypermissions.EasyPermissions;

public class StuBigLiveRotateMainActivity extends AppCompatActivity implements ChatFragmant.OnChatFragmentListener,
        EasyPermissions.PermissionCallbacks, StuBigLivePresenterView, RankingUpdateListener {

    public static int MEDIA_TYPE_NONE = -1;
    public static int MEDIA_TYPE_AUDIO = 1;
    public static int MEDIA_TYPE_VIDEO = 2;
    public static int MEDIA_TYPE_SHAREDESK = 3;
    public static int MEDIA_TYPE_BIGCAMERA = 4;
    public static int MEDIA_TYPE_VERSCREENLIVE = 6;  //竖屏直播
    private ChatFragmant chatFragmant;
    private DragRelativeLayout dragGroup;
    private QXCWhiteBoardView whiteBoardView;
    private TopBarView topBarView;
    private TopTipView topTipView;
    private AudioLiveView audioLiveView;
    private BarrageView barrageView;
    private OnlyAudioLiveView onlyAudioLiveView;
    private LivePlayerView videoPlayer;
    private ViewGroup topViewGroup;
    private QuestionView questionView;
    private QuestionMutilView questionMutilView;
    private RelativeLayout fullScreenLayout;
    private ViewGroup bottomBarContainerView;
    private BottomBarView bottomBarView;
    private boolean isVertical;
    private ShareBtn shareBtn;
    private GifAnimMainView gifAnimMainView;
    private boolean showVertical;
    private MicLiveView micLiveView;
    private BigClassRTCVideosView bigClassRTCVideosView;
    private FudaiView fudaiView;
    private String userMediaName;
    private PlayMediaView playMediaView;
    private RelativeLayout componentLayout;
    private SwitchLineView switchLineView;
    private String userInName;
    private int mediaType;
    private LiveSetDialogHelper liveSetDialogHelper;
    private int layoutMode;
    private boolean isShowShare;

    private Handler mainHandler;
    private boolean isOpenDanMu;
    private RTCMediaController rtcMediaController;
    private Timer timer;
    private MyTimer myTimer;
    private OrientationUtils orientationUtils;

    private boolean isOpenRtc;
    private String rtmptAddr;
    private long streamTime;
    private int delay;
    private LinesManager mediaLinesManager;
    private int screenType; //竖屏还是横屏
    private long _mediaType;
    private String streamName;

    private void startFrameTime() {
        if(isFangZhen()){  //方阵的 就获取流的时间
            // Only for FangZhen streams, the time is read from the stream name in seconds and kept
            // in milliseconds, e.g. 120 becomes 120000.
            streamTime = ToolUtils.getTimeFromStreamName(streamName)*1000L;
        }
        // The old timer is cleared first so only one frame timer runs; myTimer is reused across
        // restarts.
        cleanFrameTime();
        timer = new Timer();
        if(myTimer==null)
            myTimer = new MyTimer();
        BaseTimerTask task = new BaseTimerTask(myTimer);
        // First run after 500 ms, then every 500 ms.
        timer.schedule(task , 500 , 500);
    }

    private void startSpeedTest(){
        SpeedManager.getInstance().setDelayLinstener(new OnDelayLinstener() {
            @Override
            public void onDelay(double v) {
                KLog.d("onDelay:"+v);
                // The delay is truncated, e.g. 35.8 becomes 35, and reported as text.
                delay = (int) v;

                ReportData.getInstance().reportSpeed(delay+"");
            }

            @Override
            public void onLevel(int i) {
                KLog.d("onLevel:"+i);
            }
        }).start();
    }

    private void stopLiveMedia(){
        if(videoPlayer!=null){
            videoPlayer.stop();
        }

        cleanFrameTime();
        // Delay and stream time go back to 0 so the next stream starts clean.
        setDelayTime(0);
        streamTime = 0;
    }


    //切换到横屏
    private void switchToHorionzal(){
        Activity activity = (Activity) getContext();
        // The requested orientation is recorded right after it is set; the dot button is shown
        // only in landscape.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        orientationUtils.recordCurOriention();
        topBarView.setDotBtVisibility(true);
    }

    private void switchToVertical(){
        Activity activity = (Activity) getContext();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        orientationUtils.recordCurOriention();
        topBarView.setDotBtVisibility(false);
    }

    private void toggleLayoutMode(){
        // From 1 this goes to 0; from 0 or 2 it goes to 1.
        int md = 1;
        if(layoutMode == 1)
            md = 0;
        layoutModeChange(md);
    }

    //更新音频显示状态
    private void updateAudioViewStatus() {
        if(audioLiveView == null)
            return;
        // Hidden while RTC is open, even for audio media.
        if(mediaType != MEDIA_TYPE_AUDIO || isOpenRtc){
            audioLiveView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(audioLiveView, View.INVISIBLE);
        }else {
            audioLiveView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(audioLiveView, View.VISIBLE);
        }
    }

    //更新弹幕显示状态
    private void updateBarrageView() {
        // Danmaku is always hidden in portrait; in landscape it follows isOpenDanMu.
        if(isVertical){
            barrageView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(barrageView, View.INVISIBLE);
        }else {
            if(isOpenDanMu){
                barrageView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(barrageView, View.VISIBLE);
            }else {
                barrageView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(barrageView, View.INVISIBLE);
            }
        }
    }

    //更新小窗口状态
    private void updateDragGroupStatus(){
        if(topBarView==null || dragGroup == null)
            return;
        // When only audio is chosen, share-desk and big-camera media leave the small window's
        // visibility as it was.
        if(topBarView.isOnlyAudio()){ //按钮是音频

            if(mediaType == MEDIA_TYPE_VIDEO || mediaType == MEDIA_TYPE_AUDIO || mediaType == MEDIA_TYPE_NONE) {
                dragGroup.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(dragGroup, View.INVISIBLE);
            }
            //不是音频的时候 渲染小窗口
        }else {
            if(mediaType == MEDIA_TYPE_VIDEO || mediaType == MEDIA_TYPE_NONE) {
                if (isOpenRtc) {
                    if (_mediaType == 1 && bigClassRTCVideosView.getCount() <= 2) {
                        dragGroup.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(dragGroup, View.VISIBLE);
                    } else {
                        dragGroup.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(dragGroup, View.VISIBLE);
                    }
                } else {
                    dragGroup.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(dragGroup, View.VISIBLE);
                }
            }else {
                dragGroup.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(dragGroup, View.INVISIBLE);
            }
        }

        // Mode 2 overrides every choice above with GONE, so this check must stay after the
        // branches.
        if(layoutMode == 2) {
            dragGroup.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dragGroup, View.GONE);
        }

        updateOnlyAudioViewStatus();
    }

    private void updateDragViewShow() {
        // The audio and mic views are updated before the small window, which also refreshes the
        // audio-only background.
        updateAudioViewStatus();
        updateMicViewStatus();
        updateDragGroupStatus();

    }

    private void updateFudaiView() {
        if(fudaiView != null){
            // In portrait, the fudai view sits below the top area; in landscape, at 0.
            if(isVertical) {
                ViewGroup.LayoutParams layoutParams = topViewGroup.getLayoutParams();
                fudaiView.updateTop(layoutParams.height);
            }else {
                fudaiView.updateTop(0);
            }
        }
    }

    private void updateLayout() {

        int w = getScreenWidth(),h = getScreenHeight();

        // Both flags follow the real screen orientation, not the requested one.
        if(!OrientationUtils.isVerScreen(this)) {
            isVertical = false;
            showVertical = false;
        }else {
            isVertical = true;
            showVertical = true;
        }

        // Without the settings dialog helper, only the flags are updated.
        if(liveSetDialogHelper==null)
            return;
        liveSetDialogHelper.setVerScreen(isVertical);
        if(bottomBarView!=null)
            bottomBarView.setVerScreen(isVertical);

        if(gifAnimMainView!=null)
            gifAnimMainView.setShowBgWhite(isVertical);

        if(showVertical){
            showVerticalLayout();
        }else {
            showHorzontialLayout();
        }
        StatusBarUtil.setFullScreen(getContext(),!isVertical);
        reSetDragViewPos();
        updatePlayMediaSize();
        if(questionView!=null)
            questionView.setVertical(showVertical);
        if(questionMutilView!=null)
            questionMutilView.setVertical(showVertical);
        updateBarrageView();
        updateTopTipView();
        topBarView.updateSwitchScreen(showVertical);

        ViewGroup.LayoutParams layoutParams = (RelativeLayout.LayoutParams) componentLayout.getLayoutParams();
        layoutParams.width = w;
        // In portrait the component layout fills its parent's height; in landscape it takes the
        // screen height.
        if(isVertical)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        else
            layoutParams.height = h;
        componentLayout.setLayoutParams(layoutParams);
        updateRTCMediaView();

    }

    /**
     * 在竖屏时候 直播中
     * 1。画面是横屏直播的视频画面，此时播放器在
     * 画框中。
     * 2。画面是竖屏直播画面。 此时播放器在白板上
     */
    private void updateLayoutByVideoMode(int mode){
        // The layout changes only when the media type changes, so this must run before mediaType
        // takes the new value.
        if(mediaType == mode)
            return;

        // Fit-screen is reset first; only vertical-screen live turns it back on.
        videoPlayer.setFitScreen(false);
        if(mode == MEDIA_TYPE_AUDIO || mode == MEDIA_TYPE_VIDEO){
            //显示画框
            layoutModeChange(0);
        }else if(mode == MEDIA_TYPE_SHAREDESK || mode == MEDIA_TYPE_BIGCAMERA){
            //横屏视频显示到画框
            layoutModeChange(1);
        }else if(mode == MEDIA_TYPE_VERSCREENLIVE){
            //直播是竖屏的 显示到白板
            videoPlayer.setFitScreen(true);
            layoutModeChange(2);
        }else {
            layoutModeChange(0);
        }
    }

    private void updateMedia() {
        videoPlayer.setMediaType(mediaType);
        updateDragViewShow();
        if(mediaType!=MEDIA_TYPE_NONE) {

            // With RTC on, no stream is pulled; the RTC views show the media.
            if(isOpenRtc)
                return;

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rtmptAddr = mediaLinesManager.getPullStreamBySreamName(streamName);
                    // The audio-only format is asked for only when the user chose audio and the
                    // media is not already audio.
                    rtmptAddr = StreamUtils.formater(rtmptAddr, topBarView.isOnlyAudio() && mediaType != MEDIA_TYPE_AUDIO);
                    KLog.d("pullLiveStream " + rtmptAddr);
                    videoPlayer.play(rtmptAddr, mediaType != MEDIA_TYPE_AUDIO);
                    // The frame timer starts only after play has been called.
                    startFrameTime();
                }
            }, 100);
        }else {
            videoPlayer.stop();
            cleanFrameTime();
            setDelayTime(0);
            // Clearing the stream name and address makes the next non-none media build a fresh
            // address.
            streamName = null;
            rtmptAddr =null;
            streamTime = 0;
        }
    }


    //更新麦的显示状态
    private void updateMicViewStatus() {
        try {
            bigClassRTCVideosView.getCount();
            //此处避免渲染
            if (micLiveView == null || bigClassRTCVideosView == null)
                return;

            // With RTC, non-audio media shows the video grid and audio shows the mic view; without
            // RTC both are hidden.
            if (isOpenRtc) {
                if (mediaType != MEDIA_TYPE_AUDIO) {
                    bigClassRTCVideosView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(bigClassRTCVideosView, View.VISIBLE);
                    micLiveView.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(micLiveView, View.INVISIBLE);
                } else {
                    bigClassRTCVideosView.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(bigClassRTCVideosView, View.INVISIBLE);
                    micLiveView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(micLiveView, View.VISIBLE);
                }
            } else {
                micLiveView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(micLiveView, View.INVISIBLE);
                bigClassRTCVideosView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(bigClassRTCVideosView, View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //更新仅音频背景显示状态
    private void updateOnlyAudioViewStatus() {
        // The background shows only when the user chose audio and RTC is off.
        if(topBarView.isOnlyAudio() && !isOpenRtc) {
            onlyAudioLiveView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(onlyAudioLiveView, View.VISIBLE);
        } else {
            onlyAudioLiveView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(onlyAudioLiveView, View.INVISIBLE);
        }
    }


    private void updatePlayMediaSize() {
        ViewGroup.LayoutParams layoutParams = playMediaView.getLayoutParams();
        // 4:3
        int w = getScreenWidth();
        int h = getScreenHeight();
        // In portrait the height is 3/4 of the width, e.g. 720 wide gives about 540, truncated to
        // int; in landscape it fills the screen.
        if(isVertical){
            layoutParams.width = w;
            layoutParams.height = (int) (w/1.3333334f);
        }else {
            layoutParams.width = w;
            layoutParams.height = h;
        }
        playMediaView.setLayoutParams(layoutParams);
    }

    private void updateRTCMediaView() {
        if(showVertical)
            bigClassRTCVideosView.setVerticalScreen(rtcMediaController);
        else
            bigClassRTCVideosView.setHorticalScreen(rtcMediaController);
    }

    private void updateScreenHVMode() {
        // Mode 2 forces portrait; otherwise screenType 3 forces landscape; any other case leaves
        // orientation alone.
        if(layoutMode==2){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else if(screenType==3){
            Activity activity = (Activity) getContext();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void updateShareVisable() {
        if(shareBtn == null)
            return;
        // The share button shows only in portrait when sharing is enabled; otherwise it is GONE
        // and takes no space.
        if(isVertical && isShowShare){
            shareBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shareBtn, View.VISIBLE);
        }else {
            shareBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareBtn, View.GONE);
        }
    }

    private void updateSwitchLine() {
        if(switchLineView==null)
            return;
        // In portrait the line panel is limited to the top area's height.
        if(isVertical){
            ViewGroup.LayoutParams layoutParams = topViewGroup.getLayoutParams();
            switchLineView.setContentHeight(layoutParams.height);
        }else {
            switchLineView.setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void updateTopGroupView() {

        ViewGroup.LayoutParams layoutParams = topViewGroup.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bottomBarContainerView.getLayoutParams();
        // The bottom bar container copies the top group's size so the two overlap exactly.
        layoutParams1.width = layoutParams.width;
        layoutParams1.height = layoutParams.height;
        bottomBarContainerView.setLayoutParams(layoutParams1);

    }

    private void updateTopTipView() {

        // Without the chat fragment, the tip's visibility is left unchanged.
        if(chatFragmant == null)
            return;
        // The tip shows only in landscape, and only when the chat fragment reports it open.
        if(isVertical){
            topTipView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(topTipView, View.INVISIBLE);
        }else{ //处于收缩状态
            if(chatFragmant.isTopTipShow()){ //打开公告
                topTipView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(topTipView, View.VISIBLE);
            }else {
                topTipView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(topTipView, View.INVISIBLE);
            }
        }
    }

    private void updateUseName() {
        // The media name wins over the entered name; with neither, null is passed.
        if(userMediaName!=null)
            videoPlayer.setName(userMediaName);
        else if(userInName!=null)
            videoPlayer.setName(userInName);
        else
            videoPlayer.setName(null);
    }

    /**
     * Nothing happens when the mode is unchanged. Mode 1 puts the player and RTC grid on top with
     * the whiteboard in the small window; mode 0 is the reverse; any other value moves only the
     * player into the full-screen layout.
     */
    private void updateWBAndVideo(int mode) {

        if(layoutMode == mode)
            return;
        // Stored before the branches because updateDragGroupStatus reads layoutMode and must see
        // the new value.
        layoutMode = mode;

        if(layoutMode == 1){   // 横着小窗口

            // A View can have only one parent, so every container is cleared before views are
            // added again; otherwise addView throws.
            topViewGroup.removeAllViews();
            dragGroup.removeAllViews();
            fullScreenLayout.removeAllViews();
            topViewGroup.addView(videoPlayer);
            topViewGroup.addView(bigClassRTCVideosView);
            dragGroup.addView(whiteBoardView);
            // The whiteboard is told when it is in the small window; cloud tools show only in mode
            // 0.
            whiteBoardView.isMiniWindow(true);
            videoPlayer.setShowInfo(true);
            updateDragGroupStatus();
            fullScreenLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fullScreenLayout, View.GONE);
            setCloudToolsVisable(false);

        }else if(layoutMode == 0){

            topViewGroup.removeAllViews();
            dragGroup.removeAllViews();
            fullScreenLayout.removeAllViews();
            topViewGroup.addView(whiteBoardView);
            dragGroup.addView(videoPlayer);
            dragGroup.addView(bigClassRTCVideosView);
            whiteBoardView.isMiniWindow(false);
            updateDragGroupStatus();
            fullScreenLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fullScreenLayout, View.GONE);
            videoPlayer.setShowInfo(true);
            setCloudToolsVisable(true);
        }else {  //放置到全屏

            // The player is taken from whichever container holds it at index 0, and that container
            // is then emptied.
            View child = dragGroup.getChildAt(0);
            View topchild = topViewGroup.getChildAt(0);
            if (child instanceof LivePlayerView) {
                videoPlayer = (LivePlayerView) child;
                dragGroup.removeAllViews();
            } else if (topchild instanceof LivePlayerView) {
                videoPlayer = (LivePlayerView) topchild;
                topViewGroup.removeAllViews();
            }
            fullScreenLayout.addView(videoPlayer);
            fullScreenLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fullScreenLayout, View.VISIBLE);
            videoPlayer.setShowInfo(false);
            updateDragGroupStatus();
            setCloudToolsVisable(false);
        }
    }
}
