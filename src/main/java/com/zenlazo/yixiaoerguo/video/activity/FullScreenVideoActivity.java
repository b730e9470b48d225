/*
 * Plays one video URL full screen, taking the URL, play state and start position from the
 * launching intent and reporting the state and position back through EventBus when the user
 * leaves. onToolbarReady stores the extras in fields that initPlayer (run from initView) relies
 * on. initPlayer sizes the player, wires the buttons, seek bar and media callbacks, then either
 * starts or pauses at the given position. A main-thread Handler drives two self-reposting 500 ms
 * loops: one refreshes the time text and seek bar, the other shows the buffering spinner when the
 * position stalls. startPlayback starts both loops and pausePlayback removes both.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.utils.VideoTimeFormatter;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

public class FullScreenVideoActivity extends BaseActivity implements CancelAdapt {
    /**
     * 更新进度消息
     */
    public static final int MSG_UPDATE_PROGRESS = 1;
    /**
     * 更新缓存进度
     */
    public static final int MSG_UPDATE_BUFFER = 2;

    /**
     * Launch values read from the intent extras; with no extras they stay an empty URL, paused,
     * and position 0, a millisecond offset as passed to seekTo.
     */
    private String videoUrl = "";
    private boolean autoPlay = false;
    private int seekPosition = 0;
    /**
     * True while the top and bottom control bars are hidden; it starts false, so the first tap on
     * the video area hides them.
     */
    private boolean controlsHidden;
    /**
     * Position read on the previous buffer-check tick, compared with the current one to detect
     * stalled playback.
     */
    private int lastPosition;

    @BindView(R.id.rl_root_vv)
    RelativeLayout rlRootVV;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.vv)
    VideoView mVideoView;
    @BindView(R.id.playerTopLayout)
    RelativeLayout playerTopLayout;
    @BindView(R.id.playerBottomLayout)
    RelativeLayout playerBottomLayout;
    @BindView(R.id.iv_play_1)
    ImageView ivPlay1;
    @BindView(R.id.iv_play_2)
    ImageView ivPlay2;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFull;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoUrl = extras.getString("videoUrl");
            // Absent keys in the bundle fall back to false and 0 for the boolean and the int.
            autoPlay = extras.getBoolean("isPlaying");
            seekPosition = extras.getInt("videoCurrentPosition");
        }
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void onViewsBound() {
        // The layout carries its own top bar with a back button, so the shared toolbar is hidden.
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_screen_video;
    }

    @Override
    protected void initView() {
        initPlayer();
    }

    /**
     * 播放器初始化
     */
    private void initPlayer() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        float screenWidthDp = ViewUtils.getScreenWidth(this);
        float screenHeightDp = ViewUtils.getScreenHeight(this);
        // Width a 16:9 frame needs when its height equals the screen width, e.g. 1080 gives 1920;
        // when this is shorter than the screen's other side, the leftover is split as equal left
        // and right padding to centre the frame.
        float rlRootWidth = (16 * screenWidthDp) / 9;
        if (ViewUtils.hasNavBar(this)) {
            // With a navigation bar its height is taken off the available length and added to the
            // right padding, e.g. height 2340 and bar 126 give 2214 - 1920 = 294, so p = 147 on
            // the left and 273 on the right.
            int navBarHeight = ViewUtils.getNavBarHeight(this);
            screenHeightDp -= navBarHeight;
            if (rlRootWidth < screenHeightDp) {
                int p = (int) ((screenHeightDp - rlRootWidth) / 2);
                rlRootVV.setPadding(p, 0, p + navBarHeight, 0);
            } else {
                // The frame does not fit, so only the navigation bar is padded out.
                rlRootVV.setPadding(0, 0, navBarHeight, 0);
            }
        } else {
            if (rlRootWidth < screenHeightDp) {
                // E.g. height 2340 with no bar gives p = (2340 - 1920) / 2 = 210 on each side.
                int p = (int) ((screenHeightDp - rlRootWidth) / 2);
                rlRootVV.setPadding(p, 0, p, 0);
            }
        }
        rlRootVV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleControls();
            }
        });


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_play_1:
                    case R.id.iv_play_2:
                        // Both play icons share one toggle driven by the player's current state;
                        // -1 keeps the current position, and the spinner stays up until onPrepared
                        // or the buffer loop hides it.
                        if (mVideoView.isPlaying()) {
                            pausePlayback(-1);
                        } else {
                            startPlayback(-1);
                            bufferProgressBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.iv_back:
                    // Back and fullscreen-exit both leave through onBackPressed, so the play state
                    // is always reported.
                    case R.id.iv_fullscreen:
                        onBackPressed();
                        break;

                }
            }
        };

        SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
            }

            // Without this the next 500 ms tick would move the thumb away from the user's finger.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //开始拖动时取消刷新进度
                handler.removeMessages(MSG_UPDATE_PROGRESS);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止拖动时设置进度
                mVideoView.seekTo(seekBar.getProgress());
                // Progress is in milliseconds because the progress loop sets max to the duration;
                // the loop is restarted only while playing, so a paused video keeps it stopped.
                if (mVideoView.isPlaying()) {
                    handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                }
            }
        };

        ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
        //设置VideoView的显示大小为填满父布局
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        //把VideoView的大小参数设置给VideoView
        mVideoView.setLayoutParams(lp);
        //设置视频文件地址
        Uri uri = Uri.parse(videoUrl);
        mVideoView.setVideoURI(uri);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The duration is known only once prepared, so the total time is shown here.
                bufferProgressBar.setVisibility(View.GONE);
                VideoTimeFormatter.showTime(videoDuration, mp.getDuration());
                // Without autoPlay the player only moves to the position and waits for a play tap.
                if (!autoPlay) {
                    mVideoView.seekTo(seekPosition);
                    return;
                }
                ivPlay1.setImageResource(R.mipmap.icon_vv_pause);
                ivPlay1.setVisibility(View.GONE);
                // Playback starts here once prepared when autoPlay is set, and the seek is
                // applied after start.
                ivPlay2.setSelected(true);
                //开始播放视频
                mVideoView.start();
                // 发送更新进度消息
                handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                mVideoView.seekTo(seekPosition);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion switches back to the paused UI and stops both loops.
                pausePlayback(-1);
            }
        });

        ivPlay1.setOnClickListener(listener);
        ivPlay2.setOnClickListener(listener);
        ivFull.setOnClickListener(listener);
        ivBack.setOnClickListener(listener);
        skbProgress.setOnSeekBarChangeListener(seekListener);

        // startPlayback can run before preparation finishes; onPrepared then starts and seeks
        // again.
        if (autoPlay) {
            startPlayback(seekPosition);
            bufferProgressBar.setVisibility(View.VISIBLE);
        } else {
            // Seeking here places the paused player at the passed position, so the first play
            // resumes from it.
            pausePlayback(seekPosition);
        }

    }

    /**
     * A Handler with no explicit Looper binds to the creating thread, the main thread for an
     * activity, so handleMessage may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:

                    //获取播放进度
                    int position = mVideoView.getCurrentPosition();
                    int duration = mVideoView.getDuration();

                    VideoTimeFormatter.showTime(playDuration, position);
                    // Max is reset each tick, so both max and progress are in milliseconds.
                    skbProgress.setMax(duration);
                    skbProgress.setProgress(position);

                    //每500毫秒更新一次
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 500L);
                    break;
                case MSG_UPDATE_BUFFER:
                    //每500毫秒更新一次
                    int currentPosition = mVideoView.getCurrentPosition();
                    if(mVideoView.isPlaying()) {
                        // E.g. reads of 12000 and then 12000 while playing show the spinner, and
                        // 12000 then 12480 hide it; while paused the spinner is left alone, but
                        // lastPosition still updates.
                        if (lastPosition == currentPosition) {
                            bufferProgressBar.setVisibility(View.VISIBLE);
                        } else {
                            bufferProgressBar.setVisibility(View.GONE);
                        }
                    }
                    lastPosition = currentPosition;
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_BUFFER, 500L);
                    break;
            }

        }
    };

    /**
     * 点击屏幕隐藏/显示播放器控制面板
     */
    private void toggleControls() {
        // Both bars are always shown or hidden together.
        if (controlsHidden) {
            playerTopLayout.setVisibility(View.VISIBLE);
            playerBottomLayout.setVisibility(View.VISIBLE);
            controlsHidden = false;
        } else {
            playerTopLayout.setVisibility(View.GONE);
            playerBottomLayout.setVisibility(View.GONE);
            controlsHidden = true;
        }
    }

    /**
     * 暂停播放
     */
    private void pausePlayback(int p) {

        // mVideoView is null once the binding has been unbound, and then nothing happens.
        if (mVideoView != null) {
            ivPlay1.setImageResource(R.mipmap.icon_vv_start);
            ivPlay1.setVisibility(View.VISIBLE);
            ivPlay2.setSelected(false);
            // p >= 0 seeks first; -1 keeps the current position.
            if (p >= 0) {
                mVideoView.seekTo(p);
            }
            mVideoView.pause();
            // Removing both messages ends the loops; startPlayback restarts them.
            handler.removeMessages(MSG_UPDATE_PROGRESS);
            handler.removeMessages(MSG_UPDATE_BUFFER);
        }

    }

    /**
     * 开始播放
     */
    private void startPlayback(int p) {

        // Mirror of pausePlayback, also skipped when the views are unbound.
        if (mVideoView != null) {
            ivPlay1.setImageResource(R.mipmap.icon_vv_pause);
            ivPlay1.setVisibility(View.GONE);
            ivPlay2.setSelected(true);
            if (p >= 0) {
                mVideoView.seekTo(p);
            }
            mVideoView.start();
            // One message each is enough, because each loop reposts itself.
            handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            handler.sendEmptyMessage(MSG_UPDATE_BUFFER);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mVideoView != null) {
            // The play state and position in milliseconds are read before finish, so the opening
            // screen can resume from the same point under this tag.
            EventBus.getDefault().post(new MessageEvent("question_video_continue", mVideoView.isPlaying(), mVideoView.getCurrentPosition()));
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing in the background also stops both handler loops.
        if (mVideoView.isPlaying()) {
            pausePlayback(-1);
        }
    }

}
