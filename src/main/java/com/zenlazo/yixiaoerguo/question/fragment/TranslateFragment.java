/*
 * Shows one translation question as a page: the question number, question bean and display type
 * come from the argument bundle, and the first answer, if any, supplies the answer text, analysis,
 * knowledge points and an optional video. When that answer carries a video URL, an embedded
 * VideoView gets custom play/pause buttons, a seek bar, a tap-to-hide control bar and a
 * full-screen button. While playing, progress and buffering are polled through one Handler whose
 * two message types each reschedule themselves; startPlayback queues both loops and pausePlayback
 * removes them. A returning full-screen player reports its position and play state through an
 * EventBus event, which handleEvent applies only on the visible page.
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
 * 翻译题
 */

public class TranslateFragment extends BaseFragment implements CancelAdapt {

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
     * Denominator of the "order/number" label built in initData.
     */
    private int questionNumber;
    private QuestionsEntity.SegmentsBean.QuestionsBean question;
    /**
     * First entry of the question's answer list, or null when the list is null or empty; each
     * later use checks it for null.
     */
    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer;
    /**
     * Set in initView; stays null when there is no answer or the answer has no video, which
     * handleEvent checks before touching the player.
     */
    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.VideoBean video;
    /**
     * Only the value 1 shows the answer/analysis/points section; any other value hides it.
     */
    private int questionType;
    /**
     * Starts false, so the first tap on the video area hides the control bar and the next one
     * shows it again.
     */
    private boolean bottomHidden;

    public static final int MSG_PROGRESS = 0x1;
    public static final int MSG_BUFFER = 0x2;
    /**
     * Position seen by the previous buffer poll; if it has not moved while playing, the video is
     * treated as stalled and the spinner shows.
     */
    private int lastPosition;
    /**
     * Each message type re-posts itself every 500 ms, so each runs as a loop until removeMessages
     * stops it. Example of the buffer loop: polls at 12000 and again at 12000 while playing show
     * the spinner; the next poll at 12480 hides it.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                int position = mVideoView.getCurrentPosition();
                int duration = mVideoView.getDuration();
                VideoTimeFormatter.showTime(playDuration, position);
                // The max is reset to the duration on every tick, so seek bar progress is in
                // milliseconds, the same unit seekTo receives when the thumb is released.
                skbProgress.setMax(duration);
                skbProgress.setProgress(position);
                progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 500);
            } else if (msg.what == MSG_BUFFER) {
                int position = mVideoView.getCurrentPosition();
                // When paused the spinner is left as it is, but lastPosition is still updated so
                // the next comparison after resuming starts from a fresh value.
                if (mVideoView.isPlaying()) {
                    if (lastPosition == position) {
                        bufferProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        bufferProgressBar.setVisibility(View.GONE);
                    }
                }
                lastPosition = position;
                progressHandler.sendEmptyMessageDelayed(MSG_BUFFER, 500);
            }
        }
    };

    /**
     * Packs the arguments that readArguments reads back under the same keys "num", "question" and
     * "type"; the question travels as a Serializable.
     */
    public static TranslateFragment newInstance(int num, QuestionsEntity.SegmentsBean.QuestionsBean question, int questionType) {

        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        bundle.putSerializable("question", question);
        bundle.putInt("type", questionType);
        TranslateFragment fragment = new TranslateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        questionNumber = getArguments().getInt("num");
        question = (QuestionsEntity.SegmentsBean.QuestionsBean) getArguments().getSerializable("question");
        questionType = getArguments().getInt("type");
        // Only the first answer is ever used; the rest of the list is ignored.
        if (question.getAnswers() != null && question.getAnswers().size() > 0) {
            answer = question.getAnswers().get(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_translate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with unregistering in onDestroyView, so handleEvent receives
        // events only while the view exists.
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
        // Hiding the page pauses at the current spot (-1 means no seek) and stops both polling
        // loops.
        if (!isVisibleToUser) {
            pausePlayback(-1);
        }
    }

    @Override
    protected void initView() {
        video = answer != null ? answer.getVideo() : null;
        // With no video URL the whole video block is hidden and setupPlayer is skipped, so no
        // player listeners are attached.
        if (video == null || TextUtils.isEmpty(video.getVideoUrl())) {
            llVideo.setVisibility(View.GONE);
        } else {
            llVideo.setVisibility(View.VISIBLE);
            // The loaded cover is shown as the VideoView background until startPlayback clears it,
            // so it does not stay over the playing video.
            ImageLoader.loadBitmap(video.getVideoCoverUrl(), new SimpleTarget() {

                @Override
                public void onResourceReady(Object resource, Transition glideAnimation) {
                    showCover((Bitmap) resource, glideAnimation);
                }

                public void showCover(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    mVideoView.setBackground(drawable);
                }
            });
            setupPlayer();
        }

        // 控制 ScrollView 不自动滚动
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // The post runs after layout; the view may already be unbound by then, which sets
                // scrollView to null.
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        });
    }

