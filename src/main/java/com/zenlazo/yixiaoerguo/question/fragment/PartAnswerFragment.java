/*
 * Shows one answer of a question page: a bold rich-text title, an optional embedded video player,
 * and, when the answer type is 1, the answer text, analysis and knowledge points. newInstance
 * stores the arguments, readArguments reads them back, initView builds the video section and
 * initData fills the text. Playback goes through startPlayback and pausePlayback, which also start
 * and stop a Handler that polls progress and buffering every 500 ms. An EventBus subscription,
 * registered in onActivityCreated and removed in onDestroyView, lets another screen resume or
 * pause this player at a given position.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.utils.ScreenUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.video.activity.FullScreenVideoActivity;
import com.zenlazo.yixiaoerguo.video.utils.VideoTimeFormatter;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing CancelAdapt excludes this fragment from the AutoSize library's automatic screen
 * adaptation.
 */
public class PartAnswerFragment extends BaseFragment implements CancelAdapt {

    @BindView(R.id.vv) VideoView mVideoView;
    @BindView(R.id.playerBottomLayout) RelativeLayout playerBottomLayout;
    @BindView(R.id.iv_play_1) ImageView ivPlay1;
    @BindView(R.id.iv_play_2) ImageView ivPlay2;
    @BindView(R.id.iv_fullscreen) ImageView ivFull;
    @BindView(R.id.skbProgress) SeekBar skbProgress;
    @BindView(R.id.playDuration) TextView playDuration;
    @BindView(R.id.videoDuration) TextView videoDuration;
    @BindView(R.id.bufferProgressBar) ProgressBar bufferProgressBar;
    @BindView(R.id.rl_root_vv) RelativeLayout rlRootVV;
    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.fr_que) FlexibleRichTextView frQue;
    @BindView(R.id.tv_answer_des) FlexibleRichTextView tvAnswerDes;
    @BindView(R.id.tv_analysis) FlexibleRichTextView tvAnalysis;
    @BindView(R.id.tv_points) TextView tvPoints;
    @BindView(R.id.ll_que) LinearLayout llQue;
    @BindView(R.id.ll_result) LinearLayout llResult;
    @BindView(R.id.ll_video) LinearLayout llVideo;
    @BindView(R.id.ll_answer) LinearLayout llAnswer;
    @BindView(R.id.ll_analysis) LinearLayout llAnalysis;
    @BindView(R.id.ll_points) LinearLayout llPoints;
    @BindView(R.id.ll_can) LinearLayout llCan;
    @BindView(R.id.tv_can) TextView tvCan;

    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer;
    /**
     * Message codes for progressHandler; elsewhere the code posts and removes them by the literal
     * values 1 and 2, so these numbers must stay as they are.
     */
    public static final int MSG_UPDATE_PROGRESS = 1;
    public static final int MSG_CHECK_BUFFERING = 2;
    private int answerType;
    /**
     * Playback position in milliseconds from the previous buffering check; the next reading is
     * compared with it to detect a stall.
     */
    private int lastPosition;
    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.VideoBean video;
    /**
     * True while the control bar is hidden; it starts false, which matches a visible bar, and
     * flips on each tap of the video area.
     */
    private boolean controlsHidden;

    /**
     * The keys "answer" and "type" must match the ones read in readArguments, and answer travels
     * as a Serializable inside the Bundle.
     */
    public static PartAnswerFragment newInstance(QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer, int answerType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("answer", answer);
        bundle.putInt("type", answerType);
        PartAnswerFragment partAnswerFragment = new PartAnswerFragment();
        partAnswerFragment.setArguments(bundle);
        return partAnswerFragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // There is no null check here, and answer is dereferenced in both initView and initData,
        // so the fragment needs these arguments, as supplied by newInstance.
        answer = (QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean) getArguments().getSerializable("answer");
        answerType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_part_answer;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here and unregistering in onDestroyView must stay paired; EventBus rejects
        // registering the same subscriber twice, so a second registration without the matching
        // unregister would throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        // Losing visibility pauses playback; the position -1 keeps the current playback point.
        if(!isVisibleToUser){
            pausePlayback(-1);
        }
    }

    @Override protected void initView() {
        video = answer.getVideo();
        // The video section is shown only for a non-empty URL; otherwise the player is never set
        // up, and handleEvent repeats the same check before it touches the player.
        if(video != null && !TextUtils.isEmpty(video.getVideoUrl())){
            llVideo.setVisibility(View.VISIBLE);
            // The cover bitmap becomes the VideoView's background as a poster image; startPlayback
            // removes it when playback begins.
            ImageLoader.loadBitmap(video.getVideoCoverUrl(), new SimpleTarget<Bitmap>() {
                @Override public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                    setCoverBackground(bitmap, glideAnimation);
                }
                public void setCoverBackground(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    mVideoView.setBackground(drawable);
                }
            });
            setupVideoPlayer();
        }else{
            llVideo.setVisibility(View.GONE);
        }
        /* 初始化滚动位置 */
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if(scrollView != null){
                    scrollView.scrollTo(0, 0);
                }
            }
        });
    }

    private void setupVideoPlayer() {
        // A single listener serves both play buttons and the full-screen button, choosing its
        // action by the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                case R.id.iv_fullscreen:
                    Bundle bundle = new Bundle();
                    // The full-screen screen receives the current position in ms, the URL and
                    // whether playback was running, so it can continue from the same point;
                    // request code 200 identifies its result.
                    bundle.putInt("videoCurrentPosition", mVideoView.getCurrentPosition());
                    bundle.putString("videoUrl", video.getVideoUrl());
                    bundle.putBoolean("isPlaying", mVideoView.isPlaying());
                    ((BaseActivity) getHostActivity()).navigateForResultWithBundle(FullScreenVideoActivity.class, 200, bundle);
                    break;
                case R.id.iv_play_1:
                case R.id.iv_play_2:
                    // Acts as a toggle; starting playback shows the buffering spinner at once, and
                    // the prepared listener or the next buffering check hides it.
                    if (mVideoView.isPlaying()) {
                        pausePlayback(-1);
                    } else {
                        startPlayback(-1);
                        bufferProgressBar.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        };
        // A tap anywhere on the video root shows or hides the control bar.
        rlRootVV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBottomLayout();
            }
        });
        SeekBar.OnSeekBarChangeListener skbProgressListener = new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {
                // Stopping the progress updates while the thumb is dragged keeps the 500 ms loop
                // from moving the thumb under the finger; the buffering check keeps running.
                progressHandler.removeMessages(1);
            }
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds, because the update loop sets the seek bar's max to
                // the video duration, so it goes straight to seekTo; the progress loop then
                // restarts even if playback is paused.
                mVideoView.seekTo(seekBar.getProgress());
                progressHandler.sendEmptyMessage(1);
            }
        };

        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height keeps a 16:9 ratio to the screen width minus 28 dp; for a 1080 px screen where 28
        // dp is 84 px this gives (1080 − 84) × 9 / 16 = 560 px after integer division.
        params.height = (ScreenUtils.getScreenWidth(getHostActivity()) - ScreenUtils.dpToPx(28.0F)) * 9 / 16;
        mVideoView.setLayoutParams(params);
        Uri uri = Uri.parse(video.getVideoUrl());
        mVideoView.setVideoURI(uri);
        // Once the media is prepared, the spinner is hidden and the total-duration label is filled
        // in.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                bufferProgressBar.setVisibility(View.GONE);
                VideoTimeFormatter.showTime(videoDuration, mp.getDuration());
            }
        });
        // At the end of the video the player returns to the paused state, so the play icon comes
        // back and both polling loops stop.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override public void onCompletion(MediaPlayer mp) {
                pausePlayback(-1);
            }
        });
        ivPlay1.setOnClickListener(listener);
        ivPlay2.setOnClickListener(listener);
        ivFull.setOnClickListener(listener);
        skbProgress.setOnSeekBarChangeListener(skbProgressListener);
    }

    /**
     * position is in milliseconds; a negative value resumes from wherever the player currently is.
     */
    private void startPlayback(int position) {
        if (mVideoView != null) {
            mVideoView.setBackground(null);
            ivPlay1.setImageResource(R.mipmap.icon_vv_pause);
            ivPlay1.setVisibility(View.GONE);
            ivPlay2.setSelected(true);
            if(position >= 0){
                mVideoView.seekTo(position);
            }
            mVideoView.start();
            /*循环发消息*/
            progressHandler.removeMessages(1);
            progressHandler.removeMessages(2);
            progressHandler.sendEmptyMessage(1);
            progressHandler.sendEmptyMessage(2);
        }
    }

    private void pausePlayback(int position) {
        if (mVideoView != null) {
            ivPlay1.setImageResource(R.mipmap.icon_vv_start);
            ivPlay1.setVisibility(View.VISIBLE);
            ivPlay2.setSelected(false);
            if(position >= 0){
                mVideoView.seekTo(position);
            }
            // Removing both message codes is what stops the two 500 ms loops; without it they
            // would keep re-posting while paused.
            mVideoView.pause();
            progressHandler.removeMessages(1);
            progressHandler.removeMessages(2);
        }
    }

    private void toggleBottomLayout() {
        if(controlsHidden){
            playerBottomLayout.setVisibility(View.VISIBLE);
            controlsHidden = false;
        }else{
            playerBottomLayout.setVisibility(View.GONE);
            controlsHidden = true;
        }
    }

    @Override public void onPause() {
        super.onPause();
        // mVideoView must still be bound here; when nothing is playing, the controls are left as
        // they are.
        if(mVideoView.isPlaying()){
            pausePlayback(-1);
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * fragment. Each branch re-posts its own code after 500 ms, which forms two loops that run
     * until pausePlayback or a seek-bar drag removes them.
     */
    private Handler progressHandler = new Handler(){
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MSG_UPDATE_PROGRESS){
                int currentPosition = mVideoView.getCurrentPosition();
                // The seek bar max is reset to the duration on every tick, which keeps max and
                // progress in the same millisecond units.
                int videoDuration = mVideoView.getDuration();
                VideoTimeFormatter.showTime(playDuration, currentPosition);
                skbProgress.setMax(videoDuration);
                skbProgress.setProgress(currentPosition);
                progressHandler.sendEmptyMessageDelayed(1, 500);
            } else if(msg.what == MSG_CHECK_BUFFERING){
                int currentPosition = mVideoView.getCurrentPosition();
                if(mVideoView.isPlaying()){
                    // A stall shows as an unchanged position while playing: a reading of 12000
                    // after 12000 shows the spinner, and 12480 after 12000 hides it. While paused
                    // the spinner is left alone, but lastPosition still updates.
                    if(lastPosition == currentPosition){
                        bufferProgressBar.setVisibility(View.VISIBLE);
                    }else{
                        bufferProgressBar.setVisibility(View.GONE);
                    }
                }
                lastPosition = currentPosition;
                progressHandler.sendEmptyMessageDelayed(2, 500);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent messageEvent) {
        String key = messageEvent.getKey();
        int position = messageEvent.getPosition();
        boolean playing = messageEvent.isPlaying();
        if("question_video_continue".equals(key) && getUserVisibleHint() && video != null && !TextUtils.isEmpty(video.getVideoUrl())){
            if(playing){
                startPlayback(position);
                bufferProgressBar.setVisibility(View.VISIBLE);
            }else{
                pausePlayback(position);
            }
        }
    }

    @Override protected void initData() {
        /*1、内容*/
        String title =  answer.getTitle();
        if(!TextUtils.isEmpty(title)){
            llQue.setVisibility(View.VISIBLE);
            RichTextUtils.ContentStyle options = new RichTextUtils.ContentStyle();
            options.setBold(true);
            RichTextUtils.render(getFragmentContext(), title, 0, options, frQue);
        }else{
            llQue.setVisibility(View.GONE);
        }
        // The llCan block is shown in every case, whatever the title or answer type.
        llCan.setVisibility(View.VISIBLE);
        /*3、答案*/
        if(answerType == 1){
            llResult.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(answer.getText())){
                llAnswer.setVisibility(View.VISIBLE);
                RichTextUtils.render(getFragmentContext(), answer.getText(), 0, null, tvAnswerDes);
            }else{
                llAnswer.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(answer.getAnalysis())){
                llAnalysis.setVisibility(View.GONE);
            }else{
                llAnalysis.setVisibility(View.VISIBLE);
                RichTextUtils.render(getFragmentContext(), answer.getAnalysis(), 0, null, tvAnalysis);
            }
            if(answer.getKnowledges() != null && answer.getKnowledges().size() > 0){
                llPoints.setVisibility(View.VISIBLE);
                String knowledges = "";
                // Names are joined with a newline between them and none after the last, so names
                // A, B and C give the text A, newline, B, newline, C.
                for(int i = 0; i < answer.getKnowledges().size(); i++){
                    if(i == answer.getKnowledges().size() - 1){
                        knowledges = knowledges + answer.getKnowledges().get(i).getName();
                    }else{
                        knowledges = knowledges + answer.getKnowledges().get(i).getName() + "\n";
                    }
                }
                tvPoints.setText(knowledges);
            }else{
                llPoints.setVisibility(View.GONE);
            }
        }else{
            llResult.setVisibility(View.GONE);
        }

    }

}
