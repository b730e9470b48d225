/*
 * Shows one choice question from an AnswersBean passed in the arguments, with an optional
 * explanatory video and, when type is 1, a result panel. initView builds the option list and
 * connects taps on options: a tap records a single chosen id and, 300 ms later, asks the parent
 * fragment to advance. initView also sets up the VideoView when the answer carries a video URL,
 * and initData then fills in the title, options and result texts. playVideo and pauseVideo keep
 * the controls in step with playback by starting and stopping two self-repeating messages on
 * playHandler, which refresh the seek bar and the buffering spinner. A MessageEvent keyed
 * question_video_continue resumes or pauses the video at a given position, and hiding or pausing
 * the fragment pauses playback.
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
import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.zenlazo.yixiaoerguo.util.ScreenUtils;
import com.zenlazo.yixiaoerguo.util.ImageLoader;
import com.zenlazo.yixiaoerguo.question.adapter.ChoiceOptionsAdapter;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean;
import com.zenlazo.yixiaoerguo.video.activity.FullScreenVideoActivity;
import com.zenlazo.yixiaoerguo.video.utils.VideoTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartChoiceFragment extends BaseFragment implements CancelAdapt {

    @BindView(R.id.fr_que)
    FlexibleRichTextView frQue;
    @BindView(R.id.ll_que)
    LinearLayout llQue;
    @BindView(R.id.recycle_options)
    RecyclerView recycleOptions;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.iv_play_1)
    ImageView ivPlay1;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.playerBottomLayout)
    RelativeLayout playerBottomLayout;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFull;
    @BindView(R.id.vv)
    VideoView mVideoView;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.tv_answer_true)
    TextView tvAnswerTrue;
    @BindView(R.id.tv_answer_you)
    TextView tvAnswerYou;
    @BindView(R.id.tv_answer_des)
    FlexibleRichTextView tvAnswerDes;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.tv_analysis)
    FlexibleRichTextView tvAnalysis;
    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.iv_play_2)
    ImageView ivPlay2;
    @BindView(R.id.rl_root_vv)
    RelativeLayout rlRootVV;
    private ChoiceOptionsAdapter optionsAdapter;
    /**
     * True while the bottom control bar is hidden. toggleControls flips it together with the bar's
     * visibility; it starts false, so the first tap on the video area hides the bar.
     */
    private boolean controlsHidden;

    /**
     * The answer being shown. Option taps write the chosen id into it through setStudentChoiceId,
     * and initData reads that list back to restore the selection.
     */
    private AnswersBean answer;
    /**
     * Taken from answer in initView. When it is null or has an empty URL, the video section stays
     * hidden and handleEvent ignores resume events.
     */
    private AnswersBean.VideoBean video;
    /**
     * Value 1 turns on the result panel in initData; the same value is passed to
     * ChoiceOptionsAdapter.
     */
    private int type;

    /**
     * Values for Message.what on playHandler. Each message re-posts itself every 500 ms until
     * pauseVideo removes it.
     */
    public static final int MSG_UPDATE_PROGRESS = 1;
    public static final int MSG_CHECK_BUFFERING = 2;
    /**
     * Playback position seen by the previous buffering check, in milliseconds as returned by
     * VideoView.getCurrentPosition.
     */
    private int lastPosition;

    /**
     * After initData this holds the same ChoicesBean objects as answer.getChoices(), so changing
     * the selected flag here also changes it in the answer.
     */
    private List<AnswersBean.ChoicesBean> choices = new ArrayList<>();
    /**
     * Built with no Looper argument, so it uses the looper of the thread that creates the
     * fragment; that is what lets handleMessage update views directly.
     */
    private Handler playHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_UPDATE_PROGRESS) {
                int position = mVideoView.getCurrentPosition();
                int duration = mVideoView.getDuration();
                //更新播放进度条显示
                VideoTimeFormatter.showTime(playDuration, position);
                // Max and progress use the same millisecond scale, so onStopTrackingTouch can pass
                // getProgress straight to seekTo.
                skbProgress.setMax(duration);
                skbProgress.setProgress(position);
                //每500毫秒更新一次进度条
                sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 500);
            } else if (msg.what == MSG_CHECK_BUFFERING) {
                int position = mVideoView.getCurrentPosition();

                //播放中位置未变化时显示加载动画
                if (mVideoView.isPlaying()) {
                    // Example: two checks in a row that both read 3000 while playing show the
                    // spinner, and a later check reading 3500 hides it. While not playing, the
                    // spinner is left as it is.
                    if (lastPosition == position) {
                        bufferProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        bufferProgressBar.setVisibility(View.GONE);
                    }
                }
                // Stored whether or not the video is playing, so each check compares against the
                // check just before it.
                lastPosition = position;
                //延迟指定时间后再一次空消息来触发检查当前缓冲状态
                sendEmptyMessageDelayed(MSG_CHECK_BUFFERING, 500);
            }
        }
    };

    /**
     * Puts the answer, as a Serializable, and the type into the arguments bundle; readArguments
     * reads the same "answer" and "type" keys back.
     */
    public static PartChoiceFragment newInstance(AnswersBean answersBean, int type) {
        PartChoiceFragment fragment = new PartChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("answer", answersBean);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Depends on the bundle that newInstance builds; without arguments, getArguments() returns
     * null here.
     */
    @Override
    protected void readArguments() {
        super.readArguments();
        answer = (AnswersBean) getArguments().getSerializable("answer");
        type = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_part_choice;
    }

    /**
     * Registration here is paired with unregistering in onDestroyView, so handleEvent receives
     * events only between those two calls.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Becoming invisible pauses playback; -1 keeps the current position instead of seeking.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (!visible) {
            pauseVideo(-1);
        }
    }

    /**
     * initData calls optionsAdapter.refreshData, so this method must run before it.
     */
    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleOptions.setLayoutManager(manager);
        recycleOptions.addItemDecoration(new DividerDecoration(getFragmentContext(),
                0,
                (int) getResources().getDimension(R.dimen.margin_large),
                getResources().getColor(R.color.white),
                true
        ));
        recycleOptions.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        // With nested scrolling off, the list scrolls along with the outer NestedScrollView
        // instead of on its own.
        recycleOptions.setNestedScrollingEnabled(false);

        optionsAdapter = new ChoiceOptionsAdapter(getFragmentContext(), type);
        recycleOptions.setAdapter(optionsAdapter);

        optionsAdapter.setOnChoiceClickListener(new ChoiceOptionsAdapter.OnChoiceClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Clears any earlier selection, redrawing only the rows that changed, so at most
                // one option is ever selected at a time.
                for (int i = 0; i < choices.size(); i++) {
                    ChoicesBean choicesBean = choices.get(i);
                    if (choicesBean.isSelected()) {
                        choicesBean.setSelected(false);
                        optionsAdapter.notifyItemChanged(i);
                    }
                }
                choices.get(position).setSelected(true);
                List<String> ids = new ArrayList<>();
                ids.add(choices.get(position).getId());
                // The student's answer is stored as a one-element list of choice ids; initData
                // matches this list against the choices to restore the selection.
                answer.setStudentChoiceId(ids);
                optionsAdapter.notifyItemChanged(position);
                // The 300 ms delay leaves the newly selected row on screen before the page
                // changes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only these five parent types are handled. TureOrFalseFragment is
                        // advanced through goToNext and the other four through nextPage. Under any
                        // other parent, or none, the tap records the choice without moving on.
                        Fragment fragment = getParentFragment();
                        if (fragment instanceof ReadingFragment) {
                            ((ReadingFragment) getParentFragment()).nextPage();
                        } else if (fragment instanceof ListenFragment) {
                            ((ListenFragment) getParentFragment()).nextPage();
                        } else if (fragment instanceof ClozeFragment) {
                            ((ClozeFragment) getParentFragment()).nextPage();
                        } else if (fragment instanceof TureOrFalseFragment) {
                            ((TureOrFalseFragment) fragment).goToNext();
                        } else if (fragment instanceof SortFragment) {
                            ((SortFragment) fragment).nextPage();
                        }
                    }
                }, 300);
            }
        });

        video = answer.getVideo();
        // The video section appears only when a video object exists and its URL is non-empty;
        // setupVideoPlayer reads that URL, so it is reached only in this branch.
        if (null != video && !TextUtils.isEmpty(video.getVideoUrl())) {
            llVideo.setVisibility(View.VISIBLE);

            // The loaded cover bitmap becomes the VideoView background, and playVideo clears it
            // once playback starts.
            ImageLoader.loadBitmap(video.getVideoCoverUrl(), new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition glideAnimation) {
                    showCover((Bitmap) resource, glideAnimation);
                }

                public void showCover(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    BitmapDrawable drawable = new BitmapDrawable(resource);
                    mVideoView.setBackground(drawable);
                }
            });

            setupVideoPlayer();
        } else {
            llVideo.setVisibility(View.GONE);
        }

        // Posted so the scroll to the top runs after layout. The null check covers the bound view
        // having been cleared before the runnable runs.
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
     * Connects the controls, sizes the VideoView and sets the URL. Preparation finishes later and
     * is reported through the prepared listener.
     */
    private void setupVideoPlayer() {
        View.OnClickListener playListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_play_1:
                    case R.id.iv_play_2:
                        // The two play buttons act as a toggle. Starting playback shows the
                        // spinner at once; onPrepared or the next buffering check hides it again.
                        if (mVideoView.isPlaying()) {
                            pauseVideo(-1);
                        } else {
                            playVideo(-1);
                            bufferProgressBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.iv_fullscreen:
                        // Hands the current position, the URL and the play state to the
                        // full-screen activity under request code 200. handleEvent accepts a
                        // position and play state in the same shape to resume afterwards.
                        Bundle bundle = new Bundle();
                        bundle.putInt("videoCurrentPosition", mVideoView.getCurrentPosition());
                        bundle.putString("videoUrl", video.getVideoUrl());
                        bundle.putBoolean("isPlaying", mVideoView.isPlaying());
                        ((BaseActivity) getHostActivity()).navigateForResultWithBundle(FullScreenVideoActivity.class, 200, bundle);
                        break;
                }
            }
        };

        // Tapping the video area shows or hides the bottom control bar.
        rlRootVV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleControls();
            }
        });

        SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止拖动时在播放指定位置
                mVideoView.seekTo(seekBar.getProgress());
                //启动更新进度条的消息
                playHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                //拖动时停止更新进度条
                playHandler.removeMessages(MSG_UPDATE_PROGRESS);
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        };

        // Width fills the parent and height keeps 16:9. Example: a 1080 px screen with 28 dp worth
        // 84 px gives (1080-84)*9/16 = 8964/16 = 560 px after integer division.
        ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = (ScreenUtils.getScreenWidth(getHostActivity()) - ScreenUtils.dp2px(28)) * 9 / 16;
        mVideoView.setLayoutParams(layoutParams);

        Uri uri = Uri.parse(video.getVideoUrl());
        mVideoView.setVideoURI(uri);

        // Once the player is prepared, the spinner is hidden and the total length is shown.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                bufferProgressBar.setVisibility(View.GONE);
                VideoTimeFormatter.showTime(videoDuration, mediaPlayer.getDuration());
            }
        });

        // At the end of the video, pauseVideo restores the start icon and stops both periodic
        // messages.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                pauseVideo(-1);
            }
        });

        ivPlay1.setOnClickListener(playListener);
        ivPlay2.setOnClickListener(playListener);
        ivFull.setOnClickListener(playListener);
        skbProgress.setOnSeekBarChangeListener(mSeekListener);
    }

    /**
     * 播放视频
     */
    private void playVideo(int currenttime) {
        // A negative time plays from the current position; zero or more seeks there first, as
        // handleEvent does with the position it receives. Clearing the background stops the cover
        // image from covering the video frames.
        if (mVideoView != null) {
            mVideoView.setBackground(null);
            ivPlay1.setImageResource(R.mipmap.icon_vv_pause);
            ivPlay1.setVisibility(View.GONE);
            ivPlay2.setSelected(true);
            if (currenttime >= 0) {
                mVideoView.seekTo(currenttime);
            }
            mVideoView.start();
            //每次改变状态时都要更新进度条
            playHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            playHandler.sendEmptyMessage(MSG_CHECK_BUFFERING);
        }
    }

    /**
     * 暂停视频
     */
    private void pauseVideo(int currentTime) {
        // Mirrors playVideo: it sets the start icon, shows the centre button, optionally seeks and
        // then pauses.
        if (mVideoView != null) {
            ivPlay1.setImageResource(R.mipmap.icon_vv_start);
            ivPlay1.setVisibility(View.VISIBLE);
            ivPlay2.setSelected(false);
            if (currentTime >= 0) {
                mVideoView.seekTo(currentTime);
            }
            mVideoView.pause();
            // Removing both message kinds ends their 500 ms loops, so the seek bar and spinner
            // stop updating while paused.
            playHandler.removeMessages(MSG_UPDATE_PROGRESS);
            playHandler.removeMessages(MSG_CHECK_BUFFERING);
        }
    }

    /**
     * 显示或隐藏视频底部控制条
     */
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("xxx", "onHiddenChanged: " + hidden);
    }

    /**
     * Starting another activity, such as the full-screen player, pauses this fragment and so also
     * pauses the inline video.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("xxx", "onPause: ");
        if (mVideoView.isPlaying()) {
            pauseVideo(-1);
        }
    }

    /**
     * Delivered on the main thread because it touches views. Only a fragment whose user-visible
     * hint is set and which has a video URL reacts, so other question pages ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String key = event.getKey();
        int currentPosition = event.getPosition();
        boolean isPlaying = event.isPlaying();
        if ("question_video_continue".equals(key)) {
            if (getUserVisibleHint() && null != video && !TextUtils.isEmpty(video.getVideoUrl())) {
                if (isPlaying) {
                    playVideo(currentPosition);
                    bufferProgressBar.setVisibility(View.VISIBLE);
                } else {
                    pauseVideo(currentPosition);
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The title is drawn in bold through RichTextUtils; an empty title hides the whole
        // question row.
        String title = answer.getTitle();
        if (!TextUtils.isEmpty(title)) {
            llQue.setVisibility(View.VISIBLE);
            RichTextUtils.ContentStyle renderOptions = new RichTextUtils.ContentStyle();
            renderOptions.setBold(true);
            RichTextUtils.render(getFragmentContext(), title, 0, renderOptions, frQue);
        } else {
            llQue.setVisibility(View.GONE);
        }

        if (answer != null) {
            // Restores the saved selection: each stored id marks every choice with an equal id as
            // selected, and ids that match no choice are ignored.
            if (answer.getStudentChoiceId() != null) {
                for (int i = 0; i < answer.getStudentChoiceId().size(); i++) {
                    String id = answer.getStudentChoiceId().get(i);
                    for (int j = 0; j < answer.getChoices().size(); j++) {
                        if (TextUtils.equals(id, answer.getChoices().get(j).getId())) {
                            answer.getChoices().get(j).setSelected(true);
                        }
                    }
                }
            }
            // Cleared first so that calling initData again does not duplicate options.
            choices.clear();
            if (answer.getChoices() != null) {
                choices.addAll(answer.getChoices());
            }
            optionsAdapter.refreshData(choices);
        }

        if (type == 1) {
            llResult.setVisibility(View.VISIBLE);

            int answerStaus = answer.getStatus();
            // Each correct choice at index i adds the character 65+i, so index 0 becomes 'A' and
            // index 1 becomes 'B'. Example: correct choices at indices 1 and 3 give "正确答案：BD".
            String trueAnaw = "正确答案：";
            if (answer.getChoices() != null) {
                for (int i = 0; i < answer.getChoices().size(); i++) {
                    if (answer.getChoices().get(i).isCorrect()) {
                        trueAnaw += (char) (i + 65);
                    }
                }
            }
            SpannableString spannableString = new SpannableString(trueAnaw);
            // Starting the span at 5 skips the five-character prefix, so only the letters turn
            // green. With no correct choice the span is empty, from 5 to 5.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 5, trueAnaw.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAnswerTrue.setText(spannableString);
            String yourAnaw = "你的答案：";
            // Letters follow the order of the choices, not the order of selection, and an id
            // matching no choice adds nothing. With no stored ids, the text becomes the unanswered
            // message instead.
            if (answer.getStudentChoiceId() != null && answer.getStudentChoiceId().size() > 0) {
                for (int i = 0; i < answer.getChoices().size(); i++) {
                    String id = answer.getChoices().get(i).getId();
                    for (int j = 0; j < answer.getStudentChoiceId().size(); j++) {
                        if (TextUtils.equals(id, answer.getStudentChoiceId().get(j))) {
                            yourAnaw += (char) (i + 65);
                        }
                    }
                }
            } else {
                yourAnaw = "你的答案：未作答";
            }
            SpannableString spannableStringAnaw = new SpannableString(yourAnaw);
            // Green when status is 1 and red for any other value, the same split used for the
            // title below.
            if (answer.getStatus() == 1) {
                spannableStringAnaw.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 5, yourAnaw.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableStringAnaw.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 5, yourAnaw.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvAnswerYou.setText(spannableStringAnaw);

            String resultTitle;
            // Status 1 selects the correct-answer title and hint; any other value selects the
            // wrong-answer title and the hint about the mistakes collection.
            if (answerStaus == 1) {
                resultTitle = "回答正确";
                RichTextUtils.render(getFragmentContext(), "答完试卷可以在答题记录中查看自己的历史战绩", 0, null, tvAnswerDes);
            } else {
                resultTitle = "回答错误";
                RichTextUtils.render(getFragmentContext(), "答错的题目已经移入错题集，可以去错题集中查看", 0, null, tvAnswerDes);
            }
            // The span starts at 2, so only the last two characters of the four-character title
            // are coloured.
            SpannableString spannableStringTitle = new SpannableString(resultTitle);
            if (answer.getStatus() == 1) {
                spannableStringTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 2, resultTitle.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableStringTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 2, resultTitle.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvAnswerTitle.setText(spannableStringTitle);

            // The analysis row is hidden when the text is null or empty, and otherwise rendered
            // through RichTextUtils.
            if (TextUtils.isEmpty(answer.getAnalysis())) {
                llAnalysis.setVisibility(View.GONE);
            } else {
                llAnalysis.setVisibility(View.VISIBLE);
                RichTextUtils.render(getFragmentContext(), answer.getAnalysis(), 0, null, tvAnalysis);
            }

            // Knowledge point names are joined with a newline between them and none after the
            // last, so names X and Y give "X\nY".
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
            } else {
                llPoints.setVisibility(View.GONE);
            }
        } else {
            llResult.setVisibility(View.GONE);
        }
    }
}
