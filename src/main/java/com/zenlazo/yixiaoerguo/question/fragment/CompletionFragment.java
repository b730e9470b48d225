/*
 * Shows one fill-in-the-blank question in a fragment, built from arguments that carry the
 * question, a counter number and a result mode. readArguments keeps the first answer, initView
 * sets up an inline video player when that answer has a video URL, and initData renders the
 * question text, an "order/number" counter and, when the mode is TYPE_ONE, the answer, analysis
 * and knowledge points. Playback state goes only through playVideo and pauseVideo, which update
 * the buttons and start or stop two self-reposting handler loops, one for progress and one for
 * buffering. The fragment registers with EventBus while its view exists, and a
 * "question_video_continue" event resumes or pauses the video at a given position.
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
import android.text.SpannableString;
import android.text.Spanned;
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
 * 填空题
 */

public class CompletionFragment extends BaseFragment implements
        CancelAdapt {
    /**
     * Result modes passed as "type": TYPE_ONE shows the result section in initData, and any other
     * value hides it.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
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
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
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
     * Printed after the slash in the counter, as in "3/10".
     */
    private int questionNumber;
    private int resultMode;
    private QuestionsEntity.SegmentsBean.QuestionsBean question;
    /**
     * First entry of the question's answers, or null when the list is null or empty, in which case
     * initData renders only the type label.
     */
    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer;
    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.VideoBean video;

    /**
     * Starts false, so the first tap on the player hides the bottom control bar.
     */
    private boolean controlsHidden;
    /**
     * Playback position from the previous buffering check, compared against the current position
     * every 500 ms.
     */
    private int lastPosition;
    /**
     * Runs two loops told apart by msg.what: 1 refreshes the time text and seek bar, 2 detects
     * stalls, and each reposts itself every 500 ms until pauseVideo removes both.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int position = mVideoView.getCurrentPosition();
                int duration = mVideoView.getDuration();
                VideoTimeFormatter.showTime(playDuration, position);
                skbProgress.setMax(duration);
                skbProgress.setProgress(position);
                // The seek bar's touch start removes what-1 messages, so this loop stops
                // overwriting the thumb while the user drags.
                progressHandler.sendEmptyMessageDelayed(1, 500);
            } else if (msg.what == 2) {
                int curPostion = mVideoView.getCurrentPosition();
                if (mVideoView.isPlaying()) {
                    // While playing, an unchanged position across 500 ms is treated as buffering,
                    // e.g. 12000 on two checks in a row shows the spinner, and a later check
                    // reading 12500 hides it.
                    if (lastPosition == curPostion) {
                        bufferProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        bufferProgressBar.setVisibility(View.GONE);
                    }
                }
                // Updated even when not playing, so the first check after resuming compares
                // against a recent position.
                lastPosition = curPostion;
                progressHandler.sendEmptyMessageDelayed(2, 500);
            }
        }
    };


    /**
     * The keys "num", "question" and "type" must match those read in readArguments, and the
     * question goes in through putSerializable.
     */
    public static CompletionFragment newInstance(int index, QuestionsEntity.SegmentsBean.QuestionsBean question, int type) {
        Bundle args = new Bundle();
        args.putInt("num", index);
        args.putSerializable("question", question);
        args.putInt("type", type);
        CompletionFragment fragment = new CompletionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        questionNumber = getArguments().getInt("num");
        question = (QuestionsEntity.SegmentsBean.QuestionsBean) getArguments().getSerializable("question");
        resultMode = getArguments().getInt("type");
        // Any answers after the first are ignored by this fragment.
        if (question.getAnswers() != null && question.getAnswers().size() > 0) {
            answer = question.getAnswers().get(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_completion;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroyView, so events reach only a fragment whose view
        // is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onVisibilityChanged(boolean current) {
        super.onVisibilityChanged(current);
        // Pauses playback as soon as the fragment stops being visible; -1 keeps the current
        // position.
        if (!current) {
            pauseVideo(-1);
        }
    }

    @Override
    protected void initView() {
        // Null when there is no answer, which also hides the video block below.
        video = answer != null ? answer.getVideo() : null;

        // setupVideoPlayer reads the video URL, so it runs only inside this check.
        if (video != null && !TextUtils.isEmpty(video.getVideoUrl())) {
            llVideo.setVisibility(View.VISIBLE);
            // The cover loads asynchronously and is set as the VideoView background, and playVideo
            // clears it so frames become visible.
            ImageLoader.loadBitmap(video.getVideoCoverUrl(), new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition glideAnimation) {
                    showCover(((Bitmap) resource), glideAnimation);
                }

                public void showCover(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    BitmapDrawable bd = new BitmapDrawable(resource);
                    mVideoView.setBackground(bd);
                }
            });
            setupVideoPlayer();
        } else {
            llVideo.setVisibility(View.GONE);
        }

        // Posting defers the scroll until after layout, and the null check covers views already
        // unbound by the time it runs.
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
     * Wires the play, fullscreen, tap, seek, prepared and completion listeners and sizes the
     * player; it needs video to be non-null.
     */
    private void setupVideoPlayer() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_play_1:
                    case R.id.iv_play_2:
                        if (mVideoView.isPlaying()) {
                            pauseVideo(-1);
                        } else {
                            playVideo(-1);
                            // The spinner is shown at once and is hidden again by onPrepared or by
                            // the stall loop once the position advances.
                            bufferProgressBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.iv_fullscreen:
                        Bundle bundle = new Bundle();
                        // Sends position, URL and playing flag to the fullscreen screen with
                        // request code 200.
                        bundle.putInt("videoCurrentPosition", mVideoView.getCurrentPosition());
                        bundle.putString("videoUrl", video.getVideoUrl());
                        bundle.putBoolean("isPlaying", mVideoView.isPlaying());
                        ((BaseActivity) getHostActivity()).navigateForResultWithBundle(FullScreenVideoActivity.class, 200, bundle);
                        break;
                }
            }
        };
        rlRootVV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleControls();
            }
        });
        SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                progressHandler.removeMessages(1);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to where the user released the thumb, then restarts the progress loop
                // stopped in onStartTrackingTouch.
                mVideoView.seekTo(seekBar.getProgress());
                progressHandler.sendEmptyMessage(1);
            }
        };
        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A 16:9 height from the screen width minus 28dp, e.g. 1080 px wide at 3x density: (1080 -
        // 84) * 9 / 16 = 560 after integer division.
        params.height = (ScreenUtils.getScreenWidth(getHostActivity()) - ScreenUtils.dp2px(28.0F)) * 9 / 16;
        mVideoView.setLayoutParams(params);

        Uri uri = Uri.parse(video.getVideoUrl());
        mVideoView.setVideoURI(uri);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            /**
             * 截取MediaPlayer对象，在初始化视频完毕后，隐藏progressBar
             */
            @Override
            public void onPrepared(MediaPlayer mp) {
                bufferProgressBar.setVisibility(View.GONE);
                VideoTimeFormatter.showTime(videoDuration, mp.getDuration());
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reaching the end puts the buttons back in the paused state and stops both loops.
                pauseVideo(-1);
            }
        });

        ivPlay1.setOnClickListener(listener);
        ivPlay2.setOnClickListener(listener);
        ivFull.setOnClickListener(listener);
        skbProgress.setOnSeekBarChangeListener(seekBarListener);

    }

    /**
     * A position of -1 resumes from where playback is, and 0 or more seeks there first; both loops
     * are started on every call.
     */
    private void playVideo(int position) {
        if (mVideoView != null) {
            // Removes the cover bitmap so it does not hide the video frames.
            mVideoView.setBackground(null);
            ivPlay1.setImageResource(R.mipmap.icon_vv_pause);
            ivPlay1.setVisibility(View.GONE);
            // iv_play_2 stays selected while playing, and pauseVideo clears it.
            ivPlay2.setSelected(true);

            if (position >= 0) {
                mVideoView.seekTo(position);
            }
            mVideoView.start();

            //开始progressBar事件更新
            progressHandler.sendEmptyMessage(1);
            //开始消息循环用于检查视频卡顿与网络缓慢的时候情况展示
            progressHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Mirror of playVideo; -1 pauses in place, and 0 or more seeks there before pausing.
     */
    private void pauseVideo(int position) {
        if (mVideoView != null) {
            ivPlay1.setImageResource(R.mipmap.icon_vv_start);
            ivPlay1.setVisibility(View.VISIBLE);
            ivPlay2.setSelected(false);

            if (position >= 0) {
                mVideoView.seekTo(position);
            }

            mVideoView.pause();
            // Removing both message types ends the self-reposting loops.
            progressHandler.removeMessages(1);
            progressHandler.removeMessages(2);
        }
    }

    private void toggleControls() {
        // Flips the bottom control bar on each tap of the player area.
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
        if (mVideoView.isPlaying()) {
            pauseVideo(-1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent messageEvent) {
        String key = messageEvent.getKey();
        int position = messageEvent.getPosition();
        boolean isPlaying = messageEvent.isPlaying();

        // getUserVisibleHint limits the event to the fragment the user is viewing, so other
        // subscribed instances ignore it.
        if ("question_video_continue".equals(key) && getUserVisibleHint()) {
            if (video != null && !TextUtils.isEmpty(video.getVideoUrl())) {
                if (isPlaying) {
                    playVideo(position);
                    bufferProgressBar.setVisibility(View.VISIBLE);
                } else {
                    pauseVideo(position);
                }
            }
        }
    }

    @Override
    protected void initData() {
        tvQueType.setText("填空题");
        if (answer == null) {
            return;
        }
        // With order 3 and number 10 this builds "3/10", and the span from index 1 (length of "3")
        // to 4 grays "/10".
        String str = answer.getOrderAnswer() + "/" + questionNumber;
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), (answer.getOrderAnswer() + "").length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNum.setText(spannableString);

        if (!TextUtils.isEmpty(question.getContent())) {
            // Only the question text receives the answer's order; the other renders pass 0.
            RichTextUtils.render(getFragmentContext(), question.getContent(), question.getAnswers().get(0).getOrderAnswer(), null, frQue);
        } else {
            frQue.setVisibility(View.GONE);
        }

        llCan.setVisibility(View.VISIBLE);

        if (resultMode == TYPE_ONE) {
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

            // Names are joined with newlines and no trailing one, e.g. ["A", "B"] becomes "A\nB".
            if (answer.getKnowledges() != null && answer.getKnowledges().size() > 0) {
                llPoints.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < answer.getKnowledges().size(); i++) {
                    if (i == answer.getKnowledges().size() - 1) {
                        builder.append(answer.getKnowledges().get(i).getName());
                    } else {
                        builder.append(answer.getKnowledges().get(i).getName()).append("\n");
                    }
                }
                tvPoints.setText(builder.toString());
            } else {
                llPoints.setVisibility(View.GONE);
            }
        } else {
            llResult.setVisibility(View.GONE);
        }

    }

}
