/*
 * Shows one matching-type question and lets the user pick one answer. The answer object and a mode
 * arrive through newInstance and are read in readArguments. initView builds a grid of lettered
 * choice cards and sets up an optional inline video, and initData fills in the title and, in
 * result mode, the answer summary. In answering mode a tap makes that card the only selection,
 * stores its id as the student's choice, rebuilds the cards, and 500 ms later asks a parent
 * MatchingFragment to turn the page. During video playback a Handler polls every 500 ms to move
 * the seek bar and to detect stalls, and an EventBus event can set the playback position and
 * state.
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
import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.util.ImageLoader;
import com.zenlazo.yixiaoerguo.util.ScreenUtils;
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

// 匹配题型fragment
public class PartMatchFragment extends BaseFragment implements CancelAdapt {

	@BindView(R.id.ll_video)
	LinearLayout llVideo;
	@BindView(R.id.scrollView)
	NestedScrollView scrollView;
	@BindView(R.id.fr_que)
	FlexibleRichTextView frQue;
	@BindView(R.id.vv)
	VideoView mVideoView;
	@BindView(R.id.videoDuration)
	TextView videoDuration;
	@BindView(R.id.skbProgress)
	SeekBar skbProgress;
	@BindView(R.id.playDuration)
	TextView playDuration;
	@BindView(R.id.iv_play_1)
	ImageView ivPlay1;
	@BindView(R.id.iv_fullscreen)
	ImageView ivFull;
	@BindView(R.id.iv_play_2)
	ImageView ivPlay2;
	@BindView(R.id.playerBottomLayout)
	RelativeLayout playerBottomLayout;
	@BindView(R.id.choice_container)
	FlexboxLayout choiceContainer;

	@BindView(R.id.bufferProgressBar)
	ProgressBar bufferProgressBar;//视频缓冲进度条
	@BindView(R.id.rl_root_vv)
	RelativeLayout rlRootVV;

	@BindView(R.id.ll_result)
	LinearLayout llResult;
	@BindView(R.id.tv_answer_title)
	TextView tvAnswerTitle;//答题结果标题
	@BindView(R.id.tv_answer_des)
	FlexibleRichTextView tvAnswerDes;//回答正确或错误 描述信息
	@BindView(R.id.tv_answer_true)
	TextView tvAnswerTrue;//正确答案
	@BindView(R.id.tv_answer_you)
	TextView tvAnswerYou;//我的答案
	@BindView(R.id.ll_analysis)
	LinearLayout llAnalysis;
	@BindView(R.id.tv_analysis)
	FlexibleRichTextView tvAnalysis;//答案解析信息
	@BindView(R.id.ll_points)
	LinearLayout llPoints;
	@BindView(R.id.tv_points)
	TextView tvPoints;//知识点
	@BindView(R.id.ll_que)
	LinearLayout llQue;
	@BindView(R.id.ll_answer)
	LinearLayout llAnswer;


	private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.VideoBean video;
	private QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer;

	/**
	 * Values other than 0 and 1 leave the cards with no background change and no click handler,
	 * and initData then hides the result section.
	 */
	private int questionMode;//题目模式（用来判断做题界面和结果界面） 当其=0时，展示做题界面 当其值=1 展示结果界面
	/**
	 * Refilled from the answer on every initView call. Card click handlers look up a choice by its
	 * tag index, so this list's order must match the card order.
	 */
	private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean> choices = new ArrayList<>();

	/**
	 * The type argument becomes questionMode. The answer is stored with putSerializable, so it
	 * must be Serializable.
	 */
	public static PartMatchFragment newInstance(QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer, int type) {
		Bundle args = new Bundle();
		args.putSerializable("answer", answer);
		args.putInt("type", type);
		PartMatchFragment fragment = new PartMatchFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void readArguments() {
		super.readArguments();
		// Expects the arguments set by newInstance. Both keys are read without defaults apart from
		// getInt's 0, and 0 means answering mode.
		answer = (QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean) getArguments().getSerializable("answer");
		questionMode = getArguments().getInt("type");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_part_match;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registered here and unregistered in onDestroyView, so handleEvent only runs while this
		// fragment's view exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onVisibleChanged(boolean isVisible) {
		super.onVisibleChanged(isVisible);
		if (!isVisible) {
			// Passing -1 pauses at the current position without seeking.
			pausePlayback(-1);
		}
	}

	@Override
	protected void initView() {
		if (answer != null) {

			// Restores selection flags from the stored student choice ids. For example, ids ["c2"]
			// with choices c1, c2, c3 mark only c2 as selected. This pass only sets flags to true
			// and never clears them.
			if (answer.getStudentChoiceId() != null) {
				for (int i = 0; i < answer.getStudentChoiceId().size(); i++) {
					String s = answer.getStudentChoiceId().get(i);

					for (int j = 0; j < answer.getChoices().size(); j++) {
						if (TextUtils.equals(s, answer.getChoices().get(j).getId())) {
							answer.getChoices().get(j).setSelected(true);
						}
					}
				}
			}

			choices.clear();
			if (answer.getChoices() != null) {
				choices.addAll(answer.getChoices());
			}

			choiceContainer.removeAllViews();
			// Counts in step with i and is turned into the card letter: 0 gives 'A' (65), 1 gives
			// 'B'.
			int j = 0;

			for (int i = 0; i < choices.size(); i++) {//生成选择题选项
				final QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean choiceBean = choices.get(i);

				View v = View.inflate(getFragmentContext(), R.layout.item_question_card, null);

				int w = ScreenUtils.getScreenWidth(getHostActivity());
				// Sets the width to a quarter of the screen width minus 46dp, which fits four
				// cards per row. For example, on a 1080px screen where 46dp is 138px, each card is
				// (1080-138)/4 = 235px wide and 56dp tall.
				v.setLayoutParams(new ViewGroup.LayoutParams((w - ScreenUtils.dp2px(46)) / 4, ScreenUtils.dp2px(56)));
				LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.ll_question_card);
				TextView tvOrder = (TextView) v.findViewById(R.id.tv_order);
				tvOrder.setText(String.valueOf((char) (j + 65)));

				if (questionMode == 0) {//做题界面
					if (choiceBean.isSelected()) {
						linearLayout.setBackgroundResource(R.drawable.bg_question_select_sel);//选中状态
					} else {
						linearLayout.setBackgroundResource(R.drawable.bg_question_select_unsel);//非选中状态
					}

					// The tag stores the card's index so the shared click logic can find its
					// choice. The loop inside onClick declares its own i, which hides this one.
					v.setTag(Integer.valueOf(i));
					v.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Clears every selection first, so at most one choice is selected
							// after the tap.
							for (int i = 0; i < choices.size(); i++) {
								QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean temp = choices.get(i);
								if (temp.isSelected()) {
									temp.setSelected(false);
								}
							}

							choices.get(((Integer) view.getTag())).setSelected(true);

							List<String> list = new ArrayList<>();
							list.add(choices.get(((Integer) view.getTag())).getId());

							// The student's answer is replaced by a one-element list holding the
							// tapped choice's id.
							answer.setStudentChoiceId(list);

							// Rebuilds the whole view from the new flags. This also runs the video
							// setup again and scrolls back to the top.
							initView();
							// The half-second delay lets the new selection show before the parent
							// pages forward. Nothing happens if the parent is not a
							// MatchingFragment.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {

									if (getParentFragment() instanceof MatchingFragment) {
										((MatchingFragment) getParentFragment()).nextPage();
									}
								}
							}, 500);
						}
					});
				} else if (questionMode == 1) {//结果界面
					// The correct choice always gets the "true" background, whether or not it was
					// picked. A picked choice that is wrong gets "false", and every other card
					// gets the unselected background.
					if (choiceBean.isSelected()) {
						if (TextUtils.equals(answer.getChoiceId(), choiceBean.getId())) {//学生选择与正确答案相一致
							linearLayout.setBackgroundResource(R.drawable.bg_question_select_true);
						} else {
							linearLayout.setBackgroundResource(R.drawable.bg_question_select_false);
						}
					} else {
						if (TextUtils.equals(answer.getChoiceId(), choiceBean.getId())) {
							linearLayout.setBackgroundResource(R.drawable.bg_question_select_true);
						} else {
							linearLayout.setBackgroundResource(R.drawable.bg_question_select_unsel);
						}
					}
				}

				choiceContainer.addView(v);
				j++;
			}

			// Kept in a field because the full-screen button and handleEvent read it later.
			video = answer.getVideo();

			if (video != null && !TextUtils.isEmpty(video.getVideoUrl())) {//有视频
				llVideo.setVisibility(View.VISIBLE);
				// The cover bitmap is set as the VideoView background and stays there until
				// startPlayback clears it.
				ImageLoader.loadBitmap(video.getVideoCoverUrl(), new SimpleTarget() {
					@Override
					public void onResourceReady(final Object arg0, final Transition arg1) {
						applyCover((Bitmap) arg0, arg1);
					}

					public void applyCover(final Bitmap bitmap, final Transition<? super Bitmap> anim) {

						BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
						mVideoView.setBackground(bitmapDrawable);

					}
				});

				initVideoPlayer();
			} else {
				llVideo.setVisibility(View.GONE);
			}

			// Posted so the scroll happens after the new content is laid out. The null check
			// covers the case where the view is gone by the time the runnable runs.
			scrollView.post(new Runnable() {
				@Override
				public void run() {
					if (scrollView != null) {
						scrollView.scrollTo(0, 0);
					}
				}
			});
		}
	}

	/**
	 * One listener is shared by both play buttons and the full-screen icon. It toggles playback
	 * using the VideoView's current playing state.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.iv_play_1:
				case R.id.iv_play_2:
					if (mVideoView.isPlaying()) {
						pausePlayback(-1);
					} else {
						startPlayback(-1);
						// The buffering bar shows until onPrepared or the MSG_BUFFERING check
						// hides it.
						bufferProgressBar.setVisibility(View.VISIBLE);
					}
					break;
				case R.id.iv_fullscreen:
					//显示全屏视频播放界面
					Bundle bundle = new Bundle();
					// The full-screen screen is given the current position, the URL and the
					// playing state, and is opened with request code 200.
					bundle.putInt("videoCurrentPosition", mVideoView.getCurrentPosition());
					bundle.putString("videoUrl", video.getVideoUrl());
					bundle.putBoolean("isPlaying", mVideoView.isPlaying());
					((BaseActivity) getHostActivity()).navigateForResultWithBundle(FullScreenVideoActivity.class,
							200, bundle);
					break;
			}
		}
	};

	/**
	 * Tapping the video area shows or hides the bottom controls. The height is set to 16:9 of the
	 * screen width minus 28dp. For example, on a 1080px screen where 28dp is 84px, the height is
	 * 996*9/16 = 560px after integer division.
	 */
	private void initVideoPlayer() {
		rlRootVV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleControls();
			}
		});
		ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = (ScreenUtils.getScreenWidth(getHostActivity())
				- ScreenUtils.dp2px(28)) * 9 / 16;
		mVideoView.setLayoutParams(lp);

		Uri uri = Uri.parse(video.getVideoUrl());
		mVideoView.setVideoURI(uri);
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer arg0) {
				bufferProgressBar.setVisibility(View.GONE);
				// Shows the total duration once the media is ready, and hides the buffering bar.
				VideoTimeFormatter.showTime(videoDuration, arg0.getDuration());
			}
		});
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				// When the video ends it pauses in place, which shows the start icon again and
				// stops polling.
				pausePlayback(-1);
			}
		});
		ivPlay1.setOnClickListener(onClickListener);
		ivPlay2.setOnClickListener(onClickListener);
		ivFull.setOnClickListener(onClickListener);
		skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
	}

	/**
	 * A position of -1 resumes from the current point, and 0 or more seeks there first. It clears
	 * the cover background, hides the large play icon, and starts both polling loops.
	 */
	private void startPlayback(int position) {
		if (mVideoView != null) {
			mVideoView.setBackground(null);
			ivPlay1.setImageResource(R.mipmap.icon_vv_pause);
			ivPlay1.setVisibility(View.GONE);
			ivPlay2.setSelected(true);
			if (position >= 0) {
				mVideoView.seekTo(position);
			}
			mVideoView.start();
			handler.sendEmptyMessage(MSG_PROGRESS);
			handler.sendEmptyMessage(MSG_BUFFERING);
		}
	}

	/**
	 * Mirrors startPlayback. Removing the pending messages is what stops the 500 ms progress and
	 * buffering loops.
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
			handler.removeMessages(MSG_PROGRESS);
			handler.removeMessages(MSG_BUFFERING);
		}
	}

	public static final int MSG_PROGRESS = 1;

	public static final int MSG_BUFFERING = 2;

	/**
	 * Each message type reposts itself every 500 ms until pausePlayback removes it. The seek bar's
	 * max is reset from the duration on every progress tick.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == MSG_PROGRESS) {
				int currentPos = mVideoView.getCurrentPosition();
				int duration = mVideoView.getDuration();
				//设置当前播放时长
				VideoTimeFormatter.showTime(playDuration, currentPos);
				skbProgress.setMax(duration);
				skbProgress.setProgress(currentPos);
				handler.sendEmptyMessageDelayed(MSG_PROGRESS, 500);
			} else if (msg.what == MSG_BUFFERING) {
				int currentPos = mVideoView.getCurrentPosition();
				if (mVideoView.isPlaying()) {
					// A stall is detected by comparing with the position from the last tick. For
					// example, 4000 then 4000 while playing shows the bar, and 4000 then 4500
					// hides it.
					if (lastPosition == currentPos) {
						bufferProgressBar.setVisibility(View.VISIBLE);
					} else {
						bufferProgressBar.setVisibility(View.GONE);
					}
				}
				// Updated even while paused, so the first check after resuming compares against
				// the paused position.
				lastPosition = currentPos;
				handler.sendEmptyMessageDelayed(MSG_BUFFERING, 500);
			}
		}
	};
	/**
	 * Starts false, so the first tap on the video hides the bottom controls.
	 */
	private boolean controlsHidden;
	private int lastPosition;

	private void toggleControls() {
		if (controlsHidden) {
			playerBottomLayout.setVisibility(View.VISIBLE);
			controlsHidden = false;
		} else {
			playerBottomLayout.setVisibility(View.GONE);
			controlsHidden = true;
		}
	}

	private SeekBar.OnSeekBarChangeListener
			onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
			// Stops progress ticks while the thumb is dragged so the polling does not pull it
			// back.
			handler.removeMessages(MSG_PROGRESS);//拖动过程，中断发消息
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
			// Seeks to where the thumb was released and restarts progress polling, whatever the
			// playback state.
			mVideoView.seekTo(seekBar.getProgress());//拖动结束后，从新开始发消息
			handler.sendEmptyMessage(MSG_PROGRESS);
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		// Pauses only if the video is playing, leaving the icons alone otherwise.
		if (mVideoView.isPlaying()) {
			pausePlayback(-1);
		}
	}

	/**
	 * Runs on the main thread because it updates views. It acts only on the
	 * "question_video_continue" key, only while the fragment is visible to the user, and only if
	 * there is a video. It then either plays from the event's position or pauses at it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(MessageEvent pEvent) {
		String action = pEvent.getKey();
		int position = pEvent.getPosition();
		boolean playerStatus = pEvent.isPlaying();

		if ("question_video_continue".equals(action)) {
			if (getUserVisibleHint()) {
				if (video != null && !TextUtils.isEmpty(video.getVideoUrl())) {//有视频
					if (playerStatus) {
						startPlayback(position);
						bufferProgressBar.setVisibility(View.VISIBLE);
					} else {
						pausePlayback(position);
					}
				}
			}
		}
	}

	@Override
	protected void initData() {
		String queStr = answer.getTitle();
		if (!TextUtils.isEmpty(queStr)) {
			llQue.setVisibility(View.VISIBLE);
			RichTextUtils.ContentStyle options = new RichTextUtils.ContentStyle();
			options.setBold(true);
			// The question title is drawn in bold, and its block is hidden when the title is
			// empty.
			RichTextUtils.render(getFragmentContext(), queStr, 0, options, frQue);
		} else {
			llQue.setVisibility(View.GONE);
		}
		if (questionMode == 1) {
			llResult.setVisibility(View.VISIBLE);
			// A status of 1 means the answer counts as correct. Any other value takes the
			// wrong-answer styling and text below.
			int status = answer.getStatus();

			String trueAnswerString = "正确答案：";
			String myAnswerString = "你的答案：";

			if (answer.getChoices() != null) {
				String choiceId = answer.getChoiceId();
				int j = 0;
				for (int i = 0; i < answer.getChoices().size(); i++) {
					QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean choicesBean
							= answer.getChoices().get(i);
					// Adds the letter of each choice whose id equals the correct id. For example,
					// if the correct id belongs to the third choice, the result is "正确答案：C". If
					// nothing matches, only the label remains.
					if (TextUtils.equals(choiceId, choicesBean.getId())) {
						trueAnswerString += String.valueOf((char) (j + 65));
					}
					j++;
				}
			}

			if (answer.getStudentChoiceId() != null && answer.getStudentChoiceId().size() > 0) {
				// Letters are added in choice order, not in the order the student picked them. A
				// choice id that appears twice in the student list adds its letter twice.
				for (int i = 0; i < answer.getChoices().size(); i++) {//外层循环选项
					String choiceId = answer.getChoices().get(i).getId();
					for (int j = 0; j < answer.getStudentChoiceId().size(); j++) {//内层循环我的答案
						if (TextUtils.equals(choiceId, answer.getStudentChoiceId().get(j))) {
							myAnswerString += String.valueOf((char) (i + 65));
						}
					}
				}
			} else {
				// An empty or null student list is shown with the unanswered text instead of
				// letters.
				myAnswerString += "未作答";
			}

			SpannableString spannableString = new SpannableString(trueAnswerString);
			// Offset 5 is the length of the five-character label, so only the letters are
			// coloured. With no letters the span is empty, from 5 to 5.
			spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)),
					5, trueAnswerString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvAnswerTrue.setText(spannableString);

			SpannableString spannableStringMy = new SpannableString(myAnswerString);
			if (answer.getStatus() == 1) {
				spannableStringMy.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)),
						5, myAnswerString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				spannableStringMy.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
						5, myAnswerString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			tvAnswerYou.setText(spannableStringMy);

			String answerTitle;
			if (status == 1) {
				answerTitle = "回答正确";
				String des = "答完试卷可以在答题记录中查看自己的历史战绩";
				RichTextUtils.render(getFragmentContext(), des, 0, null, tvAnswerDes);
			} else {
				answerTitle = "回答错误";
				String des = "答错的题目已经移入错题集，可以去错题集中查看";
				RichTextUtils.render(getFragmentContext(), des, 0, null, tvAnswerDes);
			}
			// The span starts at 2, so only the last two characters of the four-character title
			// are coloured.
			SpannableString spannableStringTitle = new SpannableString(answerTitle);
			if (answer.getStatus() == 1) {
				spannableStringTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)),
						2, answerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				spannableStringTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
						2, answerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			tvAnswerTitle.setText(spannableStringTitle);

			if (TextUtils.isEmpty(answer.getAnalysis())) {
				llAnalysis.setVisibility(View.GONE);
			} else {
				llAnalysis.setVisibility(View.VISIBLE);
				RichTextUtils.render(getFragmentContext(), answer.getAnalysis(), 0, null, tvAnalysis);
			}

			if (answer.getKnowledges() != null && answer.getKnowledges().size() > 0) {
				llPoints.setVisibility(View.VISIBLE);
				// Joins the knowledge point names with newlines and leaves no trailing newline.
				// For example, names X and Y give "X\nY".
				String pointsString = "";
				for (int i = 0; i < answer.getKnowledges().size(); i++) {
					if (i == answer.getKnowledges().size() - 1) {
						pointsString = pointsString + answer.getKnowledges().get(i).getName();
					} else {
						pointsString = pointsString + answer.getKnowledges().get(i).getName() + "\n";
					}
				}
				tvPoints.setText(pointsString);
			} else {
				llPoints.setVisibility(View.GONE);
			}
		} else {
			llResult.setVisibility(View.GONE);
		}

	}
}
