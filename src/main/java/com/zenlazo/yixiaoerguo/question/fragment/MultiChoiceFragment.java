/*
 * Shows one multiple-choice question: the question text, a list of options the student can toggle,
 * an optional explanation video with its own controls and, when type is 1, feedback on the
 * submitted answer. newInstance packs the arguments, readArguments unpacks them and keeps the
 * first answer, initView builds the option list and the player, and initData fills the views and
 * preselects saved choices. Each option tap rewrites the answer's list of chosen ids. Playback is
 * driven by progressHandler's two 500 ms polling loops, which startPlayback starts and
 * pausePlayback stops. Full-screen playback runs in another activity, and an EventBus event later
 * resumes or pauses the inline video at a given position.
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
import com.zenlazo.yixiaoerguo.util.DividerDecoration;
import com.zenlazo.yixiaoerguo.util.ImageLoader;
import com.zenlazo.yixiaoerguo.util.ScreenUtils;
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

/**
 * Implements CancelAdapt, the AutoSize marker that leaves this fragment out of that library's
 * density adaptation.
 */
public class MultiChoiceFragment extends BaseFragment implements CancelAdapt {

  /**
   * Message codes for the two self-repeating loops in progressHandler. One refreshes the time
   * label and seek bar, the other detects stalled playback.
   */
  public static final int MSG_UPDATE_PROGRESS = 1;
  public static final int MSG_CHECK_BUFFER = 2;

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
  @BindView(R.id.tv_answer_true)
  TextView tvAnswerTrue;
  @BindView(R.id.tv_answer_you)
  TextView tvAnswerYou;
  @BindView(R.id.tv_answer_des)
  FlexibleRichTextView tvAnswerDes;
  @BindView(R.id.ll_result)
  LinearLayout llResult;
  @BindView(R.id.ll_analysis)
  LinearLayout llAnalysis;
  @BindView(R.id.tv_analysis)
  FlexibleRichTextView tvAnalysis;
  @BindView(R.id.tv_points)
  TextView tvPoints;
  @BindView(R.id.ll_points)
  LinearLayout llPoints;
  @BindView(R.id.ll_answer)
  LinearLayout llAnswer;
  @BindView(R.id.scrollView)
  NestedScrollView scrollView;
  @BindView(R.id.ll_video)
  LinearLayout llVideo;
  @BindView(R.id.iv_fullscreen)
  ImageView ivFull;
  @BindView(R.id.playDuration)
  TextView playDuration;
  @BindView(R.id.videoDuration)
  TextView videoDuration;
  @BindView(R.id.skbProgress)
  SeekBar skbProgress;
  @BindView(R.id.iv_play_2)
  ImageView ivPlay2;
  @BindView(R.id.playerBottomLayout)
  RelativeLayout playerBottomLayout;
  @BindView(R.id.iv_play_1)
  ImageView ivPlay1;
  @BindView(R.id.bufferProgressBar)
  ProgressBar bufferProgressBar;
  @BindView(R.id.vv)
  VideoView mVideoView;
  @BindView(R.id.rl_root_vv)
  RelativeLayout rlRootVV;

  /**
   * Created in initView. It receives the choices list in initData through refreshData.
   */
  private ChoiceOptionsAdapter optionsAdapter;
  /**
   * Shown as the denominator in tvNum, after the answer's own order number.
   */
  private int number;
  private QuestionsEntity.SegmentsBean.QuestionsBean question;
  private int type;//为1时显示作答结果
  /**
   * The first entry of question.getAnswers(). The option list, the chosen ids, the status, the
   * analysis and the video are all read from it.
   */
  private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer;

  /**
   * Holds the same ChoicesBean objects as answer.getChoices(), because addAll copies references.
   * Toggling a selected flag here therefore changes the answer's own options.
   */
  private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean> choices = new ArrayList<>();

  /**
   * Taken from answer in initView. handleEvent and the full-screen button need it to be non-null
   * with a non-empty URL.
   */
  private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.VideoBean video;

