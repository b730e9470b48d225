/*
 * Shows the answer sheet for a paper passed in the intent extras, then either submits the
 * student's answers or opens the report. onToolbarReady copies the title, ids, the serialized
 * paper, the mode type (0 practice, 1 view), the elapsed time and the jump source into fields.
 * initView then sets the name and the submit button and creates the list adapter, and initData
 * hands the paper's segments to that adapter. In practice mode, submit flattens the answers into
 * one request and moves to ReportActivity on a usable result. submitEnabled is shared between the
 * button and submit to block repeat taps while a request is pending.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.request.ResultRequest;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType;
import com.zenlazo.yixiaoerguo.question.adapter.AnswerCardAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.AnswersEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ResultEntity;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

public class AnswerCardActivity extends BaseActivity implements CancelAdapt {
    private String title;
    private String paperRecordId, paperId;

    private QuestionsEntity paper;
    private List<QuestionsEntity.SegmentsBean> segments = new ArrayList<>(); // 试卷
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rc_answer_card)
    RecyclerView rcAnswerCard;

    private AnswerCardAdapter answerCardAdapter;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Holds whichever popup opened last; the close, cancel and confirm listeners all dismiss
     * through it.
     */
    private PopupWindow popupWindow;
    private int time;

    /**
     * Cleared at the start of submit and set again once view-mode navigation starts or the server
     * replies; the submit button ignores taps while it is false.
     */
    private boolean submitEnabled = true;
    private int jumpQuestionFromType;
    private int type;// 0：练习 1：查看

    /**
     * For type 0 it builds an AnswersEntity and posts it as JSON; for type 1 it skips the request
     * and opens the report straight away.
     */
    private void submit() {
        submitEnabled = false;
        if (type == 0) {
            AnswersEntity answersEntity = new AnswersEntity();

            // This local list shadows the field and is read from paper directly, so paper must be
            // non-null when practice mode submits.
            List<QuestionsEntity.SegmentsBean> segments = paper.getSegments();
            List<AnswersEntity.AnswersBean> answersBeans = new ArrayList<>();

            // 逐层遍历 分段 > 题目 > 答案，收集学生作答
            if (segments != null && segments.size() > 0) {
                for (int i = 0; i < segments.size(); i++) {
                    QuestionsEntity.SegmentsBean segmentsBean = segments.get(i);
                    List<QuestionsEntity.SegmentsBean.QuestionsBean> questionsBeans = segmentsBean.getQuestions();
                    if (questionsBeans != null && questionsBeans.size() > 0) {
                        for (int j = 0; j < questionsBeans.size(); j++) {
                            QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = questionsBeans.get(j);
                            String questionId = questionsBean.getId();

                            List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answersBeanList =
                                    questionsBean.getAnswers();
                            if (answersBeanList != null && answersBeanList.size() > 0) {
                                for (int k = 0; k < answersBeanList.size(); k++) {
                                    QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean1 = answersBeanList.get(k);
                                    AnswersEntity.AnswersBean answersBean2 = new AnswersEntity.AnswersBean();
                                    answersBean2.setQuestionId(questionId);
                                    answersBean2.setAnswerId(answersBean1.getId()); // answerId

                                    // 判断题以 true/false 作答，其余按所选选项提交
                                    List<String> studentChoiceId = answersBean1.getStudentChoiceId();
                                    // Only the first choice is checked for a judgment. For
                                    // example, ["true"] sets judgment true and no choice ids,
                                    // while ["c1", "c2"] sets judgment null and sends both ids.
                                    // With no choices, neither is set and only the text is sent.
                                    if (studentChoiceId != null && studentChoiceId.size() > 0) {
                                        if ("true".equals(studentChoiceId.get(0))) {
                                            answersBean2.setJudgment(true);
                                        } else if ("false".equals(studentChoiceId.get(0))) {
                                            answersBean2.setJudgment(false);
                                        } else {
                                            answersBean2.setJudgment(null);
                                            answersBean2.setChoiceIds(answersBean1.getStudentChoiceId());
                                        }
                                    }

                                    // The text is copied for every answer, whether or not a choice
                                    // was made.
                                    answersBean2.setText(answersBean1.getStudentText());
                                    answersBeans.add(answersBean2);
                                }
                            }
                        }
                    }
                }
            }

            answersEntity.setPaperId(paper.getId()); // 试卷id
            // time is the intent's "time" extra, passed on unchanged.
            answersEntity.setTimer(time);
            answersEntity.setPaperRecordId(paperRecordId);
            answersEntity.setAnswers(answersBeans);

            // The request goes through ResultRequest.loadResultAlt; onLoaded receives the reply
            // and is the only place where practice mode re-enables submitting.
            ResultRequest.loadResultAlt(this, new Gson().toJson(answersEntity), new ResultRequest.ResultCallback() {
                @Override
                public void onLoaded(BaseEntity<ResultEntity> data) {
                    // Navigation happens only when the reply holds a ResultEntity. Otherwise the
                    // screen stays where it is, and the re-enabled button allows another try.
                    if (null != data
                            && null != data.getObjectData(ResultEntity.class)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("paperRecordId", paperRecordId);
                        bundle.putBoolean("isShowGif", true);
                        bundle.putInt("jumpQuestionFromType", jumpQuestionFromType);
                        bundle.putString("paperId", paperId);
                        launchAndFinish(ReportActivity.class, bundle);

                        // Sent after launchAndFinish, once this activity is already finishing.
                        EventBus.getDefault().post(new MessageEvent("finish", "QuestionActivity"));
                    }

                    submitEnabled = true;
                }
            });
        } else if (type == 1) {
            // View mode sends nothing to the server. It passes the same keys as practice mode but
            // uses navigateToWithBundle instead of launchAndFinish.
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("paperRecordId", paperRecordId);
            bundle.putInt("jumpQuestionFromType", jumpQuestionFromType);
            bundle.putString("paperId", paperId);
            bundle.putBoolean("isShowGif", true);
            navigateToWithBundle(ReportActivity.class, bundle);
            submitEnabled = true;
        }
    }

    public int getType() {
        return type;
    }

    /**
     * 显示提示弹窗
     *
     * @param layoutId
     */
    @SuppressLint("InflateParams")
    public void showHintPopup(int layoutId) {
        // 显示弹窗，让背景变暗
        ViewUtils.setBackgroundAlpha(AnswerCardActivity.this, 0.2f);
        // Inflated without a parent, so the layout root's own params are not applied; the popup's
        // width and height below set its size.
        View contentView = LayoutInflater.from(AnswerCardActivity.this).inflate(layoutId, null, false);
        contentView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The close listener reads popupWindow when clicked, so assigning it here, after the
        // listener is set, is enough. Width is 302dp, and focusable lets Back dismiss the popup.
        popupWindow = new PopupWindow(contentView, ViewUtils.dp2px(302.0f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Centred, then raised by 60dp through the negative y offset.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, -ViewUtils.dp2px(60.0f));

        // Closing the popup by the close icon or by Back passes through here and undoes the 0.2
        // dimming.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 关闭弹窗，让背景变回正常
                ViewUtils.setBackgroundAlpha(AnswerCardActivity.this, 1.0f);
            }
        });
    }

    /**
     * Reuses popupWindow, so opening it replaces the reference to any earlier popup.
     */
    @SuppressLint("SetTextI18n")
    public void showSubmitConfirmPopup(int layoutId) {
        // 显示弹窗，让背景变暗
        ViewUtils.setBackgroundAlpha(AnswerCardActivity.this, 0.2f);
        View contentView = LayoutInflater.from(AnswerCardActivity.this).inflate(layoutId, null, false);
        contentView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText("请确认是否提交试卷，试卷一经提交无法修改。");
        Button btnCancel = contentView.findViewById(R.id.btn_cancel);
        btnCancel.setText("取消");
        btnCancel.setTextColor(getResources().getColor(R.color.black));
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        Button btnConfirm = contentView.findViewById(R.id.btn_commit);
        btnConfirm.setText("确定");
        contentView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the background alpha before submit starts the request
                // or the navigation.
                popupWindow.dismiss();
                submit();
            }
        });

        popupWindow = new PopupWindow(contentView, ViewUtils.dp2px(302.0f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, -ViewUtils.dp2px(60.0f));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 关闭弹窗，让背景变回正常
                ViewUtils.setBackgroundAlpha(AnswerCardActivity.this, 1.0f);
            }
        });
    }

    /**
     * Sets the toolbar texts; the 说明 subtitle is what onSubtitleClick responds to.
     */
    @Override
    protected void onViewsBound() {
        setTitleText("答题卡");
        setSubtitleText("说明", getResources().getColor(R.color.black));
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Without extras, type and time stay 0 and the strings and paper stay null.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            title = bundle.getString("title");
            paperRecordId = bundle.getString("paperRecordId");
            paper = (QuestionsEntity) bundle.getSerializable("questions");
            type = bundle.getInt("type");//0：练习 1：查看
            time = bundle.getInt("time");
            jumpQuestionFromType = bundle.getInt("jumpQuestionFromType");
            paperId = bundle.getString("paperId");
        }

    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        // Each accepted tap creates a new popup and overwrites popupWindow.
        if (!ViewUtils.isFastClick()) showHintPopup(R.layout.view_hint_question_card);
    }

    @Override
    protected void initData() {
        // Relies on answerCardAdapter from initView; with a null paper the adapter is left empty.
        if (paper != null) {
            segments = paper.getSegments();
            answerCardAdapter.refreshData(segments); // 试卷
        }
    }

    @Override
    protected void initView() {
        // Appending "" turns a null name into the text "null" instead of failing.
        tvName.setText(paper.getName() + "");

        // Practice mode labels the button 交卷. View mode hides it for the two wrong-question
        // sources and otherwise labels it 查看报告. Any other type keeps the layout's label.
        if (type == 0) {
            btnSubmit.setText("交卷");
        } else if (type == 1) {
            if (jumpQuestionFromType == JumpQuestionFromType.WRONG_QUESTION_ANALYSIS.getType() ||
                    jumpQuestionFromType == JumpQuestionFromType.WRONG_QUESTION_DO.getType()) {
                btnSubmit.setVisibility(View.GONE);
            } else {
                btnSubmit.setText("查看报告");
                btnSubmit.setVisibility(View.VISIBLE);
            }
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a submit is pending. View mode goes straight to submit;
                // every other type first asks for confirmation.
                if (submitEnabled) {
                    if (type == 1) {
                        submit();
                    } else {
                        showSubmitConfirmPopup(R.layout.view_hint_question_save);
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this); // 垂直方向的线性布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcAnswerCard.setLayoutManager(linearLayoutManager);
        // Adds dividers between rows, sized by margin_middle and coloured with color_line.
        rcAnswerCard.addItemDecoration(
                new LinearDividerDecoration(this, 0,
                        (int) getResources().getDimension(R.dimen.margin_middle),
                        getResources().getColor(R.color.color_line), true));
        // Created here because initData calls refreshData on it.
        answerCardAdapter = new AnswerCardAdapter(this);
        rcAnswerCard.setAdapter(answerCardAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_card;
    }
}
