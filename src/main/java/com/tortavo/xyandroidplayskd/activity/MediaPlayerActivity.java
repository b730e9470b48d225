/*
 * Plays a list of video items as one continuous timeline. The item list and source lines come from
 * the launching intent, or the list comes from an async request, and the durations are summed into
 * mDurationSum and turned into marked seek-bar ranges. A VideoPlayerController drives the
 * VideoPlayer view. The activity answers the controller through two listener objects that map
 * overall times to an item index plus offset, and it advances mVideoIndex past skipped items on
 * completion. onCreate must build data before views, and playback starts only once both exist.
 */
package com.tortavo.xyandroidplayskd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.bean.SourceBean;
import com.tortavo.xyandroidplayskd.bean.VideoBean;
import com.tortavo.xyandroidplayskd.controller.VideoPlayerController;
import com.tortavo.xyandroidplayskd.controller.listener.OnMediaPlayerListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnVideoPlayerControllerListener;
import com.tortavo.xyandroidplayskd.dialog.VideoClarity;
import com.tortavo.xyandroidplayskd.manager.VideoPlayerManager;
import com.tortavo.xyandroidplayskd.player.VideoPlayer;
import com.tortavo.xyandroidplayskd.utils.VideoHttpUtils;
import com.tortavo.xyandroidplayskd.utils.VideoLogUtil;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;
import com.tortavo.xyandroidplayskd.utils.listener.OnVideoHttpListener;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SeekBarBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;

