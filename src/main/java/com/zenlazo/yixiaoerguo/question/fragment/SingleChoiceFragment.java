/*
 * Shows one single-choice question with its options and an optional explanation video, and in
 * result mode (type 1) also shows the grade, the correct letters, the analysis and the knowledge
 * points. readArguments takes the first answer bean, and later steps read and change that same
 * bean. initView builds the options adapter, which initData fills, so initView must run first.
 * Picking an option marks it selected, saves its id as the student's choice and, after 500 ms,
 * asks the host QuestionActivity to move on. Video progress and buffering are tracked by two
 * Handler messages that each repost every 500 ms until pauseVideo or onDestroyView removes them.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.zenlazo.yixiaoerguo.util.DividerDecoration;
import com.zenlazo.yixiaoerguo.util.ImageLoader;
import com.zenlazo.yixiaoerguo.util.ScreenUtils;
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity;
import com.zenlazo.yixiaoerguo.question.adapter.ChoiceOptionsAdapter;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.video.activity.FullScreenVideoActivity;
import com.zenlazo.yixiaoerguo.video.utils.VideoTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleChoiceFragment extends BaseFragment implements CancelAdapt {
    @BindView(R.id.tv_que_type)
    TextView tvQueType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.fr_que)
    FlexibleRichTextView frQue;
    @BindView(R.id.recycle_options)
    RecyclerView recycleOptions;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.tv_answer_you)
    TextView tvAnswerYou;
    @BindView(R.id.tv_answer_true)
    TextView tvAnswerTrue;
    @BindView(R.id.tv_answer_des)
    FlexibleRichTextView tvAnswerDes;
    @BindView(R.id.tv_analysis)
    FlexibleRichTextView tvAnalysis;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.iv_play_1)
    ImageView ivPlay1;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.vv)
    VideoView mVideoView;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.iv_play_2)
    ImageView ivPlay2;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFull;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.playerBottomLayout)
    RelativeLayout playerBottomLayout;
    @BindView(R.id.rl_root_vv)
    RelativeLayout rlRootVV;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Shown after the slash in the counter, e.g. "3/10", where 10 comes from this field and 3 from
     * the answer's order.
     */
    private int questionNumber;
    private QuestionsEntity.SegmentsBean.QuestionsBean question;
    private int questionType;
    /**
     * Only the first answer of the question is used. Selection flags and the student's choice ids
     * are written into this bean.
     */
    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer;
    /**
     * Holds the same choice objects the adapter displays, so onItemClick can index it with the
     * adapter position.
     */
    private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean> choices = new ArrayList<>();
    private ChoiceOptionsAdapter optionsAdapter;
    /**
     * Handler message codes: MSG_PROGRESS refreshes time and seek bar, MSG_BUFFER checks for
     * stalls. Each one reschedules itself.
     */
    public static final int MSG_PROGRESS = 1;
    public static final int MSG_BUFFER = 2;
    /**
     * Playback position seen on the previous MSG_BUFFER tick, compared with the current one to
     * spot a stall.
     */
    private int lastBufferPosition;
    private boolean bottomLayoutHidden; //用来控制底部布局是否隐藏
    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.VideoBean video;
    /**
     * Posted 500 ms after an option is picked. It is removed before each re-post, so quick
     * repeated taps lead to one advance only.
     */
    private final Runnable goNextRunnable = new Runnable() {
        @Override
        public void run() {
            ((QuestionActivity) getHostActivity()).goNextOrOpenCard();
        }
    };

    /**
     * The keys "num", "question" and "type" must match the ones readArguments reads back.
     */
    public static SingleChoiceFragment newInstance(int questionNumber, QuestionsEntity.SegmentsBean.QuestionsBean question, int questionType) {

        Bundle args = new Bundle();
        args.putInt("num", questionNumber);
        args.putSerializable("question", question);
        args.putInt("type", questionType);

        SingleChoiceFragment fragment = new SingleChoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        questionNumber = getArguments().getInt("num");
        question = (QuestionsEntity.SegmentsBean.QuestionsBean) getArguments().getSerializable("question");
        questionType = getArguments().getInt("type");
        // Throws if the question has no answers, so at least one answer bean is required.
        answer = question.getAnswers().get(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_single_choice;
    }

    /**
     * Each live instance registers with the default EventBus, so handleEvent must filter out
     * events meant for other pages.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 订阅广播消息
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending advance and both polling loops, which would otherwise keep touching
        // this fragment's views.
        handler.removeCallbacksAndMessages(null);
        // 取消订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (!visible) {
            // -1 pauses in place without seeking.
            pauseVideo(-1);
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager ll = new LinearLayoutManager(getFragmentContext());
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        recycleOptions.setLayoutManager(ll);
        recycleOptions.addItemDecoration(new DividerDecoration(getFragmentContext(), 0,
                (int) getResources().getDimension(R.dimen.margin_large), getResources().getColor(R.color.white), true));
        recycleOptions.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        // The list is inside a NestedScrollView, so it scrolls with the page instead of by itself.
        recycleOptions.setNestedScrollingEnabled(false);
        optionsAdapter = new ChoiceOptionsAdapter(getFragmentContext(), questionType);
        recycleOptions.setAdapter(optionsAdapter);
        optionsAdapter.setOnChoiceClickListener(new ChoiceOptionsAdapter.OnChoiceClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears every earlier selection and redraws only rows that changed. At most one
                // option stays selected.
                for (int i = 0; i < choices.size(); i++) {
                    QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean b = choices.get(i);
                    if (b.isSelected()) {
                        b.setSelected(false);
                        optionsAdapter.notifyItemChanged(i);
                    }
                }
                choices.get(position).setSelected(true);
                List<String> l = new ArrayList<>();
                l.add(choices.get(position).getId());
                // The stored choice is replaced by a one-element list, so a new pick overwrites
                // the old one.
                answer.setStudentChoiceId(l);
                optionsAdapter.notifyItemChanged(position);
                // Restarts the 500 ms delay, so the page advances 500 ms after the last tap.
                handler.removeCallbacks(goNextRunnable);
                handler.postDelayed(goNextRunnable, 500);
            }
        });
        video = answer.getVideo();
        // Without a video URL the whole video block is hidden and setupVideo is never called. The
        // video listeners exist only when a URL is present.
        if (video == null || TextUtils.isEmpty(video.getVideoUrl())) {
            llVideo.setVisibility(View.GONE);
        } else {
            llVideo.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(video.getVideoCoverUrl(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition glideAnimation) {
                    showCover(resource, glideAnimation);
                }

                public void showCover(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    // The cover stays as the VideoView background until playVideo clears it.
                    mVideoView.setBackground(bd); //防止播放之前的黑色背景
                }
            });
            setupVideo();
        }
        // Posted so the scroll happens after layout. The null check covers a view destroyed before
        // the post runs.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        });
    }

    private void setupVideo() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_play_1:
                    case R.id.iv_play_2:
                        // The same two buttons toggle playback, chosen by whether the video is
                        // playing right now.
                        boolean selected = mVideoView.isPlaying();
                        if (selected) {
                            pauseVideo(-1);
                        } else {
                            playVideo(-1);
                            // The spinner stays until onPrepared hides it or a buffer tick sees
                            // the position move.
                            bufferProgressBar.setVisibility(View.VISIBLE);

                        }
                        break;
                    case R.id.iv_fullscreen:
                        Bundle bundle = new Bundle();
                        // Hands the position, URL and playing state to the full-screen screen,
                        // with request code 200.
                        bundle.putInt("videoCurrentPosition", mVideoView.getCurrentPosition());
                        bundle.putString("videoUrl", video.getVideoUrl());
                        bundle.putBoolean("isPlaying", mVideoView.isPlaying());
                        ((BaseActivity) getHostActivity()).navigateForResultWithBundle(FullScreenVideoActivity.class, 200, bundle);
                        break;
                    default:
                        break;
                }
            }
        };
        // Tapping the video area shows or hides the bottom control bar.
        rlRootVV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBottomLayout();
            }
        });
        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the progress loop while dragging, so timed updates don't move the thumb
                // away from the user's finger.
                handler.removeMessages(MSG_PROGRESS);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek goes to the released thumb position, and the progress loop restarts.
                mVideoView.seekTo(seekBar.getProgress());
                // The seek bar works in the player's milliseconds, because MSG_PROGRESS sets its
                // max to the duration.
                handler.sendEmptyMessage(MSG_PROGRESS);
            }
        };
        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int screenWidth = ScreenUtils.getScreenWidth(getHostActivity());
        // 16:9 height from the screen width minus 28dp. Example: 1080 px wide, with dp2px giving
        // 84 → (1080 − 84) × 9 / 16 = 560 px after integer division.
        params.height = (screenWidth - ScreenUtils.dp2px(28.0F)) * 9 / 16;
        mVideoView.setLayoutParams(params);
        Uri uri = Uri.parse(video.getVideoUrl());
        mVideoView.setVideoURI(uri);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                bufferProgressBar.setVisibility(View.GONE);
                // The total duration is shown once, when the media is ready.
                VideoTimeFormatter.showTime(videoDuration, mp.getDuration());

            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Going through pauseVideo on completion resets the play icons and stops both
                // polling loops.
                pauseVideo(-1);
            }
        });
        ivPlay1.setOnClickListener(listener);
        ivPlay2.setOnClickListener(listener);
        ivFull.setOnClickListener(listener);
        skbProgress.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    /**
     * A negative position means play from where it is. Anything ≥ 0 seeks first. Starts both
     * polling loops.
     */
    private void playVideo(int position) {
        if (mVideoView == null) {
            return;
        }
        // Removes the cover background so the video frames can be seen.
        mVideoView.setBackground(null);
        ivPlay1.setImageResource(R.mipmap.icon_vv_pause);
        ivPlay1.setVisibility(View.GONE);
        ivPlay2.setSelected(true);
        if (position >= 0) {
            mVideoView.seekTo(position);
        }
        mVideoView.start();
        handler.sendEmptyMessage(MSG_PROGRESS);
        handler.sendEmptyMessage(MSG_BUFFER);
    }

    /**
     * Mirrors playVideo: shows the large play icon, seeks when position ≥ 0, pauses, and removes
     * both polling messages so the loops stop.
     */
    private void pauseVideo(int position) {
        if (mVideoView == null) return;
        ivPlay1.setImageResource(R.mipmap.icon_vv_start);
        ivPlay1.setVisibility(View.VISIBLE);
        ivPlay2.setSelected(false);
        if (position >= 0) {
            mVideoView.seekTo(position);
        }
        mVideoView.pause();
        handler.removeMessages(MSG_PROGRESS);
        handler.removeMessages(MSG_BUFFER);
    }

    /**
     * Flips the bottom bar's visibility and keeps bottomLayoutHidden in step with it.
     */
    private void toggleBottomLayout() {
        if (bottomLayoutHidden) {
            playerBottomLayout.setVisibility(View.VISIBLE);
            bottomLayoutHidden = false;
        } else {
            playerBottomLayout.setVisibility(View.GONE);
            bottomLayoutHidden = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while playing, so a video that is already paused keeps its state and icons.
        if (mVideoView.isPlaying()) {
            pauseVideo(-1);
        }
    }

    /**
     * Built at field init, so it uses the looper of the thread that creates the fragment. Both
     * loops run only while their messages are queued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                int currentPosition = mVideoView.getCurrentPosition(); //得到当前播放的位置
                int duration = mVideoView.getDuration();  //得到总时长
                VideoTimeFormatter.showTime(playDuration, currentPosition);
                // The max is reset every tick because the duration is known only after
                // preparation. Before that the progress stays tied to whatever the player reports.
                skbProgress.setMax(duration);
                skbProgress.setProgress(currentPosition);
                handler.sendEmptyMessageDelayed(MSG_PROGRESS, 500);
            } else if (msg.what == MSG_BUFFER) {
                int currentPosition = mVideoView.getCurrentPosition();
                if (mVideoView.isPlaying()) {
                    // If the position hasn't moved in 500 ms while playing, the video is treated
                    // as stalled and the spinner shows. While paused the spinner is left as it is.
                    if (lastBufferPosition == currentPosition) {
                        bufferProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        bufferProgressBar.setVisibility(View.GONE);
                    }
                }
                lastBufferPosition = currentPosition;
                handler.sendEmptyMessageDelayed(MSG_BUFFER, 500);
            }
        }
    };

    /**
     * Runs on the main thread. Reacts only to the "question_video_continue" key, and only on the
     * page visible to the user, and only when a video URL exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String tag = event.getKey();
        int currentPosition = event.getPosition();
        boolean shouldPlay = event.isPlaying();
        if ("question_video_continue".equals(tag) && getUserVisibleHint() && video != null && !TextUtils.isEmpty(video.getVideoUrl())) {
            if (shouldPlay) {
                // Resumes at the position from the event and shows the spinner until playback
                // moves.
                playVideo(currentPosition);
                bufferProgressBar.setVisibility(View.VISIBLE);
            } else {
                // Seeks to the position from the event and stays paused.
                pauseVideo(currentPosition);
            }
        }
    }

    @Override
    protected void initData() {
        tvQueType.setText("单选题");
        // Example: order 3 and questionNumber 10 give "3/10". The gray span starts at index 1 (the
        // length of "3"), so it covers "/10".
        String numStr = answer.getOrderAnswer() + "/" + questionNumber;
        SpannableString spannableString = new SpannableString(numStr);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), (answer.getOrderAnswer() + "").length(), numStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNum.setText(spannableString);
        if (!TextUtils.isEmpty(question.getContent())) {
            RichTextUtils.render(getFragmentContext(), question.getContent(), 0, null, frQue);
        } else {
            frQue.setVisibility(View.GONE);
        }
        if (answer != null) {
            // Restores the selected flags from saved choice ids before the adapter draws, so a
            // page you come back to shows its earlier pick.
            if (answer.getStudentChoiceId() != null) {
                for (int i = 0; i < answer.getStudentChoiceId().size(); i++) {
                    String choiceId = answer.getStudentChoiceId().get(i);
                    for (int j = 0; j < answer.getChoices().size(); j++) {
                        if (TextUtils.equals(choiceId, answer.getChoices().get(j).getId())) {
                            answer.getChoices().get(j).setSelected(true);
                        }
                    }
                }
            }
            choices.clear();
            if (answer.getChoices() != null) {
                choices.addAll(answer.getChoices());
            }
            // The choices list is cleared and refilled, never replaced, because the adapter holds
            // the same list.
            optionsAdapter.refreshData(choices);
        }
        // Only type 1 shows the result panel. Any other value hides it.
        if (questionType == 1) {
            llResult.setVisibility(View.VISIBLE);
            int answerStatus = answer.getStatus();
            String trueAnswer = "正确答案：";
            if (answer.getChoices() != null) {
                for (int i = 0; i < answer.getChoices().size(); i++) {
                    if (answer.getChoices().get(i).isCorrect()) {
                        // Letters come from option indexes: index 0 → 'A', 2 → 'C'. Correct
                        // options at indexes 1 and 3 give "正确答案：BD".
                        trueAnswer = trueAnswer + (char) (65 + i);
                    }
                }
            }
            SpannableString ssTrue = new SpannableString(trueAnswer);
            // 5 is the length of the five-character prefix, so only the letters turn green.
            ssTrue.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 5, trueAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAnswerTrue.setText(ssTrue);
            String myAnswer;
            // A null or empty choice list shows "未作答", still colored from index 5.
            if (answer.getStudentChoiceId() == null || answer.getStudentChoiceId().size() <= 0) {
                myAnswer = "你的答案：未作答";
            } else {
                myAnswer = "你的答案：";
                // Options are looped on the outside, so letters appear in option order, not in the
                // order they were picked.
                for (int i = 0; i < answer.getChoices().size(); i++) {
                    String choiceId = answer.getChoices().get(i).getId();
                    for (int j = 0; j < answer.getStudentChoiceId().size(); j++) {
                        if (TextUtils.equals(choiceId, answer.getStudentChoiceId().get(j))) {
                            myAnswer = myAnswer + (char) (65 + i);
                        }
                    }
                }
            }
            SpannableString ssMy = new SpannableString(myAnswer);
            // Status 1 colors the student's letters green. Any other status colors them red.
            if (answer.getStatus() == 1) {
                ssMy.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 5, myAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssMy.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 5, myAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvAnswerYou.setText(ssMy);
            String statusStr;
            // Status 1 counts as correct. Any other value, unknown ones too, shows the
            // wrong-answer text and message.
            if (answerStatus == 1) {
                statusStr = "回答正确";
                RichTextUtils.render(getFragmentContext(), "答完试卷可以在答题记录中查看自己的历史战绩", 0, null, tvAnswerDes);
            } else {
                statusStr = "回答错误";
                RichTextUtils.render(getFragmentContext(), "答错的题目已经移入错题集，可以去错题集中查看", 0, null, tvAnswerDes);
            }
            SpannableString ssStatus = new SpannableString(statusStr);
            if (answer.getStatus() == 1) {
                // The span from index 2 colors only the last two characters of the four-character
                // status text.
                ssStatus.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 2, statusStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssStatus.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 2, statusStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvAnswerTitle.setText(ssStatus);
            // The analysis block shows only when the analysis text is not empty.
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
                String point = "";
                // Joins the knowledge point names with newlines and no trailing newline. Names A
                // and B give "A\nB".
                for (int a = 0; a < answer.getKnowledges().size(); a++) {
                    if (a == answer.getKnowledges().size() - 1) {
                        point = point + answer.getKnowledges().get(a).getName();
                    } else {
                        point = point + answer.getKnowledges().get(a).getName() + "\n";
                    }
                }
                tvPoints.setText(point);
            }
        } else {
            llResult.setVisibility(View.GONE);
        }
    }
}