  /**
   * Both loops reschedule themselves every 500 ms until pausePlayback removes their messages. The
   * progress loop sets the seek bar maximum to the duration and its progress to the current
   * position. The buffer loop shows the spinner when the video claims to be playing but its
   * position has not moved since the last tick. For example, with lastPlayPosition 4000, a current
   * position of 4000 shows the spinner and 4500 hides it.
   */
  private Handler progressHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == MSG_UPDATE_PROGRESS) {
        int currentPosition = mVideoView.getCurrentPosition();
        int duration = mVideoView.getDuration();
        VideoTimeFormatter.showTime(playDuration, currentPosition);
        skbProgress.setMax(duration);
        skbProgress.setProgress(currentPosition);
        progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 500);
      } else if (msg.what == MSG_CHECK_BUFFER) {
        int currentPosition1 = mVideoView.getCurrentPosition();
        // While paused, the spinner is left as it is, but the position is still recorded so the
        // next playing tick has a fresh baseline.
        if (mVideoView.isPlaying()) {
          if (lastPlayPosition == currentPosition1) {
            bufferProgressBar.setVisibility(View.VISIBLE);
          } else {
            bufferProgressBar.setVisibility(View.GONE);
          }
        }
        lastPlayPosition = currentPosition1;
        progressHandler.sendEmptyMessageDelayed(MSG_CHECK_BUFFER, 500);
      }
    }
  };
  /**
   * Starts false, which means the bottom control bar is visible. Only toggleControls flips it.
   */
  private boolean controlsHidden;
  /**
   * Last position seen by the buffer loop. It starts at 0.
   */
  private int lastPlayPosition;

  /**
   * The keys written here must match the ones read in readArguments. The question travels as a
   * Serializable.
   */
  public static MultiChoiceFragment newInstance(int num, QuestionsEntity.SegmentsBean.QuestionsBean question, int type) {
    Bundle args = new Bundle();
    args.putInt("num", num);
    args.putSerializable("question", question);
    args.putInt("type", type);
    MultiChoiceFragment fragment = new MultiChoiceFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void readArguments() {
    super.readArguments();
    number = getArguments().getInt("num");
    question = (QuestionsEntity.SegmentsBean.QuestionsBean) getArguments().getSerializable("question");
    type = getArguments().getInt("type");
    // Only the first answer is used. answer stays null when the list is empty or null, and
    // initView and initData check for that before reading it.
    if (question.getAnswers() != null && question.getAnswers().size() > 0) {
      answer = question.getAnswers().get(0);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_question_multi_choice;
  }


  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Paired with the unregister in onDestroyView, so handleEvent only receives events while the
    // view exists.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onVisibleChanged(boolean visible) {
    super.onVisibleChanged(visible);
    if (!visible) {
      pausePlayback(-1);
    }
  }

  @Override
  protected void initView() {

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recycleOptions.setLayoutManager(layoutManager);
    // 添加选项之间的分隔
    recycleOptions.addItemDecoration(new DividerDecoration(getContext(),
        0, (int) getResources().getDimension(R.dimen.margin_large)
        , getResources().getColor(R.color.white)
        , true));
    recycleOptions.setLayoutManager(new LinearLayoutManager(getContext()));
    // Lets the outer NestedScrollView do all the scrolling, so the options scroll together with
    // the question and feedback.
    recycleOptions.setNestedScrollingEnabled(false);

    optionsAdapter = new ChoiceOptionsAdapter(getContext(), type);
    recycleOptions.setAdapter(optionsAdapter);
    // Each tap flips the selected flag of one option, then rebuilds the full list of chosen ids in
    // option order. For example, with options a, b, c where b is selected, tapping c stores [b,
    // c]. choices is only filled when answer is non-null, so a position here always refers to that
    // answer's options.
    optionsAdapter.setOnChoiceClickListener(new ChoiceOptionsAdapter.OnChoiceClickListener() {
      @Override
      public void onItemClick(int position) {
        boolean currItemSelectStatus = choices.get(position).isSelected();
        choices.get(position).setSelected(!currItemSelectStatus);
        List<String> choiceStrs = new ArrayList<>();
        for (QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean choice : choices) {
          if (choice.isSelected()) {
            choiceStrs.add(choice.getId());
          }
        }
        answer.setStudentChoiceId(choiceStrs);
        // Only the tapped row is redrawn. The other rows' flags did not change.
        optionsAdapter.notifyItemChanged(position);
      }
    });
    video = answer != null ? answer.getVideo() : null;
    if (video != null && !TextUtils.isEmpty(video.getVideoUrl())) {
      // 处理videoUrl
      llVideo.setVisibility(View.VISIBLE);
      // The cover image is set as the video view's background until playback starts, when
      // startPlayback clears it.
      ImageLoader.load(video.getVideoCoverUrl(), new SimpleTarget() {
        @Override
        public void onResourceReady(Object resource, Transition glideAnimation) {
          setCoverBackground((Bitmap) resource, glideAnimation);
        }

        public void setCoverBackground(Bitmap result, Transition<? super Bitmap> glideAnimation) {
          BitmapDrawable drawable = new BitmapDrawable(result);
          // The image can arrive after the view is gone, so the field is checked before use.
          if (mVideoView != null) {
            mVideoView.setBackground(drawable);
          }
        }
      });
      // Only reached with a non-empty URL. initVideoPlayer parses that URL and dereferences video
      // without further checks.
      initVideoPlayer();
    } else {
      llVideo.setVisibility(View.GONE);
    }

    // Posted so it runs after the pending layout of the rich text and the list, leaving the page
    // scrolled to the top.
    scrollView.post(new Runnable() {
      public void run() {
        if (scrollView != null)
          scrollView.scrollTo(0, 0);
      }
    });
  }

  /**
   * Wires the player once per view. It sets up the play and full-screen clicks, tap-to-toggle
   * controls and seeking, sizes the video, and sets the source and the prepared and completion
   * callbacks.
   */
  private void initVideoPlayer() {
    // Both play buttons share one toggle. Starting also shows the spinner, which onPrepared or the
    // buffer loop hides again.
    View.OnClickListener toggleClick = new View.OnClickListener() {
      public void onClick(View v) {
        switch (v.getId()) {
          case R.id.iv_play_1:
          case R.id.iv_play_2:
            if (mVideoView.isPlaying()) {
              pausePlayback(-1);
            } else {
              startPlayback(-1);
              bufferProgressBar.setVisibility(View.VISIBLE);
            }
            break;
          case R.id.iv_fullscreen:
            // Hands the current position, the URL and the playing state to the full-screen
            // activity with request code 200. The state comes back later through handleEvent.
            Bundle bundle = new Bundle();
            bundle.putInt("videoCurrentPosition", mVideoView.getCurrentPosition());
            bundle.putString("videoUrl", video.getVideoUrl());
            bundle.putBoolean("isPlaying", mVideoView.isPlaying());
            ((BaseActivity) getHostActivity()).navigateForResultWithBundle(FullScreenVideoActivity.class, 200, bundle);
            break;
        }
      }
    };
    // Tapping anywhere on the video area shows or hides the bottom control bar.
    rlRootVV.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleControls();
      }
    });
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      }

      public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the progress loop while the thumb is dragged so its updates do not pull the thumb
        // back to the playing position.
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
      }

      public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek target is where the thumb was released. Progress updates resume
        // right after.
        mVideoView.seekTo(seekBar.getProgress());
        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
      }
    };
    // The video takes the full width, and its height is 16:9 of the screen width minus 28 dp. For
    // example, a 1080 px screen at density 3 gives (1080 − 84) × 9 / 16 = 560 px with integer
    // division.
    ViewGroup.LayoutParams vvLp = mVideoView.getLayoutParams();
    vvLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    vvLp.height = (ScreenUtils.getScreenWidth(getHostActivity()) - ScreenUtils.dp2px(28.0F)) * 9 / 16;
    mVideoView.setLayoutParams(vvLp);
    Uri uri = Uri.parse(video.getVideoUrl());
    mVideoView.setVideoURI(uri);
    // Once the media is ready, the spinner is hidden and the total duration is written to
    // videoDuration.
    mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      public void onPrepared(MediaPlayer mp) {
        bufferProgressBar.setVisibility(View.GONE);
        VideoTimeFormatter.showTime(videoDuration, mp.getDuration());
      }
    });
    // At the end of the video, pausePlayback restores the start icons and stops both loops.
    mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        pausePlayback(-1);
      }
    });
    ivPlay1.setOnClickListener(toggleClick);
    ivPlay2.setOnClickListener(toggleClick);
    ivFull.setOnClickListener(toggleClick);
    skbProgress.setOnSeekBarChangeListener(seekListener);
  }

  /**
   * A negative startPosition continues from the current position, and 0 or more seeks there first.
   * Clearing the background uncovers the video surface. The play icon in the middle is hidden, and
   * both polling loops are started.
   */
  private void startPlayback(int startPosition) {
    if (mVideoView != null) {
      mVideoView.setBackground(null);
      ivPlay1.setImageResource(R.mipmap.icon_vv_pause);
      ivPlay1.setVisibility(View.GONE);
      ivPlay2.setSelected(true);
      if (startPosition >= 0) {
        mVideoView.seekTo(startPosition);
      }
      mVideoView.start();
      progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
      progressHandler.sendEmptyMessage(MSG_CHECK_BUFFER);
    }
  }

  /**
   * Mirror of startPlayback. It restores the start icon, optionally seeks, pauses, and removes any
   * pending messages of both loops so they stop.
   */
  private void pausePlayback(int startPosition) {
    if (mVideoView != null) {
      ivPlay1.setImageResource(R.mipmap.icon_vv_start);
      ivPlay1.setVisibility(View.VISIBLE);
      ivPlay2.setSelected(false);
      if (startPosition >= 0) {
        mVideoView.seekTo(startPosition);
      }
      mVideoView.pause();
      progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
      progressHandler.removeMessages(MSG_CHECK_BUFFER);
    }
  }

  /**
   * Flips the bottom bar between visible and gone and keeps controlsHidden in step with it.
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
  public void onPause() {
    super.onPause();
    if (mVideoView.isPlaying()) {
      pausePlayback(-1);
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleEvent(MessageEvent messageEvent) {
    String key = messageEvent.getKey();
    int startPosition = messageEvent.getPosition();
    boolean isPlaying = messageEvent.isPlaying();
    if ("question_video_continue".equals(key) && getUserVisibleHint() && video != null && !TextUtils.isEmpty(video.getVideoUrl())) {

      if (isPlaying) {
        startPlayback(startPosition);
        bufferProgressBar.setVisibility(View.VISIBLE);
      } else {
        pausePlayback(startPosition);
      }
    }
  }

  @Override
  protected void initData() {
    tvQueType.setText("多选题");
    if (answer != null) {
      // Shows "order/number" with everything after the order digits in gray. For example, order 3
      // of 10 gives "3/10", and characters 1 to 4 ("/10") are grayed.
      String numStr = answer.getOrderAnswer() + "/" + number;
      SpannableString ss = new SpannableString(numStr);
      ss.setSpan(
          new ForegroundColorSpan(getResources().getColor(R.color.gray)),
          (answer.getOrderAnswer() + "").length(),
          numStr.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      tvNum.setText(ss);
    }
    if (!TextUtils.isEmpty(question.getContent())) {
      RichTextUtils.render(getContext(), question.getContent(), 0, null, frQue);
    } else {
      frQue.setVisibility(View.GONE);
    }

    // Restores earlier picks by setting the selected flag on each option whose id is stored. It
    // only sets flags to true. Flags that are already set stay as they are.
    if (answer != null) {
      //如果有答案，先设置当前填写的答案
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
      optionsAdapter.refreshData(choices);
    }

    // The feedback block appears only in result mode, and only when there is an answer.
    if (type == 1 && answer != null) {
      //展示结果，显示答案反馈
      llResult.setVisibility(View.VISIBLE);
      int status = answer.getStatus();
      //正确答案
      String trueStr = "正确答案：";
      if (answer.getChoices() != null) {
        for (int i = 0; i < answer.getChoices().size(); i++) {
          boolean correct = answer.getChoices().get(i).isCorrect();
          if (correct) {
            // The letter comes from the option's index, and 65 is 'A'. For example, correct
            // options at indexes 0 and 2 give "AC". The green span starts at 5, the length of the
            // label prefix.
            trueStr = trueStr + String.valueOf((char) (65 + i));
          }
        }
      }
      SpannableString ssTrue = new SpannableString(trueStr);
      ssTrue.setSpan(
          new ForegroundColorSpan(getResources().getColor(R.color.green)),
          5, trueStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      tvAnswerTrue.setText(ssTrue);
      //你的答案
      String youStr = "你的答案：";
      //必须是先遍历展示,在判断,否则可能出现A在C的后面或者其它
      if (answer.getStudentChoiceId() != null && answer.getStudentChoiceId().size() > 0) {
        // The outer loop runs over the options, so stored ids [c, a] still read as "AC".
        for (int i = 0; i < answer.getChoices().size(); i++) {
          //已知的全部选项
          String currItmeId = answer.getChoices().get(i).getId();
          for (int j = 0; j < answer.getStudentChoiceId().size(); j++) {
            //自己选的选项ID
            String studentItmeId = answer.getStudentChoiceId().get(j);
            if (TextUtils.equals(currItmeId,studentItmeId)) {
              youStr = youStr + String.valueOf((char) (65 + i));
            }
          }
        }
      } else {
        // With nothing chosen, the text becomes "未作答" and is colored by status like any other
        // answer.
        youStr = "你的答案：未作答";
      }
      SpannableString ssYou = new SpannableString(youStr);
      // Status 1 colors the student's letters green. Any other status colors them red.
      ssYou.setSpan(answer.getStatus() == 1 ?
              new ForegroundColorSpan(getResources().getColor(R.color.green)) :
              new ForegroundColorSpan(getResources().getColor(R.color.red)),
          5, youStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      tvAnswerYou.setText(ssYou);
      //答案反馈
      String answerStr;
      // Status 1 is treated as correct. Each branch also renders its own follow-up note into
      // tvAnswerDes.
      if (status == 1) {
        answerStr = "回答正确";
        RichTextUtils.render(getContext(),
            "答完试卷可以在答题记录中查看自己的历史战绩",
            0, null, tvAnswerDes);
      } else {
        answerStr = "回答错误";
        RichTextUtils.render(getContext(),
            "答错的题目已经移入错题集，可以去错题集中查看",
            0, null, tvAnswerDes);
      }
      SpannableString ssAnswer = new SpannableString(answerStr);
      // The span starts at 2, so the first two characters keep the default color and only the
      // verdict word is colored.
      ssAnswer.setSpan(answer.getStatus() == 1 ?
              new ForegroundColorSpan(getResources().getColor(R.color.green)) :
              new ForegroundColorSpan(getResources().getColor(R.color.red)),
          2, answerStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      tvAnswerTitle.setText(ssAnswer);



      //解析
      if (TextUtils.isEmpty(answer.getAnalysis())) {
        llAnalysis.setVisibility(View.GONE);
      } else {
        llAnalysis.setVisibility(View.VISIBLE);
        RichTextUtils.render(getContext(), answer.getAnalysis(), 0, null, tvAnalysis);
      }
      //知识点
      if (answer.getKnowledges() != null && answer.getKnowledges().size() > 0) {
        llPoints.setVisibility(View.VISIBLE);
        String pointStr = "";
        for (int i = 0; i < answer.getKnowledges().size(); i++) {
          if (i == answer.getKnowledges().size() - 1) {
            pointStr = pointStr + answer.getKnowledges().get(i).getName();
          } else {
            pointStr = pointStr + answer.getKnowledges().get(i).getName() + "\n";
          }
        }
        tvPoints.setText(pointStr);
      } else {
        llPoints.setVisibility(View.GONE);
      }
    } else {
      //隐藏反馈
      llResult.setVisibility(View.GONE);
    }
  }

}
