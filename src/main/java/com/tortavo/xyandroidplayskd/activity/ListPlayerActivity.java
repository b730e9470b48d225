/*
 * Plays a list of videos one after another in a full-screen player. The list comes from the
 * launching intent, or else from an asynchronous HTTP fetch keyed on a token. `initPlayer` builds
 * a `VideoPlayerController` and wires it to two listeners that forward its buttons and queries to
 * `VideoPlayer`. `startPlay` loads the first line and the first video, attaches the controller and
 * a completion listener, then enters full screen and starts. `mVideoIndex` is shared by
 * `switchPlaySource`, `onRetry` and `onCompletion` to track which list entry is playing, so
 * auto-advance continues from whatever the user last picked.
 */
package com.tortavo.xyandroidplayskd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;

public class ListPlayerActivity extends AppCompatActivity {

    /**
     * Intent extra keys written by the two `show` overloads and read back in `initDate`.
     */
    private static final String SOURCEBEANS = "sourceBeans";
    private static final String VIDEOBEANS = "videobeans";
    private static final String TITLE = "title";
    private static final String TOKEN = "token";
    private VideoPlayer mVideoPlayer;
    private VideoPlayerController controller;
    private List<SourceBean> sourceBeans;
    private ArrayList<VideoBean> videoBeans;
    private Context mContext;
    private String title; // 课程名称
    private String token; // 解析地址token
    /**
     * Position in `videoBeans` of the video now loaded; `onCompletion` compares it with the last
     * index to decide whether to advance.
     */
    private int mVideoIndex = 0;