    private void setupPlayer() {
        // One listener serves all three buttons and branches on the clicked view's id.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_play_1:
                    case R.id.iv_play_2:
                        if (mVideoView.isPlaying()) {
                            pausePlayback(-1);
                        } else {
                            startPlayback(-1);
                            // The spinner is shown at once; onPrepared or the buffer poll hides it
                            // once frames are moving.
                            bufferProgressBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.iv_fullscreen:
                        // The current position, URL and play state go to the full-screen screen
                        // with request code 200.
                        Bundle bundle = new Bundle();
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
                toggleBottomLayout();
            }
        });

        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops progress ticks while dragging so a tick does not pull the thumb back to
                // the playing position; onStopTrackingTouch restarts them.
                progressHandler.removeMessages(MSG_PROGRESS);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the released thumb position; releasing at 30000 ms seeks to 30000 ms.
                mVideoView.seekTo(seekBar.getProgress());
                progressHandler.sendEmptyMessage(MSG_PROGRESS);
            }
        };

        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // A 16:9 height from the screen width less 28 dp, in integer math: a 1080 px screen with
        // dpToPx(28) giving 84 yields (1080 - 84) * 9 / 16 = 560.
        params.height = (ScreenUtils.getScreenWidth(getHostActivity()) - ScreenUtils.dpToPx(28.0F)) * 9 / 16;
        mVideoView.setLayoutParams(params);
        Uri uri = Uri.parse(video.getVideoUrl());
        mVideoView.setVideoURI(uri);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Once prepared, the spinner is hidden and the total duration label is filled from
                // the MediaPlayer.
                bufferProgressBar.setVisibility(View.GONE);
                VideoTimeFormatter.showTime(videoDuration, mp.getDuration());
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of the video the icons go back to the play state and both polling
                // loops stop.
                pausePlayback(-1);
            }
        });

        ivPlay1.setOnClickListener(l);
        ivPlay2.setOnClickListener(l);
        ivFull.setOnClickListener(l);
        skbProgress.setOnSeekBarChangeListener(listener);
    }

    /**
     * A negative position resumes where the video stands; zero or more seeks there first. The null
     * check covers calls after unbind has cleared the view fields.
     */
    private void startPlayback(int currentPosition) {
        if (mVideoView != null) {
            // Removes the cover set in initView so it no longer sits over the video.
            mVideoView.setBackground(null);
            ivPlay1.setImageResource(R.mipmap.icon_vv_pause);
            ivPlay1.setVisibility(View.GONE);
            ivPlay2.setSelected(true);
            if (currentPosition >= 0) {
                mVideoView.seekTo(currentPosition);
            }
            mVideoView.start();
            // Starts both polling loops that pausePlayback later removes.
            progressHandler.sendEmptyMessage(MSG_PROGRESS);
            progressHandler.sendEmptyMessage(MSG_BUFFER);
        }
    }

    /**
     * Mirror of startPlayback: restores the play icon, optionally seeks, pauses and removes both
     * polling loops.
     */
    private void pausePlayback(int currentPosition) {
        if (mVideoView != null) {
            ivPlay1.setImageResource(R.mipmap.icon_vv_start);
            ivPlay1.setVisibility(View.VISIBLE);
            ivPlay2.setSelected(false);
            if (currentPosition >= 0) {
                mVideoView.seekTo(currentPosition);
            }
            mVideoView.pause();
            progressHandler.removeMessages(MSG_PROGRESS);
            progressHandler.removeMessages(MSG_BUFFER);
        }
    }

    private void toggleBottomLayout() {
        if (bottomHidden) {
            playerBottomLayout.setVisibility(View.VISIBLE);
            bottomHidden = false;
        } else {
            playerBottomLayout.setVisibility(View.GONE);
            bottomHidden = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // When nothing is playing, pending progress ticks are still removed so they stop while the
        // page is paused.
        if (mVideoView.isPlaying()) {
            pausePlayback(-1);
        } else {
            progressHandler.removeMessages(MSG_PROGRESS);
        }
    }

    /**
     * Runs on the main thread. Only "question_video_continue" is handled, and only on the page
     * whose user-visible hint is set and that has a video. Example: position 45000 with isPlaying
     * true seeks to 45000, starts and shows the spinner; with isPlaying false it seeks to 45000
     * and pauses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String key = event.getKey();
        int currentPosition = event.getPosition();
        boolean isPlaying = event.isPlaying();
        if ("question_video_continue".equals(key)) {
            if (getUserVisibleHint() && video != null && !TextUtils.isEmpty(video.getVideoUrl())) {
                if (isPlaying) {
                    startPlayback(currentPosition);
                    bufferProgressBar.setVisibility(View.VISIBLE);
                } else {
                    pausePlayback(currentPosition);
                }
            }
        }
    }

    @Override
    protected void initData() {
        tvQueType.setText("翻译题");
        if (answer != null) {
            // Example: orderAnswer 3 and questionNumber 10 give "3/10"; the span runs from index 1
            // (the length of "3") to 4, so "/10" is drawn gray.
            String rightNum = answer.getOrderAnswer() + "/" + questionNumber;
            SpannableString s = new SpannableString(rightNum);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), String.valueOf(answer.getOrderAnswer()).length(), rightNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNum.setText(s);
        }
        if (!TextUtils.isEmpty(question.getContent())) {
            RichTextUtils.render(getFragmentContext(), question.getContent(), 0, null, frQue);
        } else {
            frQue.setVisibility(View.GONE);
        }
        // This block is shown in every case, unlike the result section below.
        llCan.setVisibility(View.VISIBLE);
        if (questionType == 1 && answer != null) {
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
            if (answer.getKnowledges() == null || answer.getKnowledges().size() <= 0) {
                llPoints.setVisibility(View.GONE);
            } else {
                llPoints.setVisibility(View.VISIBLE);
                // Joins knowledge names with line breaks and no trailing break: names "A" and "B"
                // give "A\nB".
                String ss = "";
                for (int i = 0; i < answer.getKnowledges().size(); i++) {
                    if (i == answer.getKnowledges().size() - 1) {
                        ss += answer.getKnowledges().get(i).getName();
                    } else {
                        ss += answer.getKnowledges().get(i).getName() + "\n";
                    }
                }
                tvPoints.setText(ss);
            }
        } else {
            llResult.setVisibility(View.GONE);
        }
    }
}