public class MediaPlayerActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private String token;
    private String title;
    private static final String VIDEOBEANS = "videobeans";
    private static final String SOURCEBEANS = "sourceBeans";
    private static final String TOKEN = "token";
    private static final String TITLE = "title";
    /**
     * initVideoBean adds to this total without resetting it, so each list is summed once.
     */
    private long mDurationSum = 0;                    //总时长


    private CheckBox isOpenOrientation;               //是否开启横竖屏切换
    private CheckBox isOpenHeadsetPlug;               //是否开启耳机拔插监听
    private CheckBox isOpenPhoneState;                //是否开启电话监听
    private CheckBox isOpenAlarmAlert;
    private Button checkFullScreen;                   //一键全屏
    private Button switchStyle;

    private Context mContext;
    /**
     * Index into mVideoBeans of the item now loaded in the player; the durations of the items
     * before it give that item's offset on the overall timeline.
     */
    private int mVideoIndex = 0;

    private List<VideoBean> mVideoBeans;
    private List<SourceBean> mSourceBeans;
    private List<SeekBarBean> seekBarBeans;
    private VideoPlayer mVideoPlayer;
    private VideoPlayerController controller;

    /**
     * Passes both lists as parcelable extras together with the title; the token extra stays unset,
     * so initData takes the intent path when videoBeans is non-empty.
     */
    public static void show(Activity activity, ArrayList<VideoBean> videoBeans,ArrayList<SourceBean> sourceBeans,String title) {
        Intent intent = new Intent(activity, MediaPlayerActivity.class);
        intent.putParcelableArrayListExtra(VIDEOBEANS,videoBeans);
        intent.putParcelableArrayListExtra(SOURCEBEANS,sourceBeans);
        intent.putExtra(TITLE,title);
        activity.startActivity(intent);
    }

    /**
     * Launches PlayBackActivity, not this class, carrying only the token extra.
     */
    public static void show(Activity activity,String token) {
        Intent intent = new Intent(activity, PlayBackActivity.class);
        intent.putExtra(TOKEN,token);
        activity.startActivity(intent);
    }


    /**
     * The item list comes from the intent when passed, else from an async request keyed by the
     * token extra. Sources come from the intent or are fixed locally, so mSourceBeans is never
     * empty when startPlay runs.
     */
    private void initData() {
        mContext = getApplicationContext();
        token = getIntent().getStringExtra(TOKEN);
        title = getIntent().getStringExtra(TITLE);
        ArrayList<VideoBean> videoBeans = getIntent().getParcelableArrayListExtra(VIDEOBEANS);
        ArrayList<SourceBean> sourceBeans = getIntent().getParcelableArrayListExtra(SOURCEBEANS);

        if (sourceBeans != null && !sourceBeans.isEmpty()) {
            mSourceBeans = sourceBeans;
        } else {
            mSourceBeans = new ArrayList<>();
            // Default source. startPlay always picks index 0.
            SourceBean sourceBean = new SourceBean("线路1","http://play.g3proxy.lecloud.com");
            mSourceBeans.add(sourceBean);
        }
        // With a list in the intent the totals are computed now, before initView reads them, and
        // onCreate starts playback; the request below is then never made.
        if (videoBeans != null && !videoBeans.isEmpty()) {
            mVideoBeans = videoBeans;
            initVideoBean();
            return;
        }


        // The list is fetched by token; on failure only the stack trace is printed and nothing
        // plays.
        VideoHttpUtils.getInstance().getDataAsyn("https://media.example/urlmedia.json?token="+token, new OnVideoHttpListener() {
            @Override
            public void failed(IOException e) {
                e.printStackTrace();
            }

            @Override
            public void success(final ArrayList<VideoBean> videoBeans) {
                // Views are touched only on the UI thread. The controller was built in initView
                // with a zero length and no segments, so both are pushed again before startPlay.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mVideoBeans = videoBeans;
                        initVideoBean();
                        controller.setLength(mDurationSum);
                        if (seekBarBeans!=null)
                            controller.setSeekBarBeans(seekBarBeans);
                        startPlay();
                    }
                });
            }
        });
    }

    /**
     * Adds each item's duration to mDurationSum and then builds the seek-bar segments, which
     * divide by that total; a null list leaves both untouched.
     */
    private void initVideoBean() {
        if (mVideoBeans!=null){
            for (int i = 0; i < mVideoBeans.size(); i++) {
                mDurationSum+=mVideoBeans.get(i).getDuration();
            }
            getSeekBarBean();
        }
    }

    private void initView() {
        controller = new VideoPlayerController(this);
        controller.setLoadingType(1);
        controller.setTitle(title);
        controller.setLength(mDurationSum);
        controller.setListViewVisibility(false);
        if (seekBarBeans!=null)
            controller.setSeekBarBeans(seekBarBeans);
        controller.setSpeedes(getSpeedList(),1);

        controller.setOnVideoPlayerControllerListener(onVideoPlayerControllerListener);

        controller.setOnMediaPlayerListener(onMediaPlayerListener);

        isOpenOrientation = (CheckBox) findViewById(R.id.cb_orientation);
        isOpenHeadsetPlug = (CheckBox) findViewById(R.id.cb_headsetplug);
        isOpenPhoneState = (CheckBox) findViewById(R.id.cb_phonestate);
        isOpenAlarmAlert = (CheckBox) findViewById(R.id.cb_alarmalert);
        checkFullScreen = (Button) findViewById(R.id.bt_full_screen);
        switchStyle = (Button) findViewById(R.id.bt_switch_style);
        mVideoPlayer = (VideoPlayer) findViewById(R.id.main_video_player);
        mVideoPlayer.setPlayerType(111);
        isOpenOrientation.setOnCheckedChangeListener(this);
        isOpenHeadsetPlug.setOnCheckedChangeListener(this);
        isOpenPhoneState.setOnCheckedChangeListener(this);
        isOpenAlarmAlert.setOnCheckedChangeListener(this);
        checkFullScreen.setOnClickListener(this);
        switchStyle.setOnClickListener(this);
    }

    /**
     * Playback rates offered by the controller; index 1 of this list holds the normal 1.0 rate.
     */
    public List<Float> getSpeedList(){
        List<Float> speedes = new ArrayList<>();
        speedes.add(0.8f);
        speedes.add(1.0f);
        speedes.add(1.5f);
        speedes.add(2.0f);
        return speedes;
    }

    /**
     * Maps each item with isMark set onto a 0 to 1000 scale of the whole timeline, where offset is
     * the summed duration of the earlier items. Example: durations 60000, 30000 and 10000 (sum
     * 100000) with the second marked give start 60000*1000/100000 = 600 and end 600 +
     * 30000*1000/100000 = 900. Integer division truncates both ends.
     */
    public void getSeekBarBean(){
        seekBarBeans = new ArrayList<>();
        long offset =0;
        for (int i = 0; i < mVideoBeans.size(); i++) {
            VideoBean videoBean = mVideoBeans.get(i);
            long duration = videoBean.getDuration();
            if (videoBean.isMark()){
                long start = offset*1000/mDurationSum;
                long end = start+duration*1000/mDurationSum;
                SeekBarBean seekBarBean = new SeekBarBean(getResources().getColor(R.color.red1), (int) (start), (int) (end));
                seekBarBeans.add(seekBarBean);
            }
            offset+=duration;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs controller and mVideoPlayer from initView. It loads the first source line and the
     * first item's URL, then attaches the controller and the completion listener.
     */
    public void startPlay(){
        if (mSourceBeans!=null){
            controller.setSources(mSourceBeans,0);
            mVideoPlayer.setSource(mSourceBeans.get(0).getLine());
        }
        if (mVideoBeans!=null){
            controller.setmVideoBeans(mVideoBeans);
            mVideoPlayer.setUp(mVideoBeans.get(0).getUrl(), null);
        }
        mVideoPlayer.setController(controller);
        mVideoPlayer.setOnVideoPlayerListener(onVideoPlayerListener);

    }

    /**
     * Lets the controller read overall progress and player state through the activity.
     */
    OnMediaPlayerListener onMediaPlayerListener = new OnMediaPlayerListener() {
        @Override
        public long getCurrentPositionOfAll() {
            // Overall position is the player's position in the current item plus the durations of
            // all earlier items; e.g. mVideoIndex 2 after items of 60000 and 30000, with 5000
            // played, gives 95000.
            long position = 0;
            if (mVideoBeans!=null&&mVideoBeans.size()>0){
                position+=mVideoPlayer.getCurrentPosition();
                for (int i = 0; i < mVideoBeans.size(); i++) {
                    if (i<mVideoIndex)
                        position+=mVideoBeans.get(i).getDuration();
                }
            }
            return position;
        }

        @Override
        public int getBufferPercentage() {
            return mVideoPlayer.getBufferPercentage();
        }

        @Override
        public int getBufferPercentageOfAll() {
            return 0;
        }

        @Override
        public long getDurationSum() {
            return mDurationSum;
        }

        @Override
        public int getPlayStatus() {
            return mVideoPlayer.getPlayStatus();
        }

        @Override
        public int getMaxVolume() {
            return mVideoPlayer.getMaxVolume();
        }

        @Override
        public int getVolume() {
            return mVideoPlayer.getVolume();
        }

        @Override
        public boolean isCanTouch() {
            return mVideoPlayer.isIdle()||mVideoPlayer.isError()||mVideoPlayer.isPrepared()||mVideoPlayer.isPreparing()||mVideoPlayer.isCompleted();
        }

        @Override
        public boolean isPlaying() {
            // Paused and buffering-paused states also count as playing here.
            return mVideoPlayer.isPlaying()||mVideoPlayer.isPaused()||mVideoPlayer.isBufferingPlaying()||mVideoPlayer.isBufferingPaused();
        }
    };

    /**
     * Chains items so that when one finishes, the next item that is not skipped is loaded.
     */
    public VideoPlayer.OnVideoPlayerListener onVideoPlayerListener = new VideoPlayer.OnVideoPlayerListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            int videoIndex = VideoPlayerUtils.getNotSkipPosition(mVideoBeans,mVideoIndex);
            // Only a later index advances mVideoIndex. Otherwise (the last item, or no playable
            // item after it) the whole list is complete. State 7 is logged as STATE_COMPLETED.
            if (videoIndex>mVideoIndex){
                mVideoIndex = videoIndex;
                mVideoPlayer.switchSource(mVideoBeans.get(mVideoIndex).getUrl());
            }else {
                controller.onPlayStateChanged(7);
                VideoLogUtil.d("onCompletion ——> STATE_COMPLETED");
                controller.setKeepScreenOn(false);
            }
        }

        @Override
        public void onError(int what, int extra) {

        }

        @Override
        public void onMediaInfo(IMediaPlayer iMediaPlayer, int what, int extra) {

        }

        @Override
        public void onSeekComplete() {

        }
    };

    public OnVideoPlayerControllerListener onVideoPlayerControllerListener = new OnVideoPlayerControllerListener() {

        @Override
        public void onRetry() {
            // Retry restarts the whole list from item 0 when the network is up; offline it only
            // shows a toast, which is also reported to VdsAgent.
            if (VideoPlayerUtils.isConnected(mContext)) {
                mVideoIndex = 0;
                mVideoPlayer.setUp(mVideoBeans.get(mVideoIndex).getUrl(), null);
                mVideoPlayer.restart();
            } else {
                Toast toast = Toast.makeText(mContext, "请检测是否有网络", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }

        @Override
        public void onRestartOrPause() {
            // Toggles between the playing and paused states; any other state is left as it is.
            if (VideoPlayerUtils.isConnected(mContext)) {

                if (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) {
                    mVideoPlayer.pause();
                } else if (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused()) {
                    mVideoPlayer.restart();
                }
            } else {
                Toast toast = Toast.makeText(mContext, "请检测是否有网络", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

        }

        @Override
        public void seekToForAll(long time) {
            if (time<0||time>mDurationSum){
                VideoLogUtil.d("设置开始跳转播放位置不能小于0");
            }
            // The overall time is split into an item index and an offset within that item.
            int index = VideoPlayerUtils.getSeekedVideoIndex(mVideoBeans,time);
            long positon = VideoPlayerUtils.getSeekedVideoPosition(mVideoBeans,index,time);
            // Landing on a skipped item jumps to the start of the next playable item, dropping the
            // offset, or ends the list when none follows.
            if (mVideoBeans.get(index).isSkip()){
                int videoIndex = VideoPlayerUtils.getNotSkipPosition(mVideoBeans,index);
                if (videoIndex>index){
                    mVideoIndex = videoIndex;
                    mVideoPlayer.switchSource(mVideoBeans.get(videoIndex).getUrl());
                }else {
                    controller.onPlayStateChanged(7);
                    VideoLogUtil.d("onCompletion ——> STATE_COMPLETED");
                    controller.setKeepScreenOn(false);
                }
            }else {
                // Within the current item a plain seek is enough; any other item is loaded with
                // switchSource at the computed offset and becomes current.
                if (index==mVideoIndex){
                    mVideoPlayer.seekTo(positon);
                }else {
                    VideoBean videoBean = mVideoBeans.get(index);
                    mVideoIndex = index;
                    mVideoPlayer.switchSource(videoBean.getUrl(),positon);
                }
            }

        }

        // progress uses the same 0 to 1000 scale as the seek-bar segments, and a paused player is
        // resumed first. Example: progress 250 with mDurationSum 100000 gives time 25000. The
        // product is computed in long because mDurationSum is long.
        @Override
        public void seekToForAll(int progress) {

            if (mVideoPlayer.isBufferingPaused() || mVideoPlayer.isPaused()) {
                mVideoPlayer.restart();
            }

            long time = progress * mDurationSum / 1000;
            seekToForAll(time);
        }

        @Override
        public void setScouce(SourceBean sourceBean,int position) {
            Log.i("main","url:"+sourceBean.getLine());
            mVideoPlayer.setSource(sourceBean.getLine());
            mVideoPlayer.switchSource();
        }

        @Override
        public void setVolume(int volume) {
            mVideoPlayer.setVolume(volume);
        }

        @Override
        public boolean isFullScreen() {
            return mVideoPlayer.isFullScreen();
        }

        @Override
        public boolean isCanFullScreen() {
            return mVideoPlayer.isNormal()||mVideoPlayer.isTinyWindow();
        }

        @Override
        public void onSwitchFull() {

        }

        @Override
        public boolean exitFullScreen() {
            return mVideoPlayer.exitFullScreen();
        }

        @Override
        public void enterFullScreen() {
            // Sets landscape orientation before entering full screen, the same order the
            // full-screen button uses in onClick.
            mVideoPlayer.onOrientationLandscape();
            mVideoPlayer.enterFullScreen();
        }

        @Override
        public void checkoutClarity(VideoClarity gear) {
            // Keeps the position inside the current item across the quality change.
            long currentPosition = mVideoPlayer.getCurrentPosition();
            mVideoPlayer.switchSource(gear.getVideoUrl(), currentPosition);
        }

        @Override
        public void onShare() {

        }

        @Override
        public void onHeadsetPlug(boolean isPlug) {
            // Does nothing unless the headset checkbox is ticked. Unplugging pauses only while
            // playing, and plugging back in resumes only a paused player.
            if (!isOpenHeadsetPlug.isChecked())
                return;
            if (!isPlug && mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            } else if (isPlug && mVideoPlayer.isPaused()) {
                mVideoPlayer.restart();
            }
        }

        @Override
        public void onLocked(boolean isLocked) {

        }

        @Override
        public void onAlarmAlert() {
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            }
        }

        @Override
        public void onCenterStart() {
            // Starts an idle player; otherwise toggles like onRestartOrPause but without the
            // network check.
            if (mVideoPlayer.isIdle()) {
                mVideoPlayer.start();
            } else if (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) {
                mVideoPlayer.pause();
            } else if (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused()) {
                mVideoPlayer.restart();
            }
        }

        @Override
        public void onBack() {
            // Releases the player through VideoPlayerManager before finishing, as onBackPressed
            // does.
            VideoPlayerManager.instance().releaseVideoPlayer();
            finish();
        }

        @Override
        public void onNetworkCutting() {
            // An idle player is paused; in every other state the controller is told state -1.
            if (mVideoPlayer.isIdle()){
                mVideoPlayer.pause();
            }else {
                controller.onPlayStateChanged(-1);
            }
        }

        @Override
        public void onBtnSetSpeed() {

        }

        @Override
        public void setSpeed(float speed) {
            mVideoPlayer.setSpeed(speed);
        }

        @Override
        public void onUpdateNetSpeedProgress() {
            long tcpSpeed = mVideoPlayer.getTcpSpeed();
            VideoLogUtil.i("获取网络加载速度++++++++"+tcpSpeed);
            // Speeds of zero or below leave the display unchanged. Positive values are divided by
            // 1024 and truncated, so 51200 shows as 50.
            if (tcpSpeed>0){
                tcpSpeed = tcpSpeed/1024;
                int speedKb = (int)tcpSpeed;
                controller.updateNetSpeedProgress("网速"+speedKb+"kb");
            }
        }

        @Override
        public void switchPlaySource(View view, int position) {
            // position indexes mVideoBeans directly and becomes the current item.
            VideoBean videoBean = mVideoBeans.get(position);
            mVideoIndex = position;
            mVideoPlayer.switchPlaySource(videoBean.getUrl());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, which reads title, mDurationSum and seekBarBeans.
        // startPlay needs the views from initView, so it runs here only when the list came in the
        // intent, and otherwise from the request callback.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        initData();
        initView();
        if (mVideoBeans!=null)
            startPlay();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Releases the shared player before the default back handling.
        VideoPlayerManager.instance().releaseVideoPlayer();
        super.onBackPressed();
        finish();
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reports the event to VdsAgent, then routes each checkbox by identity to either the
        // player or the controller.
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        if (buttonView == isOpenOrientation) {
            mVideoPlayer.setOpenOrientation(isChecked);
        } else if (buttonView == isOpenHeadsetPlug) {
            controller.setOpenHeadsetPlug(isChecked);
        } else if (buttonView == isOpenPhoneState) {
            mVideoPlayer.setIsOpenPhoneState(isChecked);
        } else if (buttonView == isOpenAlarmAlert) {
            controller.setOpenAlarmAlart(isChecked);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent; the full-screen button turns the player to landscape and
        // enters full screen.
        VdsAgent.onClick(this, v);
        if (v == checkFullScreen) {
            mVideoPlayer.onOrientationLandscape();
            mVideoPlayer.enterFullScreen();
        }
    }
}