    private void initDate() {
        Log.i("main","initDate");
        // The application context outlives this activity; it is used for the toasts and the
        // connectivity checks.
        mContext = this.getApplicationContext();
        sourceBeans = new ArrayList<>();
        // Default line list, replaced below only when the intent also carries sources.
        sourceBeans.add(new SourceBean("线路1","http://play.g3proxy.lecloud.com"));
        title = getIntent().getStringExtra(TITLE);
        token = getIntent().getStringExtra(TOKEN);
        ArrayList<VideoBean> passedVideos = getIntent().getParcelableArrayListExtra(VIDEOBEANS);
        // When the caller passed the video list, no fetch is needed; returning early leaves
        // `videoBeans` set, so `onCreate` calls `startPlay` itself.
        if (passedVideos != null) {
            ArrayList<SourceBean> passedSources = getIntent().getParcelableArrayListExtra(SOURCEBEANS);
            if (passedSources != null) {
                sourceBeans = passedSources;
            }
            videoBeans = passedVideos;
            return;
        }

        //1. 获取数据===================
        String url = "https://media.example/urlmedia.json?token="+token;
        // Token-only launch: the list arrives later, so `onCreate` skips `startPlay` and the
        // success callback runs it instead.
        VideoHttpUtils.getInstance().getDataAsyn(url, new OnVideoHttpListener() {
            @Override
            public void failed(IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(mContext,"请检测是否有网络",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                });
            }

            @Override
            public void success(final ArrayList<VideoBean> videoBeans) {
                //2.初始化数据============
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ListPlayerActivity.this.videoBeans = videoBeans;
                        startPlay();
                    }
                });

            }
        });


    }

    private void initPlayer() {
        Log.i("main","initPlayer");
        controller = new VideoPlayerController(this);
        controller.setLoadingType(1);
        controller.setTitle(title);
        controller.setSpeedes(getSpeedList(),1);
        controller.setOnVideoPlayerControllerListener(onVideoPlayerControllerListener);
        controller.setOnMediaPlayerListener(onMediaPlayerListener);
        mVideoPlayer = (VideoPlayer) findViewById(R.id.main_video_player);
        mVideoPlayer.setPlayerType(111);
    }

    /**
     * Receives controller UI events and translates each into calls on `mVideoPlayer`.
     */
    public OnVideoPlayerControllerListener onVideoPlayerControllerListener = new OnVideoPlayerControllerListener() {
        @Override
        public boolean isCanFullScreen() {
            return mVideoPlayer.isNormal() || mVideoPlayer.isTinyWindow();
        }

        @Override
        public void onNetworkCutting() {
            // An idle player is paused outright; any other state is only reported to the
            // controller, so its display changes without stopping the player.
            if(mVideoPlayer.isIdle()){
                mVideoPlayer.pause();
            } else {
                controller.onPlayStateChanged(-1);
            }
        }

        @Override
        public void enterFullScreen() {
            mVideoPlayer.onOrientationLandscape();
            mVideoPlayer.enterFullScreen();
        }

        @Override
        public boolean exitFullScreen() {
            return mVideoPlayer.exitFullScreen();
        }

        @Override
        public boolean isFullScreen() {
            return mVideoPlayer.isFullScreen();
        }

        @Override
        public void onBack() {
            // Release the shared player through the manager before finishing so it does not keep
            // playing after the activity closes.
            VideoPlayerManager.instance().releaseVideoPlayer();
            finish();
        }

        @Override
        public void onAlarmAlert() {
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            }
        }

        @Override
        public void onHeadsetPlug(boolean isPlugIn) {
            // Unplugging pauses only a playing player; plugging back in resumes only a paused one,
            // so a player the user left stopped stays stopped.
            if (!isPlugIn && mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            } else if (isPlugIn && mVideoPlayer.isPaused()) {
                mVideoPlayer.restart();
            }
        }

        @Override
        public void checkoutClarity(VideoClarity videoClarity) {

        }

        @Override
        public void setSpeed(float speed) {
            mVideoPlayer.setSpeed(speed);
        }

        @Override
        public void setScouce(SourceBean sourceBean, int position) {
            Log.i("main","url:" + sourceBean.getLine());
            // Store the new line first, then `switchSource` reloads the current video through it.
            mVideoPlayer.setSource(sourceBean.getLine());
            mVideoPlayer.switchSource();
        }

        @Override
        public void setVolume(int volume) {
            mVideoPlayer.setVolume(volume);
        }

        @Override
        public void switchPlaySource(View view, int position) {
            // Record the chosen entry so that `onCompletion` continues from it rather than from
            // the old position.
            mVideoIndex = position;
            mVideoPlayer.switchPlaySource(videoBeans.get(position).getUrl());
            controller.setVideosIndex(position);
        }


        @Override
        public void onSwitchFull() {

        }

        @Override
        public void onShare() {

        }

        @Override
        public void onBtnSetSpeed() {

        }

        @Override
        public void onCenterStart() {
            // Three-way toggle: idle starts, playing or buffering-while-playing pauses, paused or
            // buffering-while-paused resumes; in any other state the call does nothing.
            if (mVideoPlayer.isIdle()) {
                mVideoPlayer.start();
            } else if (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) {
                mVideoPlayer.pause();
            } else if (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused()) {
                mVideoPlayer.restart();
            }
        }

        @Override
        public void onRetry() {
            if(VideoPlayerUtils.isConnected(mContext)){
                // Retry always goes back to the first video and rebuilds the player from its URL,
                // and only when a connection is present.
                mVideoIndex = 0;
                controller.setVideosIndex(mVideoIndex);
                mVideoPlayer.setUp(videoBeans.get(mVideoIndex).getUrl(),null);
                mVideoPlayer.restart();
            } else {
                Toast toast = Toast.makeText(mContext,"请检测是否有网络",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }

        @Override
        public void onRestartOrPause() {
            if(VideoPlayerUtils.isConnected(mContext)){
                // Same toggle as `onCenterStart` without the idle-start branch, and refused with a
                // toast when offline.
                if (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) {
                    mVideoPlayer.pause();
                } else if (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused()) {
                    mVideoPlayer.restart();
                }
            } else {
                Toast toast = Toast.makeText(mContext,"请检测是否有网络",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }

        @Override
        public void seekToForAll(int progress) {
            // Resume a paused player first so the seek lands in a running player.
            if (mVideoPlayer.isBufferingPaused() || mVideoPlayer.isPaused()) {
                mVideoPlayer.restart();
            }
            // `progress` is a per-thousand fraction of the duration; for example, duration 120000
            // and progress 250 give 120000 * 250 / 1000 = 30000, a quarter of the way. The
            // multiplication is done in `long` because `getDuration` returns a long.
            long newPosition = mVideoPlayer.getDuration() * progress / 1000;
            seekToForAll(newPosition);
        }


        @Override
        public void seekToForAll(long progress) {
            mVideoPlayer.seekTo(progress);
        }

        @Override
        public void onLocked(boolean isLocked) {

        }

        @Override
        public void onUpdateNetSpeedProgress() {
            long netSpeed = mVideoPlayer.getTcpSpeed();
            VideoLogUtil.i("获取网络加载速度++++++++" + netSpeed);
            if (netSpeed > 0) {
                // Bytes are divided by 1024 to get kilobytes; for example, 5120 becomes 5. A zero
                // or negative speed leaves the display unchanged.
                int speedKb = (int) (netSpeed / 1024);
                controller.updateNetSpeedProgress("网速" + speedKb + "kb");
            }
        }
    };

    /**
     * Answers the controller's queries about volume, position, buffering and state, all read live
     * from `mVideoPlayer`.
     */
    OnMediaPlayerListener onMediaPlayerListener = new OnMediaPlayerListener() {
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
            return mVideoPlayer.isIdle() || mVideoPlayer.isError() || mVideoPlayer.isPrepared()
                    || mVideoPlayer.isPreparing() || mVideoPlayer.isCompleted();
        }

        @Override
        public long getCurrentPositionOfAll() {
            return mVideoPlayer.getCurrentPosition();
        }

        @Override
        public int getBufferPercentage() {
            return mVideoPlayer.getBufferPercentage();
        }

        @Override
        public boolean isPlaying() {
            // Reports true for any started session, including paused and buffering states, not
            // just active playback.
            return mVideoPlayer.isPlaying() || mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPlaying() || mVideoPlayer.isBufferingPaused();
        }

        @Override
        public long getDurationSum() {
            return mVideoPlayer.getDuration();
        }

        @Override
        public int getBufferPercentageOfAll() {
            // Always returns 0, whatever the player's buffer state.
            return 0;
        }

        @Override
        public int getPlayStatus() {
            return mVideoPlayer.getPlayStatus();
        }
    };


    /**
     * Completion handler that chains the playlist; it is attached to the player in `startPlay`.
     */
    public VideoPlayer.OnVideoPlayerListener onVideoPlayerListener = new VideoPlayer.OnVideoPlayerListener() {
        @Override
        public void onCompletion(IMediaPlayer player) {
            // 播放到最后一个视频时结束，否则自动播放下一个
            if(mVideoIndex == videoBeans.size() -1){
                controller.onPlayStateChanged(7);
                VideoLogUtil.d("onCompletion ——> STATE_COMPLETED");
                controller.setKeepScreenOn(false);
            } else {
                mVideoIndex++;
                mVideoPlayer.switchSource(videoBeans.get(mVideoIndex).getUrl());
                controller.setVideosIndex(mVideoIndex);
            }

        }

        @Override
        public void onMediaInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        }

        @Override
        public void onError(int what, int extra) {
        }

        @Override
        public void onSeekComplete() {
        }
    };

    /**
     * 获取当前设置的展示倍数
     */
    public List<Float> getSpeedList(){
        // Playback speeds offered in the controller's speed picker.
        List<Float> list = new ArrayList<>();
        list.add(0.8f);
        list.add(1f);
        list.add(1.5f);
        list.add(2f);
        return list;
    }

    /**
     * Launch with a ready list, so `initDate` skips the network fetch.
     */
    public static void show(Activity context,ArrayList<VideoBean> videobeans,ArrayList<SourceBean> sourceBeans,String title){
        Intent intent = new Intent(context,ListPlayerActivity.class);
        intent.putParcelableArrayListExtra(VIDEOBEANS,videobeans);
        intent.putParcelableArrayListExtra(SOURCEBEANS,sourceBeans);
        intent.putExtra(TITLE,title);
        context.startActivity(intent);
    }

    /**
     * Launch with only a token, so `initDate` builds the fetch URL from it.
     */
    public static void show(Activity context,String token){
        Intent intent = new Intent(context,ListPlayerActivity.class);
        intent.putExtra(TOKEN,token);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Release the shared player before the default back handling closes the activity.
        VideoPlayerManager.instance().releaseVideoPlayer();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_player);
        // `initDate` must run before `initPlayer`, because the controller reads `title` when it is
        // built.
        initDate();
        initPlayer();
        // `videoBeans` is non-null here only when it came from the intent; otherwise the fetch
        // callback starts playback later.
        if (videoBeans != null) {
            startPlay();
        }
    }


    public void startPlay(){

        // Give the controller the line list and point the player at the first line; with an empty
        // list, the player keeps whatever source it had.
        if(sourceBeans != null && sourceBeans.size()>0){
            controller.setSources(sourceBeans,0);
            mVideoPlayer.setSource(sourceBeans.get(0).getLine());
        }
        // The controller gets the whole list for its picker, while only the first entry's URL is
        // loaded, matching `mVideoIndex` starting at 0.
        if(videoBeans != null && videoBeans.size() >0){
            controller.setmVideoBeans(videoBeans);
            mVideoPlayer.setUp(videoBeans.get(0).getUrl(),null);
        }

        // Controller and completion listener are attached before the play request, so the first
        // completion already advances the list.
        mVideoPlayer.setController(controller);

        mVideoPlayer.setOnVideoPlayerListener(onVideoPlayerListener);

        onVideoPlayerControllerListener.enterFullScreen();

        // Reuses the center-button toggle, so what happens depends on the player's state at this
        // point.
        onVideoPlayerControllerListener.onCenterStart();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
