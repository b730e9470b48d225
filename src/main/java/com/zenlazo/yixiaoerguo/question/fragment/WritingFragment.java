/*
 * Shows one writing question as a scrollable page, with its text and a counter, plus an answer
 * section and an optional inline video. readArguments sets question, answer, questionNum and
 * questionType, and both initView and initData read those fields. When the first answer has a
 * video URL, initView sets up a VideoView with a cover image, play and pause buttons, a seek bar
 * and a full-screen launch. startPlayback and pausePlayback share state with progressHandler:
 * start posts its two polling loops and pause removes them. EventBus events on the main thread can
 * resume or pause the inline player at a given position.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ScreenUtils;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.video.activity.FullScreenVideoActivity;
import com.zenlazo.yixiaoerguo.video.utils.VideoTimeFormatter;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 写作
 */

public class WritingFragment extends BaseFragment implements CancelAdapt {

    /**
     * First entry of the question's answer list, or null when that list is null or empty;
     * initView, initData and the counter all check it before use.
     */
    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer;
    private QuestionsEntity.SegmentsBean.QuestionsBean question;
    /**
     * Total shown after the slash in the counter, e.g. the 10 in "3/10".
     */
    private int questionNum;
    @BindView(R.id.tv_que_type)
    TextView tvQueType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.fr_que)
    FlexibleRichTextView frQue;
    @BindView(R.id.ll_can)
    LinearLayout llCan;
    @BindView(R.id.tv_can)
    TextView tvCan;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.tv_answer_des)
    FlexibleRichTextView tvAnswerDes;
    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;
    @BindView(R.id.tv_analysis)
    FlexibleRichTextView tvAnalysis;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    /**
     * Only type 1 shows llResult (answer, analysis and knowledge points); any other value,
     * including TYPE_WITHOUT_RESULT, hides the whole section.
     */
    public final static int TYPE_WITH_RESULT = 1;
    public final static int TYPE_WITHOUT_RESULT = 2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.VideoBean video;
    @BindView(R.id.rl_root_vv)
    RelativeLayout rlRootVV;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.vv)
    VideoView mVideoView;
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
    /**
     * Starts false, so the control bar begins visible; flipped only by toggleControls.
     */
    private boolean controlsHidden;
    /**
     * Playback position in ms seen by the previous stall-check tick; compared with the current one
     * to detect buffering.
     */
    private int lastPosition;

    private int questionType;

    /**
     * Packs the arguments under the keys "num", "question" and "type", which readArguments reads
     * back; the question must be Serializable to fit in the Bundle.
     */
    public static WritingFragment newInstance(int questionNum, QuestionsEntity.SegmentsBean.QuestionsBean question, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("num", questionNum);
        bundle.putSerializable("question", question);
        bundle.putInt("type", type);
        WritingFragment fragment = new WritingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        questionNum = getArguments().getInt("num");
        question = (QuestionsEntity.SegmentsBean.QuestionsBean) getArguments().getSerializable("question");
        questionType = getArguments().getInt("type");
        // Only the first answer is ever used; with no answers, answer stays null and the result
        // and video parts stay hidden.
        if (question.getAnswers() != null && question.getAnswers().size() > 0) {
            answer = question.getAnswers().get(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_writing;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so handleEvent only receives events
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        // Hiding the page pauses playback, but becoming visible again does not resume it.
        if (!isVisibleToUser) {
            pausePlayback(-1);
        }
    }

    @Override
    protected void initView() {

        video = answer == null ? null : answer.getVideo();
        // The video section and initPlayer are skipped unless a non-empty URL exists, so without
        // one the player never gets a URI or listeners.
        if (video == null || TextUtils.isEmpty(video.getVideoUrl())) {
            llVideo.setVisibility(View.GONE);
        } else {
            llVideo.setVisibility(View.VISIBLE);
            // The loaded cover becomes the VideoView background so it shows before playback;
            // startPlayback clears it.
            ImageLoader.loadBitmap(video.getVideoCoverUrl(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                    showCoverBitmap(bitmap, glideAnimation);
                }

                private void showCoverBitmap(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    mVideoView.setBackground(bd);
                }
            });

            initPlayer();
        }

        // Posted so the reset to the top runs after this setup returns; the null check covers the
        // binding being cleared before the runnable executes.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Drives two loops that each re-post themselves every 500 ms: what 1 refreshes the elapsed
     * time and seek bar, and what 2 checks for stalls. startPlayback starts both, pausePlayback
     * removes both, and dragging the seek bar removes only the first.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int curPos = mVideoView.getCurrentPosition();//获取当前的播放时间
                int maxPos = mVideoView.getDuration();//获取视频的总长度
                VideoTimeFormatter.showTime(playDuration, curPos);
                // The seek bar works in milliseconds: max is the duration and progress is the
                // current position, so a dragged value can go straight to seekTo.
                skbProgress.setMax(maxPos);
                skbProgress.setProgress(curPos);
                progressHandler.sendEmptyMessageDelayed(1, 500);
            } else if (msg.what == 2) {
                final int position = mVideoView.getCurrentPosition();//获取当前的播放时间
                if (mVideoView.isPlaying()) {
                    // While playing, an unchanged position across 500 ms counts as buffering:
                    // 12000 then 12000 shows the spinner, while 12000 then 12480 hides it.
                    if (lastPosition == position) {
                        bufferProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        bufferProgressBar.setVisibility(View.GONE);
                    }
                }
                // Updated even when paused, so the first tick after resuming compares against a
                // fresh value.
                lastPosition = position;
                progressHandler.sendEmptyMessageDelayed(2, 500);
            }
        }
    };


    private void initPlayer() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Both play buttons share one toggle that depends on whether the video is
                    // currently playing.
                    case R.id.iv_play_1:
                    case R.id.iv_play_2:
                        if (mVideoView.isPlaying()) {
                            pausePlayback(-1);
                        } else {
                            startPlayback(-1);
                            // The spinner shows until onPrepared runs or the stall check sees the
                            // position advance.
                            bufferProgressBar.setVisibility(View.VISIBLE);
                        }
                        break;

                    case R.id.iv_fullscreen:
                        // Sends the current position, URL and playing state to
                        // FullScreenVideoActivity with request code 200; the inline player is not
                        // paused here.
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("videoCurrentPosition", mVideoView.getCurrentPosition());
                        bundle1.putString("videoUrl", video.getVideoUrl());
                        bundle1.putBoolean("isPlaying", mVideoView.isPlaying());
                        ((BaseActivity) getHostActivity()).navigateForResultWithBundle(FullScreenVideoActivity.class, 200, bundle1);
                        break;
                }
            }
        };

        rlRootVV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleControls();
            }
        });

        SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the refresh loop during a drag so its ticks don't move the thumb under the
                // user's finger.
                progressHandler.removeMessages(1);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the dragged millisecond value, then restarts the refresh loop.
                mVideoView.seekTo(seekBar.getProgress());
                progressHandler.sendEmptyMessage(1);
            }
        };


        ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Makes a 16:9 box from the screen width minus 28 dp, e.g. (1080 − 84) × 9 / 16 = 560 px
        // after integer division.
        layoutParams.height = (ScreenUtils.getScreenWidth(getHostActivity()) - ScreenUtils.dp2px(28.0F)) * 9 / 16;
        mVideoView.setLayoutParams(layoutParams);
        Uri uri = Uri.parse(video.getVideoUrl());
        mVideoView.setVideoURI(uri);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Preparation ends the initial buffering state and fills in the total length.
                bufferProgressBar.setVisibility(View.GONE);
                VideoTimeFormatter.showTime(videoDuration, mediaPlayer.getDuration());
            }
        });

        //播放结束时触发事件
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion the same UI reset and loop removal as a user pause is applied.
                pausePlayback(-1);
            }
        });

        ivPlay1.setOnClickListener(clickListener);
        ivPlay2.setOnClickListener(clickListener);
        ivFull.setOnClickListener(clickListener);
        skbProgress.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * A position of -1 resumes from where playback is; 0 or more seeks there first. Clearing the
     * background removes the cover so the video frames show.
     */
    private void startPlayback(int position) {
        // The bound views are null after unbind, so calls arriving after the view is gone do
        // nothing.
        if (mVideoView != null) {
            mVideoView.setBackground(null);
            ivPlay1.setImageResource(R.mipmap.icon_vv_pause);
            ivPlay1.setVisibility(View.GONE);
            ivPlay2.setSelected(true);
            if (position >= 0) {
                mVideoView.seekTo(position);
            }
            mVideoView.start();
            progressHandler.sendEmptyMessage(1);
            progressHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Mirrors startPlayback: restores the start icon, optionally seeks, pauses and removes both
     * polling messages.
     */
    private void pausePlayback(int position) {
        if (mVideoView != null) {
            ivPlay1.setImageResource(R.mipmap.icon_vv_start);
            ivPlay1.setVisibility(View.VISIBLE);
            ivPlay2.setSelected(false);
            if (position >= 0) {
                mVideoView.seekTo(position);
            }
            mVideoView.pause();
            progressHandler.removeMessages(1);
            progressHandler.removeMessages(2);
        }
    }

    private void toggleControls() {
        if (controlsHidden) {
            playerBottomLayout.setVisibility(View.VISIBLE);
            controlsHidden = false;
        } else {
            playerBottomLayout.setVisibility(View.GONE);
            controlsHidden = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only if playing, so the icons are not reset for a video that was never started.
        if (mVideoView.isPlaying()) {
            pausePlayback(-1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent messageEvent) {

        String key = messageEvent.getKey();
        int position = messageEvent.getPosition();
        boolean isPlaying = messageEvent.isPlaying();

        // Reacts only to "question_video_continue", only while this page is visible to the user,
        // and only if it has a playable video; the event's flag picks resume or pause at the given
        // position.
        if ("question_video_continue".equals(key) && getUserVisibleHint()
                && video != null && !TextUtils.isEmpty(video.getVideoUrl())) {
            if (isPlaying) {
                startPlayback(position);
                bufferProgressBar.setVisibility(View.VISIBLE);
            } else {
                pausePlayback(position);
            }
        }

    }

    @Override
    protected void initData() {
        tvQueType.setText("写作");
        if (answer != null) {
            // For orderAnswer 3 and questionNum 10 this gives "3/10"; the span runs from index 1
            // (the length of "3") to 4, greying "/10" and leaving the order number in the default
            // colour.
            String countString = answer.getOrderAnswer() + "/" + questionNum;
            SpannableString spannableString = new SpannableString(countString);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray));
            spannableString.setSpan(colorSpan, (answer.getOrderAnswer() + "").length(), countString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNum.setText(spannableString);
        }

        if (!TextUtils.isEmpty(question.getContent())) {
            // A question without content hides the rich text view instead of rendering an empty
            // one.
            RichTextUtils.render(getFragmentContext(), question.getContent(), 0, null, frQue);
        } else {
            frQue.setVisibility(View.GONE);
        }

        llCan.setVisibility(View.VISIBLE);

        if (questionType == TYPE_WITH_RESULT && answer != null) {
            llResult.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(answer.getText())) {
                llAnswer.setVisibility(View.VISIBLE);
                RichTextUtils.render(getFragmentContext(), answer.getText(), 0, null, tvAnswerDes);
            } else {
                llAnswer.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(answer.getAnalysis())) {
                llAnalysis.setVisibility(View.GONE);
            } else {
                llAnalysis.setVisibility(View.VISIBLE);
                RichTextUtils.render(getFragmentContext(), answer.getAnalysis(), 0, null, tvAnalysis);
            }

            if (answer.getKnowledges() != null && answer.getKnowledges().size() > 0) {
                llPoints.setVisibility(View.VISIBLE);
                // Joins knowledge names with newlines and no trailing one: A, B, C becomes
                // "A\nB\nC".
                String knowledges = "";
                for (int i = 0; i < answer.getKnowledges().size(); i++) {
                    if (i == answer.getKnowledges().size() - 1) {
                        knowledges = knowledges + answer.getKnowledges().get(i).getName();
                    } else {
                        knowledges = knowledges + answer.getKnowledges().get(i).getName() + "\n";
                    }
                }
                tvPoints.setText(knowledges);
            } else {
                llPoints.setVisibility(View.GONE);
            }
        } else {
            llResult.setVisibility(View.GONE);
        }
    }
}
