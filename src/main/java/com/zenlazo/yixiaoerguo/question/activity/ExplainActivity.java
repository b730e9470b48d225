/*
 * Shows a paper's name, question count, total score and the explanation of each question segment,
 * then opens QuestionActivity to start answering. onToolbarReady reads the paper and its IDs from
 * the intent. initData fills the header and the list, then shows a warning popup with a
 * five-second timer. The stage field and the shared countDownTimer drive two phases. When the
 * warning is dismissed, its listener switches to stage 2, a thirty-second countdown on the start
 * button that opens QuestionActivity when it runs out. Pressing start cancels the timer and opens
 * the same screen at once.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionShowType;
import com.zenlazo.yixiaoerguo.question.adapter.ExplainsAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.TimeUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class ExplainActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_socre)
    TextView tvSocre;
    @BindView(R.id.rc_explains)
    RecyclerView rcExplains;
    @BindView(R.id.btn_start)
    Button btnStart;

    private ExplainsAdapter adapter;

    /**
     * Holds only the segments that carry a question type explanation. The adapter shows this list,
     * so click positions index into it.
     */
    private List<QuestionsEntity.SegmentsBean> segments = new ArrayList<>();
    private String title, paperRecordId, mockId, paperId;
    private QuestionsEntity questions;
    private TextView timerView;
    /**
     * Holds whichever popup was shown last, the warning or an explanation popup. The close
     * handlers and the stage 1 timer dismiss through this field.
     */
    private PopupWindow popupWindow;
    /**
     * Cleared on the first press, so a second press cannot start the question screen twice.
     */
    private boolean canStart = true;
    private HintCountDownTimer countDownTimer;
    /**
     * Set to 1 while the warning popup counts down and to 2 while the start button counts down;
     * HintCountDownTimer branches on it.
     */
    private int stage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explain;
    }

    @Override
    protected void initData() {
        // questions comes from the intent extras in onToolbarReady. If it is null or has no
        // segments, the header stays unfilled and no timer starts.
        if (questions != null) {
            tvName.setText(questions.getName() + "");
            if (questions.getSegments()!= null){
                double totalScore = 0;
                segments.clear();
                List<QuestionsEntity.SegmentsBean> tempSegments = questions.getSegments();
                if (tempSegments != null) {
                    for (int i = 0; i < tempSegments.size(); i++) {
                        QuestionsEntity.SegmentsBean segmentsBean = tempSegments.get(i);
                        // Segments without an explanation are left out of both the total and the
                        // list. For example, if two segments have totals 40 and 60 and a third
                        // lacks an explanation, the sum 100 is formatted into the full-score line.
                        if (segmentsBean != null && segmentsBean.getQuestionTypeExplanation() != null) {
                            totalScore = totalScore + tempSegments.get(i).getQuestionTypeExplanation().getTotalScore();
                            segments.add(tempSegments.get(i));
                        }
                    }
                }
                tvSocre.setText("满分" + PriceUtils.formatDecimal(totalScore) + "分");
                tvNum.setText("共" + questions.getCounts() + "题目");

                adapter.refreshData(segments);
                // Posted to the list view so the popup is shown once the view is attached to its
                // window, which a PopupWindow needs before it can be displayed.
                rcExplains.post(new Runnable() {
                    @Override
                    public void run() {
                        showWarnPopup(R.layout.view_hint_question_time, questions);
                        // 初始化倒计时
                        stage = 1;
                        // Five seconds in one-second ticks. The stage 1 finish dismisses the
                        // warning, and that dismissal starts stage 2.
                        countDownTimer = new HintCountDownTimer(5000, 1000);
                        countDownTimer.start();
                    }
                });
            }
        }
    }


    @Override
    protected void initView() {

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (canStart) {
                    // 进行答题
                    canStart = false;
                    // Cancelling stops a stage 2 finish from launching QuestionActivity again
                    // after this press.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", QuestionShowType.RESPONDENCE.getType());
                    bundle.putString("title", title);
                    bundle.putSerializable("questions", questions);
                    bundle.putString("paperRecordId", paperRecordId);
                    bundle.putString("mockId", mockId);
                    bundle.putString("paperId", paperId);
                    bundle.putInt("jumpQuestionFromType", JumpQuestionFromType.EXPLAIN_ACTIVITY.getType());
                    // Passes the same extras as the stage 2 finish: type RESPONDENCE, with this
                    // screen marked as the origin.
                    launchAndFinish(QuestionActivity.class, bundle);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcExplains.setLayoutManager(layoutManager);

        adapter = new ExplainsAdapter(this);
        adapter.setListener(new ExplainsAdapter.ExplainsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (segments != null) {
                    // The position comes from the adapter, which holds this same filtered segments
                    // list.
                    QuestionsEntity.SegmentsBean segmentsBean = segments.get(position);
                    if (segmentsBean == null) return;
                    showExplainPopup(R.layout.view_hint_question_explain, segmentsBean);
                }
            }
        });
        rcExplains.setAdapter(adapter);
    }

    @Override
    protected void onViewsBound() {
        setTitleText(title + "");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            paperRecordId = bundle.getString("paperRecordId");
            questions = (QuestionsEntity) bundle.getSerializable("questions");
            mockId = bundle.getString("mockId");
            paperId = bundle.getString("paperId");
        }
    }

    /**
     * 提示解析
     */
    public void showExplainPopup(int layoutId, QuestionsEntity.SegmentsBean segmentsBean) {
        // Dims the activity while the popup is open; the dismiss listener restores full opacity.
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View margin = LayoutInflater.from(this).inflate(layoutId, null, false);
        View closeView = margin.findViewById(com.bokecc.livemodule.R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });
        TextView tvPopupName = (TextView) margin.findViewById(R.id.tv_name);
        TextView tvDes1 = (TextView) margin.findViewById(R.id.tv_des_1);
        TextView tvDes2 = (TextView) margin.findViewById(R.id.tv_des_2);

        QuestionsEntity.SegmentsBean.QuestionTypeExplanationBean questionTypeExplanation
                = segmentsBean.getQuestionTypeExplanation();
        if (questionTypeExplanation != null) {
            tvPopupName.setText(questionTypeExplanation.getName() + "");
            String note1 = questionTypeExplanation.getStartAnswerNumber() + "~" + questionTypeExplanation.getEndAnswerNumber() + "小题，";
            String note2 = "";
            if (questionTypeExplanation.getScore() > 0) {
                note2 = "每小题" + PriceUtils.formatDecimal(questionTypeExplanation.getScore()) + "分，";
            }
            String note3 = "共" + PriceUtils.formatDecimal(questionTypeExplanation.getTotalScore()) + "分";

            SpannableString stringBuilder2 = new SpannableString(note1 + note2 + note3);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#F68638"));
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#F68638"));
            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#F68638"));
            // Each span skips the fixed words around a number. Take start 1, end 10, and a
            // formatDecimal result of "2" for the score and "20" for the total; the text is then
            // "1~10小题，每小题2分，共20分". Span one covers 0 to 4 ("1~10") by dropping the three
            // characters "小题，". Span two covers 10 to 11 ("2") by skipping "每小题" and dropping
            // "分，". Span three covers 14 to 16 ("20") by skipping "共" and dropping the final "分".
            stringBuilder2.setSpan(foregroundColorSpan1, 0, (note1 + "").length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With no per-question score, note2 is empty and the middle span is not set.
            if (!TextUtils.isEmpty(note2)) {
                stringBuilder2.setSpan(foregroundColorSpan2, (note1 + "").length() + 3, (note1 + note2).length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            stringBuilder2.setSpan(foregroundColorSpan3, (note1 + note2
                    + "").length() + 1, (note1 + note2 + note3 + "").length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDes1.setText(stringBuilder2);
        }
        tvDes2.setText(segmentsBean.getExplanation() + "");

        // 302 dp wide and focusable, centred 60 dp above the middle of the screen.
        popupWindow = new PopupWindow(margin, ViewUtils.dp2px(302), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int yOffset = -ViewUtils.dp2px(60);
        popupWindow.showAtLocation(margin, Gravity.CENTER, 0, yOffset);
        VdsAgent.showAtLocation(popupWindow, margin, Gravity.CENTER, 0, yOffset);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(ExplainActivity.this, 1f);
            }
        });
    }

    /**
     * 警示信息
     */
    public void showWarnPopup(int layoutId, QuestionsEntity questions) {
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View margin = LayoutInflater.from(this).inflate(layoutId, null, false);
        // Tapping anywhere on the warning closes it, which runs the dismiss listener below.
        margin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });
        TextView tvPopupName = (TextView) margin.findViewById(R.id.tv_name);
        // Kept in a field so the stage 1 onTick can write the remaining seconds into this popup.
        timerView = (TextView) margin.findViewById(R.id.tv_time);
        TextView tvDes1 = (TextView) margin.findViewById(R.id.tv_des_1);

        // The warning line is hidden when there is no warning content.
        if (questions.getWarnContent() == null || questions.getWarnContent().isEmpty()) {
            tvDes1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvDes1, View.GONE);
        } else {
            tvDes1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvDes1, View.VISIBLE);
            tvDes1.setText(questions.getWarnContent());
        }
        if (questions != null) {
            tvPopupName.setText("本试卷建议用时" + TimeUtils.formatDuration(questions.getTimer()) + "!");
        }
        popupWindow = new PopupWindow(margin, ViewUtils.dp2px(302), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int yOffset = -ViewUtils.dp2px(60);
        popupWindow.showAtLocation(margin, Gravity.CENTER, 0, yOffset);
        VdsAgent.showAtLocation(popupWindow, margin, Gravity.CENTER, 0, yOffset);
        // Runs whether the warning is tapped away or closed by the stage 1 timer. The old timer is
        // cancelled and replaced by a thirty-second countdown in stage 2.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(ExplainActivity.this, 1f);

                countDownTimer.cancel();
                countDownTimer = null;

                stage = 2;
                countDownTimer = new HintCountDownTimer(30000, 1000);
                countDownTimer.start();
            }
        });
    }

    /**
     * Stage 1 closes the warning popup, stage 2 counts down to starting the questions.
     */
    public class HintCountDownTimer extends CountDownTimer {

        public HintCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Stage 1 only closes the warning; the switch to stage 2 happens in the popup's
            // dismiss listener.
            if (stage == 1) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            } else if (stage == 2) {
                // When stage 2 runs out, answering starts with the same extras the start button
                // sends.
                countDownTimer.cancel();
                Bundle bundle = new Bundle();
                bundle.putInt("type", QuestionShowType.RESPONDENCE.getType());
                bundle.putString("title", title);
                bundle.putSerializable("questions", questions);
                bundle.putString("paperRecordId", paperRecordId);
                bundle.putString("mockId", mockId);
                bundle.putString("paperId", paperId);
                bundle.putInt("jumpQuestionFromType", JumpQuestionFromType.EXPLAIN_ACTIVITY.getType());
                launchAndFinish(QuestionActivity.class, bundle);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (stage == 1) {
                // Integer division truncates, so 1 is added: 4,998 ms left shows 5s and 1,200 ms
                // shows 2s.
                timerView.setText(millisUntilFinished / 1000 + 1 + "s");
            } else if (stage == 2) {
                // Stage 2 shows the remaining seconds on the start button itself.
                btnStart.setText("开始答题（" + (millisUntilFinished / 1000 + 1) + "s）");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timer so it cannot dismiss a popup or launch QuestionActivity after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
