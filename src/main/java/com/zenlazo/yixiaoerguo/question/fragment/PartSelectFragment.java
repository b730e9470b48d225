/*
 * Shows one multiple-choice item with its question text and a two-column grid of options, and
 * records a tap as the student's only choice before asking a parent BankedClozeFragment to move on
 * after 500 ms. When the item has a video URL, an inline player is built with a cover image, play
 * and pause buttons, a seek bar and a buffering spinner, all driven by a Handler that polls every
 * 500 ms. A fullscreen button hands the position and playing state to another screen, and an
 * EventBus event can later resume or pause the inline player at a given position. In result mode
 * the fragment also shows the correct and chosen option letters, colored by the answer's status,
 * plus the analysis and knowledge points.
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ItemDecorationHelper;
import com.zenlazo.yixiaoerguo.utils.ScreenUtils;
import com.zenlazo.yixiaoerguo.question.adapter.SelectOptionsAdapter;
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

public class PartSelectFragment extends BaseFragment implements CancelAdapt {

    /**
     * Display modes passed through newInstance; only TYPE_RESULT turns on the result panel in
     * initData, and the value is also handed to the options adapter.
     */
    public static final int TYPE_RESULT = 1;
    public static final int TYPE_PRACTICE = 2;

    /**
     * The item being shown; its choices list is shared with the adapter through the choices field,
     * so selection flags set here also change this object.
     */
    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer;

    private int displayType;

    @BindView(R.id.fr_que)
    FlexibleRichTextView frQue;

    @BindView(R.id.recycle_options)
    RecyclerView recycleOptions;

    @BindView(R.id.ll_result)
    LinearLayout llResult;

    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;

    @BindView(R.id.tv_answer_true)
    TextView tvAnswerTrue;

    @BindView(R.id.tv_answer_you)
    TextView tvAnswerYou;

    @BindView(R.id.tv_answer_des)
    FlexibleRichTextView tvAnswerDes;

    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;

    @BindView(R.id.ll_points)
    LinearLayout llPoints;

    @BindView(R.id.tv_analysis)
    FlexibleRichTextView tvAnalysis;

    @BindView(R.id.tv_points)
    TextView tvPoints;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_que)
    LinearLayout llQue;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;

    @BindView(R.id.vv)
    VideoView mVideoView;

    @BindView(R.id.rl_root_vv)
    RelativeLayout rlRootVV;

    @BindView(R.id.iv_play_1)
    ImageView ivPlay1;

    @BindView(R.id.iv_play_2)
    ImageView ivPlay2;

    @BindView(R.id.iv_fullscreen)
    ImageView ivFull;

    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;

    @BindView(R.id.playerBottomLayout)
    RelativeLayout playerBottomLayout;

    @BindView(R.id.skbProgress)
    SeekBar skbProgress;

    @BindView(R.id.videoDuration)
    TextView videoDuration;

    @BindView(R.id.playDuration)
    TextView playDuration;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Null when the item has no video; initVideo runs only when this is non-null and has a
     * non-empty URL.
     */
    private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.VideoBean video;

    /**
     * Tracks whether the bottom control bar is hidden; flipped by toggleControls on each tap of
     * the video area.
     */
    private boolean controlsHidden;

    /**
     * Playback position seen by the previous buffering check, compared with the current one to
     * spot a stalled player.
     */
    private int lastPosition;

    private SelectOptionsAdapter optionsAdapter;

    /**
     * Holds the same ChoicesBean objects as answer.getChoices(), because addAll copies references,
     * so selection changes made here are visible through the answer too.
     */
    private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean> choices = new ArrayList<>();

    /**
     * Packs the answer and display mode into the arguments Bundle under "answer" and "type", the
     * keys readArguments reads back.
     */
    public static PartSelectFragment newInstance(QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer, int fragmentType) {
        Bundle args = new Bundle();
        args.putSerializable("answer", answer);
        args.putInt("type", fragmentType);
        PartSelectFragment fragment = new PartSelectFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        answer = (QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean) getArguments().getSerializable("answer");
        displayType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_part_select;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // this pair of callbacks brackets the view.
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
        // Pauses when the fragment stops being visible, for example when the user pages to another
        // item, so hidden pages do not keep playing.
        if (!isVisibleToUser) {
            pauseVideo(-1);
        }
    }

    //播放进度监听
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int currentPosition = mVideoView.getCurrentPosition();
                int total = mVideoView.getDuration();
                VideoTimeFormatter.showTime(playDuration, currentPosition);
                // The max is reset on every tick, so the seek bar follows the duration the player
                // reports even if it was not known on earlier ticks.
                skbProgress.setMax(total);
                skbProgress.setProgress(currentPosition);

                //循环发
                progressHandler.sendEmptyMessageDelayed(1, 500);
            } else if (msg.what == 2) {
                //播放位置在两次检查之间没有变化，认为正在缓冲
                int currentPosition = mVideoView.getCurrentPosition();
                if (mVideoView.isPlaying()) {
                    // Example: lastPosition 12000 and currentPosition 12000 while playing means no
                    // progress in 500 ms, so the spinner shows; 12500 would hide it.
                    if (lastPosition == currentPosition) {
                        bufferProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        bufferProgressBar.setVisibility(View.GONE);
                    }
                }

                // Stored even when not playing, so the next check compares against a fresh value.
                lastPosition = currentPosition;
                //循环发
                progressHandler.sendEmptyMessageDelayed(2, 500);
            }
        }
    };

    @Override
    protected void initView() {
        GridLayoutManager manager = new GridLayoutManager(getFragmentContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycleOptions.setLayoutManager(manager);
        recycleOptions.addItemDecoration(new ItemDecorationHelper.DecorationBuilder(getFragmentContext())
                .setVerticalSpace(R.dimen.margin_large)
                .setHorizontalSpace(R.dimen.margin_large)
                .setColor(R.color.white)
                .setShowLastLine(false).build());
        recycleOptions.setLayoutManager(manager);
        recycleOptions.setNestedScrollingEnabled(false);
        // The adapter gets the correct choice id as well as the mode, so it can mark options
        // itself; the list is supplied later by initData.
        optionsAdapter = new SelectOptionsAdapter(getFragmentContext(), displayType, answer.getChoiceId());
        recycleOptions.setAdapter(optionsAdapter);
        optionsAdapter.setOnOptionClickListener(new SelectOptionsAdapter.OptionClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Clears every earlier selection and refreshes those rows first, which keeps at
                // most one option selected at a time.
                for (int i = 0; i < choices.size(); i++) {
                    QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean choice = choices.get(i);
                    if (choice.isSelected()) {
                        choice.setSelected(false);
                        optionsAdapter.notifyItemChanged(i);
                    }
                }
                choices.get(position).setSelected(true);

                // The student choice list is replaced with a single id, so a new tap overwrites
                // the previous answer instead of adding to it.
                List<String> chioceIds = new ArrayList<>();
                chioceIds.add(choices.get(position).getId());
                answer.setStudentChoiceId(chioceIds);
                optionsAdapter.notifyItemChanged(position);
                // The 500 ms delay lets the newly selected option render before the parent
                // switches items; nothing happens if the parent is not a BankedClozeFragment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getParentFragment() instanceof BankedClozeFragment) {
                            ((BankedClozeFragment) getParentFragment()).goToNextItem();
                        }
                    }
                }, 500);
            }
        });

        video = answer.getVideo();

        if (video == null || TextUtils.isEmpty(video.getVideoUrl())) {
            llVideo.setVisibility(View.GONE);
        } else {
            llVideo.setVisibility(View.VISIBLE);

            //加载封面
            ImageLoader.load(video.getVideoCoverUrl(), new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition glideAnimation) {
                    showCover((Bitmap) resource, glideAnimation);
                }

                public void showCover(Bitmap bmp, Transition<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(bmp);
                    mVideoView.setBackground(drawable);
                }
            });

            initVideo();
        }

        // Posted so the scroll happens after layout and the page opens at the top; the null check
        // skips it if the field is empty when the post runs.
        scrollView.post(new Runnable() {
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        });

    }

    /**
     * 视频显示
     */
    private void initVideo() {
        // One listener serves both play buttons and the fullscreen button, branching on view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_play_1:
                    case R.id.iv_play_2:
                        if (mVideoView.isPlaying()) {
                            //暂停
                            pauseVideo(-1);
                        } else {
                            //播放
                            playVideo(-1);

                            // The spinner is shown at once and hidden by the prepared listener or
                            // by the what 2 buffering check.
                            bufferProgressBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.iv_fullscreen:
                        // Passes the current position, URL and playing state to the fullscreen
                        // screen under request code 200.
                        Bundle arg = new Bundle();
                        arg.putInt("videoCurrentPosition", mVideoView.getCurrentPosition());
                        arg.putString("videoUrl", video.getVideoUrl());
                        arg.putBoolean("isPlaying", mVideoView.isPlaying());
                        ((BaseActivity) getHostActivity()).navigateForResultWithBundle(FullScreenVideoActivity.class, 200, arg);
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

        final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the progress loop while the thumb is dragged, so the 500 ms refresh does
                // not pull the thumb back to the playing position.
                progressHandler.removeMessages(1);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the thumb position; releasing the thumb at 30000 ms seeks
                // to 30000 ms.
                mVideoView.seekTo(seekBar.getProgress());
                // Restarts the progress loop after seeking.
                progressHandler.sendEmptyMessage(1);
            }
        };

        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Sizes the player to 16:9 of the screen width minus 28 dp; for example a 1080 px wide
        // screen with dpToPx(28) returning 84 gives 996 * 9 / 16 = 560 px after integer division.
        params.height = (ScreenUtils.getScreenWidth(getHostActivity()) - ScreenUtils.dpToPx(28.0F)) * 9 / 16;
        mVideoView.setLayoutParams(params);


        Uri uri = Uri.parse(video.getVideoUrl());
        mVideoView.setVideoURI(uri);

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparation finished, so the spinner shown on play can go, and the total length
                // is known for the duration label.
                bufferProgressBar.setVisibility(View.GONE);

                //初始化结束相关动作
                int time = mp.getDuration();
                VideoTimeFormatter.showTime(videoDuration, time);
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // On completion the controls return to the paused state and both polling loops
                // stop.
                pauseVideo(-1);
            }
        });

        ivPlay1.setOnClickListener(click);
        ivPlay2.setOnClickListener(click);
        ivFull.setOnClickListener(click);

        skbProgress.setOnSeekBarChangeListener(seekBarListener);
    }


    /**
     * Puts the controls into the playing state, seeks first only when msec is zero or more (-1
     * means keep the current position), then starts both polling loops.
     */
    private void playVideo(int msec) {
        if (mVideoView != null) {
            mVideoView.setBackground(null);
            ivPlay1.setImageResource(R.mipmap.icon_vv_pause);
            ivPlay1.setVisibility(View.GONE);
            ivPlay2.setSelected(true);
            if (msec >= 0) {
                mVideoView.seekTo(msec);
            }
            mVideoView.start();

            //发送消息，展示进度
            progressHandler.sendEmptyMessage(1);
            progressHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Mirrors playVideo: restores the start icon, seeks only for a non-negative value, pauses and
     * removes both pending polling messages.
     */
    private void pauseVideo(int milliSeconds) {
        if (mVideoView != null) {
            ivPlay1.setImageResource(R.mipmap.icon_vv_start);
            ivPlay1.setVisibility(View.VISIBLE);
            ivPlay2.setSelected(false);
            if (milliSeconds >= 0) {
                mVideoView.seekTo(milliSeconds);
            }
            mVideoView.pause();

            //移除发送消息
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
        if (mVideoView.isPlaying()) {
            pauseVideo(-1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String key = event.getKey();
        int position = event.getPosition();
        boolean isPlaying = event.isPlaying();
        if ("question_video_continue".equals(key)) {
            if (getUserVisibleHint() && video != null && !TextUtils.isEmpty(video.getVideoUrl())) {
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
        String questionContent = answer.getTitle();

        if (!TextUtils.isEmpty(questionContent)) {
            llQue.setVisibility(View.VISIBLE);
            RichTextUtils.render(getFragmentContext(), questionContent, 0, null, frQue);
        } else {
            llQue.setVisibility(View.GONE);
        }

        // Restores an earlier answer by marking each choice whose id appears in the student's
        // choice list as selected before the list reaches the adapter.
        if (answer != null) {
            if (answer.getStudentChoiceId() != null) {
                for (int j = 0; j < answer.getStudentChoiceId().size(); j++) {
                    String choice = answer.getStudentChoiceId().get(j);
                    for (int i = 0; i < answer.getChoices().size(); i++) {
                        if (TextUtils.equals(choice, answer.getChoices().get(i).getId())) {
                            answer.getChoices().get(i).setSelected(true);
                        }
                    }
                }
            }

            // Cleared before refilling so repeated calls do not stack duplicate options.
            choices.clear();
            if (answer.getChoices() != null) {
                choices.addAll(answer.getChoices());
            }
            optionsAdapter.refreshData(choices);
        }

        if (displayType == TYPE_RESULT) {
            llResult.setVisibility(View.VISIBLE);
            int status = answer.getStatus();
            String trueAnswer = "正确答案：";
            if (answer.getChoices() != null) {
                String trueAnswerChoiceId = answer.getChoiceId();
                for (int i = 0; i < answer.getChoices().size(); i++) {
                    if (TextUtils.equals(trueAnswerChoiceId, answer.getChoices().get(i).getId())) {
                        // Turns the matching index into a letter: index 0 gives 'A', index 2 gives
                        // 'C', so a correct choice at index 2 yields the prefix followed by C.
                        trueAnswer += (char) (i + 65);
                    }
                }
            }
            SpannableString beginSpanStr = new SpannableString(trueAnswer);
            // The span starts at 5, just after the five-character prefix, so only the answer
            // letter is colored.
            beginSpanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 5, trueAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAnswerTrue.setText(beginSpanStr);

            String myAnswer = "你的答案：";
            if (answer.getStudentChoiceId() != null && answer.getStudentChoiceId().size() > 0) {
                // Choices are the outer loop, so letters come out in option order whatever order
                // the ids are stored in; ids matching indices 2 and 0 give "AC".
                for (int i = 0; i < answer.getChoices().size(); i++) {
                    String choiceId = answer.getChoices().get(i).getId();
                    for (int j = 0; j < answer.getStudentChoiceId().size(); j++) {
                        if (TextUtils.equals(choiceId, answer.getStudentChoiceId().get(j))) {
                            myAnswer += (char) (i + 65);
                        }
                    }
                }
            } else {
                // A null or empty choice list shows the not-answered text instead of letters.
                myAnswer = "你的答案：未作答";
            }
            SpannableString beginSpanStrmyAnswer = new SpannableString(myAnswer);
            // Status 1 colors the chosen letters green and any other status red; the same status
            // picks the result text and color below.
            if (answer.getStatus() == 1) {
                beginSpanStrmyAnswer.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 5, myAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                beginSpanStrmyAnswer.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 5, myAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvAnswerYou.setText(beginSpanStrmyAnswer);

            String checkResult = "回答错误";
            String markRichText = "答错的题目已经移入错题集，可以去错题集中查看";

            if (status == 1) {
                checkResult = "回答正确";
                markRichText = "答完试卷可以在答题记录中查看自己的历史战绩";
            }
            RichTextUtils.render(getFragmentContext(), markRichText, 0, null, tvAnswerDes);

            SpannableString spanChecked = new SpannableString(checkResult);
            if (answer.getStatus() == 1) {
                // The span starts at 2, so only the last two characters of the four-character
                // result text are colored.
                spanChecked.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 2, checkResult.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spanChecked.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 2, checkResult.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvAnswerTitle.setText(spanChecked);

            if (TextUtils.isEmpty(answer.getAnalysis())) {
                llAnalysis.setVisibility(View.GONE);
            } else {
                llAnalysis.setVisibility(View.VISIBLE);
                RichTextUtils.render(getFragmentContext(), answer.getAnalysis(), 0, null, tvAnalysis);
            }

            // Knowledge point names are joined with newlines and no trailing newline; names a and
            // b give "a\nb".
            if (answer.getKnowledges() != null && answer.getKnowledges().size() > 0) {
                llPoints.setVisibility(View.VISIBLE);
                String points = "";
                for (int i = 0; i < answer.getKnowledges().size(); i++) {
                    if (i == answer.getKnowledges().size() - 1) {
                        points += answer.getKnowledges().get(i).getName();
                    } else {
                        points += answer.getKnowledges().get(i).getName() + "\n";
                    }
                }
                tvPoints.setText(points);
            } else llPoints.setVisibility(View.GONE);
        } else
            llResult.setVisibility(View.GONE);
    }
}
