/*
 * Plays one local audio file named by the launching intent's name, path and size extras, with a
 * spinning disc view, a play/pause button, a seek bar and time labels, plus a bottom menu to share
 * or delete the file. initData creates the MediaPlayer and prepares it asynchronously. Once it is
 * prepared, the seek bar range is set to the duration in milliseconds and a 500 ms handler loop
 * starts copying the playback position into the bar and the current-time label. The play button
 * drives a state machine in playState (0 idle, 1 playing, 2 paused, 3 finished) that keeps the
 * player, disc animation and button icon in step. Audio focus is requested on each resume; in
 * onDestroy it is abandoned and the player is released.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bokecc.livemodule.utils.TimeUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.utils.FileOpener;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.DiscView;

import java.io.File;
import java.io.IOException;

import me.jessyan.autosize.internal.CancelAdapt;

public class MusicPlayerActivity extends BaseActivity implements CancelAdapt{

    /**
     * Message code for the self-repeating progress refresh; handleMessage ignores any other what
     * value.
     */
    private static final int REFRESH_PROGRESS = 1;
    private String fileName;
    private String filePath;
    private String fileSize;
    private MediaPlayer mediaPlayer;
    /**
     * Playback state: 0 before the first start, 1 playing, 2 paused, 3 finished (set by the
     * completion listener). The play button and the focus listener both branch on these values, so
     * a new state needs handling in both places.
     */
    private int playState;
    /**
     * Set only in onPrepared; until then the play button does nothing, because MediaPlayer.start
     * before preparation completes is an illegal state.
     */
    private boolean prepared;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private PopupWindow popupWindow;
    @BindView(R.id.disc)
    DiscView disc;
    @BindView(R.id.tv_current_duration)
    TextView tvCurrentDuration;
    @BindView(R.id.tv_total_duration)
    TextView tvTotalDuration;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    /**
     * Created during field initialisation on the UI thread, so it uses the main looper and
     * updateProgress can touch views directly.
     */
    private Handler progressHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==REFRESH_PROGRESS){
                //更新进度
                updateProgress();
                // Re-posting keeps the refresh running every 500 ms for the life of the activity,
                // even while paused or finished; onDestroy removes pending messages to end the
                // loop.
                progressHandler.sendEmptyMessageDelayed(REFRESH_PROGRESS,500);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_player;
    }

    @Override
    protected void initData() {
        initMediaPlayer();
        // filePath comes from the extras read in onToolbarReady, so those must already be parsed.
        // If setDataSource fails with an IOException it is only logged, prepared stays false and
        // the play button stays inert.
        preparePlayer(filePath);
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fileName = bundle.getString("name");
            filePath = bundle.getString("path");
            fileSize = bundle.getString("size");
        }
    }

    @Override
    protected void onViewsBound() {
        // String concatenation turns a missing name into the text "null" instead of passing null.
        setTitleText(""+fileName);
        setSubtitleImage(R.mipmap.icon_subtitle_more);
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        showDeleteMenu(R.layout.view_hint_file_delet);
    }

    @Override
    protected void initView() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for the handler's setProgress calls alike; progress is
                // in milliseconds (max is the duration), so the label follows either source.
                tvCurrentDuration.setText(TimeUtil.getFormatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                if (mediaPlayer != null) {
                    int progress = seekBar.getProgress();
                    // Seeks only when the drag ends, not for every step of the drag.
                    mediaPlayer.seekTo(progress);
                }
            }
        });

        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if(mediaPlayer != null && prepared){
                    // Idle (0) and finished (3) both call startPlay; after completion
                    // MediaPlayer.start replays from the beginning. Paused (2) goes through
                    // resumePlay, which calls disc.resume rather than disc.start.
                    if(playState == 0){
                        startPlay();
                    }else if(playState == 1){
                        pausePlay();
                    }else if(playState == 2){
                        resumePlay();
                    }else if(playState == 3){
                        startPlay();
                    }
                }
            }
        });
    }

    /**
     * 初始化播放器
     */
    private void initMediaPlayer(){
        mediaPlayer = new MediaPlayer();
    }

    /**
     * 准备播放器
     */
    private void preparePlayer(String audioUrl){
        try {
            mediaPlayer.setDataSource(audioUrl);

            mediaPlayer.setLooping(false);
            // Preparation runs in the background and the listeners below are invoked later, so all
            // UI setup happens in those callbacks rather than here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    //更新总长度和进度条
                    tvCurrentDuration.setText(TimeUtil.getFormatTime(mediaPlayer.getCurrentPosition()));
                    tvTotalDuration.setText(TimeUtil.getFormatTime(mediaPlayer.getDuration()));
                    // Seek bar units are milliseconds: a 3-minute track gives max 180000, and
                    // updateProgress writes getCurrentPosition in the same unit.
                    seekBar.setMax(mediaPlayer.getDuration());
                    //发消息，刷新进度条
                    progressHandler.sendEmptyMessageDelayed(REFRESH_PROGRESS,500);
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Marks completion so the next click restarts playback; the progress loop
                    // keeps running and leaves the bar at the end position.
                    playState = 3;
                    disc.pause();
                    ivPlay.setImageResource(R.mipmap.icon_play_2);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始预览
     */
    private void startPlay(){
        // Used from idle or after completion; unlike resumePlay it starts the disc animation
        // afresh.
        if(mediaPlayer != null){
            playState = 1;
            mediaPlayer.start();
            disc.start();
            ivPlay.setImageResource(R.mipmap.icon_stop_2);
        }
    }

    /**
     * 暂停播放
     */
    private void pausePlay(){
        if(mediaPlayer != null){
            playState = 2;
            mediaPlayer.pause();
            disc.pause();
            ivPlay.setImageResource(R.mipmap.icon_play_2);
        }
    }

    /**
     * 继续播放
     */
    private void resumePlay(){
        if(mediaPlayer != null){
            playState = 1;
            mediaPlayer.start();
            disc.resume();
            ivPlay.setImageResource(R.mipmap.icon_stop_2);
        }
    }

    private void updateProgress(){
        if(mediaPlayer != null){
            tvCurrentDuration.setText(TimeUtil.getFormatTime(mediaPlayer.getCurrentPosition()));
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
        }
    }

    private void requestAudioFocus(){
        // Audio focus APIs exist from API level 8, so older systems skip the request.
        if(Build.VERSION.SDK_INT <= 7){
            return;
        }
        // The listener is created once and reused so abandonAudioFocus can release the same
        // registration. Any loss of focus, including transient and can-duck losses, pauses only
        // while playing. Regaining focus does not resume, so the user must press play again.
        if(audioFocusListener == null) audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int i) {
                boolean pause = i == AudioManager.AUDIOFOCUS_LOSS ||
                        i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                        i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;
                if(pause){
                    if(mediaPlayer != null && playState == 1){
                        pausePlay();
                    }
                }
            }
        };
        if(audioManager == null){
            // Uses the application context for the service lookup rather than this activity.
            audioManager = (AudioManager) ScApplication.getAppContext().getSystemService(AUDIO_SERVICE);
        }
        if(audioManager != null){
            Log.i("AudioManager","Request audio focus");
            int ret = audioManager.requestAudioFocus(
                    audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            // A refused request is only logged; playback is still allowed without focus.
            if(ret != AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                Log.i("AudioManager","request audio focus fail. " + ret);
            }
        }
    }

    private void abandonAudioFocus(){
        if(Build.VERSION.SDK_INT <= 7){
            return;
        }
        if(audioManager != null && audioFocusListener != null){
            Log.i("AudioManager","Abandon audio focus");
            audioManager.abandonAudioFocus(audioFocusListener);
            // Cleared so a later requestAudioFocus looks the service up again; the listener itself
            // is kept.
            audioManager = null;
        }
    }

    /**
     * Builds a new full-width popup at the bottom of the window on each call and stores it in
     * popupWindow for the share, delete and cancel handlers to dismiss. The 0.2f dim applied here
     * is set back to 1f by the dismiss listener, whichever handler closes the popup.
     */
    public void showDeleteMenu(int pop_layout) {
        ViewUtils.drawble(this,0.2f); //设置透明背景

        View view = LayoutInflater.from(this).inflate(pop_layout, null, false);
        ImageView iv_file = view.findViewById(R.id.iv_file);
        TextView tv_file_name = view.findViewById(R.id.tv_file_name);
        TextView tv_file_size = view.findViewById(R.id.tv_file_size);
        LinearLayout ll_share = view.findViewById(R.id.ll_share);
        LinearLayout ll_delet = view.findViewById(R.id.ll_delet);

        iv_file.setImageResource(R.mipmap.icon_music);
        tv_file_name.setText(fileName);
        tv_file_size.setText(fileSize);

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                FileOpener.getInstance().shareFile(MusicPlayerActivity.this, filePath);
                popupWindow.dismiss();
            }
        });

        ll_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // On successful deletion the screen closes; on failure the popup stays open so the
                // user can try again.
                if(new File(filePath).delete()){
                    ToastUtils2.showToast("已删除文件");
                    popupWindow.dismiss();
                    finish();
                }else{
                    ToastUtils2.showToast("删除失败，请重试");
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(popupWindow, getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.drawble(MusicPlayerActivity.this,1f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress loop first so no queued refresh runs against a released player.
        if(progressHandler!=null){
            progressHandler.removeCallbacksAndMessages(null);
        }
        if(mediaPlayer != null){
            // stop is called only while playing; release is unconditional, and the field is nulled
            // so later null checks in the click and focus handlers skip the player.
            if(playState==1){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (disc != null) {
            disc.stop();
        }
        abandonAudioFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is requested on every resume; repeated requests reuse the same listener.
        requestAudioFocus();
    }
}
