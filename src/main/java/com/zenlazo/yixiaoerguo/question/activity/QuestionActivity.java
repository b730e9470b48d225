/*
 * Shows a paper's questions one per page in a ViewPager and runs the bottom bar, favourites,
 * sharing, deleting and submission around them. onToolbarReady copies the intent extras into
 * fields, and initView relies on those fields: it flattens every segment's questions into
 * questionList, builds a fragment for each one in fragmentList, and attaches listeners that keep
 * currentPosition, lastPage and allAnswered in step with the pager. Question fragments call back
 * into goNextOrOpenCard, onAnswerStateChanged and removeCurrentQuestion. EventBus messages keyed
 * "finish" and "question_skip" close the screen or move to a given question and answer. Submitting
 * flattens every answer slot into AnswersEntity JSON and posts it through ResultRequest. In
 * showType 0 a timer counts elapsed seconds while the screen is visible.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.request.FavoriteRequest;
import com.zenlazo.yixiaoerguo.api.request.ResultRequest;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;
import com.zenlazo.yixiaoerguo.event.WrongPaperDeletedEvent;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.loading.ConfirmDialog2;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel;
import com.zenlazo.yixiaoerguo.new_beans.QuestionSundryModel;
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType;
import com.zenlazo.yixiaoerguo.new_enum.ParamKeyType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionShowType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionSlideGroupType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionType;
import com.zenlazo.yixiaoerguo.new_ui.question.paper.NQuestionBaseFragment;
import com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.single.NSingleFragments;
import com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.slide.SlideQueParentFragment;
import com.zenlazo.yixiaoerguo.question.adapter.TitledFragmentPagerAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.AnswersEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ResultEntity;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.TimeUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.web.util.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionActivity extends MvpActivity implements CancelAdapt {
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.ll_answer_card)
    LinearLayout llAnswerCard;
    @BindView(R.id.ll_answer_collection)
    LinearLayout llAnswerCollection;
    @BindView(R.id.ll_answer_report)
    LinearLayout llAnswerReport;
    @BindView(R.id.ll_answer_time)
    LinearLayout llAnswerTime;
    @BindView(R.id.ll_answer_card_text)
    TextView ll_answer_card_text;
    @BindView(R.id.nextOrReport)
    TextView nextOrReport;
    /**
     * Copied from the "toLast" extra; when true, initData calls jumpToLastAnswered to reopen the
     * paper at the last answered slot.
     */
    private boolean jumpToLast;
    /**
     * Copied from the "type" extra. Value 0 starts the seconds timer and makes back open the exit
     * popup; the ANALYSIS type changes what the final next button does.
     */
    private int showType;
    /**
     * Elapsed answer time in seconds. It starts from the paper's own answerTimer, is incremented
     * by the timer task, and is sent as "timer" when submitting and as "time" to the answer card.
     */
    private int answerTimer;
    private String title;
    private String paperRecordId;
    /**
     * Copied from the "wrongPaperPosition" extra and only used in the WrongPaperDeletedEvent
     * posted when the last remaining question is removed.
     */
    private int wrongPaperPosition;
    /**
     * Deserialized from the "questions" extra. initView reads its segments without a null check,
     * so this screen needs that extra to open.
     */
    private QuestionsEntity questionsEntity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * A new Timer and TimerTask pair is created in each onStart when showType is 0, and both are
     * cancelled in onStop.
     */
    private Timer timer;
    private TimerTask timerTask;
    private String mockId;
    private String paperId;
    /**
     * When it equals WRONG_QUESTION_ANALYSIS, the screen uses a delete icon instead of share and
     * shows "全部错题" on the card button. The final button then returns to the wrong-question book,
     * and dragging past the end opens nothing.
     */
    private int jumpQuestionFromType;
    /**
     * Optional note parameters. initView writes each question's id, the paper record id and the
     * discipline into this one object before creating that question's fragment.
     */
    private CreateNoteParamModel createNoteParam;

    /**
     * 当前所在页的位置，收藏时使用
     */
    private int currentPosition;

    /**
     * True when the pager shows the final page. It is recomputed in onPageSelected and set in
     * onAnswerStateChanged and removeCurrentQuestion.
     */
    private boolean lastPage = false;
    /**
     * 最后一页的题目是否已全部作答
     */
    private boolean allAnswered = false;
    /**
     * view pager是否正在滑动中
     */
    private boolean pageScrolling = false;
    /**
     * 是否需要提示答题卡的存在
     */
    private boolean answerCardHintPending = true;
    /**
     * 试卷的问题列表
     */
    private List<QuestionsEntity.SegmentsBean.QuestionsBean> questionList = new ArrayList<>();
    /**
     * Pages for the pager, added in questionList order. The code indexes both lists with the same
     * pager position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The popup currently shown. Each show method overwrites it, and the click handlers dismiss
     * whatever it holds at that moment.
     */
    private PopupWindow popupWindow;
    /**
     * 防止重复点击提交
     */
    private boolean canSubmit = true;
    /**
     * Built in initData only when the share data has a non-empty image URL; otherwise it stays
     * null and is passed to ShareUtils that way.
     */
    private UMImage shareImage;
    @BindView(R.id.view_pager_exam)
    ViewPager viewPagerExam;
    /**
     * Created in initView over fragmentList. removeCurrentQuestion edits that list and then calls
     * notifyDataSetChanged.
     */
    private TitledFragmentPagerAdapter pagerAdapter;

    /**
     * Picks the label from lastPage, allAnswered, showType and the entry source. For example, on
     * the final page with everything answered in ANALYSIS mode opened from the wrong-question
     * list, it shows "返回错题本". Any page before the last shows "下一题". These labels match the
     * branches in nextOrReport's click handler.
     */
    private void updateNextButtonText() {
        if (!lastPage || !allAnswered) {
            nextOrReport.setText("下一题");
        } else {
            if (showType == QuestionShowType.ANALYSIS.getType()) {
                if (jumpQuestionFromType == JumpQuestionFromType.WRONG_QUESTION_ANALYSIS.getType()) {
                    nextOrReport.setText("返回错题本");
                } else {
                    nextOrReport.setText("返回学习报告");
                }
            } else {
                nextOrReport.setText("提交试卷");
            }
        }
    }


    private void submitExam() {
        // Clearing this makes the exit popup's commit button ignore further taps. It is set back
        // only when the result callback arrives.
        canSubmit = false;
        AnswersEntity answersEntity = new AnswersEntity();
        List<QuestionsEntity.SegmentsBean> segmentsBeans = questionsEntity.getSegments();
        List<AnswersEntity.AnswersBean> answersBeans = new ArrayList<>();
        answersEntity.setTimer(answerTimer);
        answersEntity.setPaperRecordId(paperRecordId);
        // Emits one AnswersBean for every answer slot of every question in every segment, skipping
        // null or empty lists at each level.
        if (segmentsBeans != null && segmentsBeans.size() > 0) {
            for (int i = 0; i < segmentsBeans.size(); i++) {
                QuestionsEntity.SegmentsBean segmentsBean = segmentsBeans.get(i);
                List<QuestionsEntity.SegmentsBean.QuestionsBean> questionsBeans = segmentsBean.getQuestions();
                if (questionsBeans != null && questionsBeans.size() > 0) {
                    for (int j = 0; j < questionsBeans.size(); j++) {
                        QuestionsEntity.SegmentsBean.QuestionsBean question = questionsBeans.get(j);
                        String id = question.getId();
                        List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> responseBeans = question.getAnswers();
                        if (responseBeans != null && responseBeans.size() > 0) {
                            for (int k = 0; k < responseBeans.size(); k++) {
                                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer = responseBeans.get(k);
                                String answerId = answer.getId();
                                List<String> studentChoiceId = answer.getStudentChoiceId();
                                AnswersEntity.AnswersBean answersBean = new AnswersEntity.AnswersBean();
                                answersBean.setQuestionId(id);
                                answersBean.setAnswerId(answerId);
                                // The first student choice decides the encoding. ["true"] sets
                                // judgment true and ["false"] sets judgment false, with no choice
                                // ids in either case. Any other list, such as ["x","y"], sets
                                // judgment null and sends the whole list as choiceIds. A null or
                                // empty list leaves both unset.
                                if (studentChoiceId != null && studentChoiceId.size() > 0) {
                                    if ("true".equals(studentChoiceId.get(0))) {
                                        answersBean.setJudgment(true);
                                    } else if ("false".equals(studentChoiceId.get(0))) {
                                        answersBean.setJudgment(false);
                                    } else {
                                        answersBean.setJudgment(null);
                                        answersBean.setChoiceIds(answer.getStudentChoiceId());
                                    }
                                }
                                // The student's text is attached whatever the choices were, so
                                // fill and writing slots carry their answer here.
                                answersBean.setText(answer.getStudentText());
                                answersBeans.add(answersBean);
                            }
                        }
                    }
                }
            }
        }
        // The paper id comes from the loaded paper itself, not from the "paperId" extra.
        answersEntity.setPaperId(questionsEntity.getId());
        answersEntity.setAnswers(answersBeans);
        String answersString = new Gson().toJson(answersEntity);
        // The callback does not look at the returned data. It closes the exit popup, re-enables
        // submitting and leaves the screen.
        ResultRequest.loadResult(this, answersString, new ResultRequest.ResultCallback() {
            @Override
            public void onLoaded(BaseEntity<ResultEntity> data) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                canSubmit = true;
                finish();
            }
        });
    }

    /**
     * Same row building as submitExam, sent through loadResultAlt;
     * unlike submitExam it does not use canSubmit.
     */
    private void submitForReport() {
        AnswersEntity answersEntity = new AnswersEntity();
        List<QuestionsEntity.SegmentsBean> segmentsBeans = questionsEntity.getSegments();
        List<AnswersEntity.AnswersBean> answersBeans = new ArrayList<>();
        answersEntity.setTimer(answerTimer);
        answersEntity.setPaperRecordId(paperRecordId);
        if (segmentsBeans != null && segmentsBeans.size() > 0) {
            for (int i = 0; i < segmentsBeans.size(); i++) {
                QuestionsEntity.SegmentsBean segmentsBean = segmentsBeans.get(i);
                List<QuestionsEntity.SegmentsBean.QuestionsBean> questionsBeans = segmentsBean.getQuestions();
                if (questionsBeans != null && questionsBeans.size() > 0) {
                    for (int j = 0; j < questionsBeans.size(); j++) {
                        QuestionsEntity.SegmentsBean.QuestionsBean question = questionsBeans.get(j);
                        String id = question.getId();
                        List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> responseBeans = question.getAnswers();
                        if (responseBeans != null && responseBeans.size() > 0) {
                            for (int k = 0; k < responseBeans.size(); k++) {
                                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer = responseBeans.get(k);
                                String answerId = answer.getId();
                                List<String> studentChoiceId = answer.getStudentChoiceId();
                                AnswersEntity.AnswersBean answersBean = new AnswersEntity.AnswersBean();
                                answersBean.setQuestionId(id);
                                answersBean.setAnswerId(answerId);
                                if (studentChoiceId != null && studentChoiceId.size() > 0) {
                                    if ("true".equals(studentChoiceId.get(0))) {
                                        answersBean.setJudgment(true);
                                    } else if ("false".equals(studentChoiceId.get(0))) {
                                        answersBean.setJudgment(false);
                                    } else {
                                        answersBean.setJudgment(null);
                                        answersBean.setChoiceIds(answer.getStudentChoiceId());
                                    }
                                }
                                answersBean.setText(answer.getStudentText());
                                answersBeans.add(answersBean);
                            }
                        }
                    }
                }
            }
        }
        answersEntity.setPaperId(questionsEntity.getId());
        answersEntity.setAnswers(answersBeans);
        String answersString = new Gson().toJson(answersEntity);
        // Uses loadResultAlt, and on success moves to the report instead of just closing.
        ResultRequest.loadResultAlt(this, answersString, new ResultRequest.ResultCallback() {
            @Override
            public void onLoaded(BaseEntity<ResultEntity> data) {
                // It navigates only when the response and its ResultEntity are both non-null;
                // otherwise the user stays on the questions.
                if (data != null) {
                    ResultEntity resultEntity = data.getObjectData(ResultEntity.class);
                    if (resultEntity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("paperRecordId", paperRecordId);
                        bundle.putBoolean("isShowGif", true);
                        bundle.putInt("jumpQuestionFromType", jumpQuestionFromType);
                        bundle.putString("paperId", paperId);
                        // launchAndFinish opens the report with these extras. The
                        // "finish"/"QuestionActivity" message then reaches handleEvent in every
                        // registered QuestionActivity, and each one calls finish.
                        launchAndFinish(ReportActivity.class, bundle);
                        EventBus.getDefault().post(new MessageEvent("finish", "QuestionActivity"));
                    }
                }
            }
        });
    }


    /**
     * Drops the pager's current page from both fragmentList and questionList. The star and
     * lastPage are then refreshed for whatever page the pager shows afterwards. If only one page
     * remains, it closes the screen instead and posts WrongPaperDeletedEvent with
     * wrongPaperPosition.
     */
    public void removeCurrentQuestion() {
        int currentResIndex;
        if (viewPagerExam != null) {
            if (pagerAdapter.getCount() > 1) {
                currentResIndex = viewPagerExam.getCurrentItem();
                fragmentList.remove(currentResIndex);
                questionList.remove(currentResIndex);
                pagerAdapter.notifyDataSetChanged();
                // The current item is read again after notifyDataSetChanged, because the pager may
                // have moved once the page under it was gone.
                currentPosition = viewPagerExam.getCurrentItem();
                // Bounds check before reading the favourite flag, for when the removed page was
                // the last index.
                if (currentPosition < questionList.size() && questionList.get(currentPosition) != null) {
                    ivStar.setSelected(questionList.get(currentPosition).isAsFavorites());
                }
                // After removal the pager may now sit on the final page.
                if (viewPagerExam.getCurrentItem() == fragmentList.size() - 1) {
                    lastPage = true;
                }
            } else {
                finish();
                new WrongPaperDeletedEvent(wrongPaperPosition).post();
            }
        }
    }

    /**
     * Moves one page forward, or opens the answer card when already on the final page. For
     * example, with 5 pages on index 4, nextPage is 5, which is not below 5, so AnswerCardActivity
     * opens with the same extras the card button sends.
     */
    public void goNextOrOpenCard() {
        if (viewPagerExam != null) {
            int nextPage = viewPagerExam.getCurrentItem() + 1;
            if (nextPage < fragmentList.size()) {
                viewPagerExam.setCurrentItem(nextPage);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putSerializable("questions", questionsEntity);
                bundle.putString("paperRecordId", paperRecordId);
                bundle.putInt("type", showType);
                bundle.putInt("time", answerTimer);
                bundle.putString("paperId", paperId);
                bundle.putInt("jumpQuestionFromType", jumpQuestionFromType);
                navigateToWithBundle(AnswerCardActivity.class, bundle);
            }
        }
    }

    /**
     * Called with whether the page's questions are all answered. The flag is stored only while the
     * pager is on the final page; from any other page the button label is just refreshed.
     */
    public void onAnswerStateChanged(boolean isAllAnswered) {
        if (viewPagerExam.getCurrentItem() == fragmentList.size() - 1) {
            // a paper of one page never selects its page
            lastPage = true;
            allAnswered = isAllAnswered;
        }
        updateNextButtonText();
    }


    public void showGifHintPopup(int layout) {
        // Every popup dims the window to 0.2 and restores it to 1 in its dismiss listener. All of
        // them share popupWindow, so a new popup replaces the reference to the previous one.
        ViewUtils.setBackgroundAlpha(this, 0.2f);

        View popupView = LayoutInflater.from(this).inflate(layout, null, false);

        // A tap anywhere on the hint dismisses it, which also restores the background alpha.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        ImageView imageView = popupView.findViewById(R.id.iv_gif);
        // The animated hint is loaded into iv_gif with Glide and no request listener.
        Glide.with(this)
                .load(R.drawable.gif_question_hint)
                .listener(null)
                .into(imageView);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow的弹出效果
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, ViewUtils.dp2px(100));
        // The dismiss listener is attached after showing, and it is what puts the window alpha
        // back to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(QuestionActivity.this, 1f);
            }
        });

    }

    /**
     * Opened by back in showType 0. Commit runs submitExam only while canSubmit is true, and the
     * popup stays open until the result callback dismisses it.
     */
    public void showExitPopup(int layout) {
        ViewUtils.setBackgroundAlpha(this, 0.2f);

        View popupView = LayoutInflater.from(this).inflate(layout, null, false);

        popupView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSubmit) {
                    submitExam();
                }
            }
        });
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(popupView, ViewUtils.dp2px(302), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow的弹出效果
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, -ViewUtils.dp2px(60));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(QuestionActivity.this, 1f);
            }
        });

    }

    /**
     * All six share targets go to shareClickListener, which tells them apart by view id. Only the
     * cancel text has its own handler.
     */
    public void showSharePopup(int layout) {
        ViewUtils.setBackgroundAlpha(this, 0.2f);

        View popupView = LayoutInflater.from(this).inflate(layout, null, false);

        popupView.findViewById(R.id.ll_weibo).setOnClickListener(shareClickListener);
        popupView.findViewById(R.id.ll_weixin_timeline).setOnClickListener(shareClickListener);
        popupView.findViewById(R.id.ll_weixin_friend).setOnClickListener(shareClickListener);
        popupView.findViewById(R.id.ll_qq).setOnClickListener(shareClickListener);
        popupView.findViewById(R.id.ll_qzone).setOnClickListener(shareClickListener);
        popupView.findViewById(R.id.ll_link_copy).setOnClickListener(shareClickListener);

        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // 创建PopupWindow对象
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow的弹出效果
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(QuestionActivity.this, 1f);
            }
        });

    }

    /**
     * Reuses the exit popup's layout but rewrites its title and button texts. Commit here
     * dismisses first and then calls submitForReport, so repeated taps are stopped by the popup
     * closing rather than by canSubmit.
     */
    public void showSubmitConfirmPopup(int layout) {
        ViewUtils.setBackgroundAlpha(this, 0.2f);

        View popupView = LayoutInflater.from(this).inflate(layout, null, false);

        popupView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_title = popupView.findViewById(R.id.tv_title);
        tv_title.setText("请确认是否提交试卷，试卷一经提交无法修改。");
        Button btn_cancel = popupView.findViewById(R.id.btn_cancel);
        btn_cancel.setText("取消");
        btn_cancel.setTextColor(getResources().getColor(R.color.black));
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        Button btn_commit = popupView.findViewById(R.id.btn_commit);
        btn_commit.setText("确定");
        popupView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                submitForReport();
            }
        });
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(popupView, ViewUtils.dp2px(302), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow的弹出效果
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, -ViewUtils.dp2px(60));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(QuestionActivity.this, 1f);
            }
        });

    }


    /**
     * Builds the share URL from the paper's share data and the page's ids, then hands it to the
     * Umeng target for the tapped item.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SHARE_MEDIA shareMedia = null;
            QuestionsEntity.ShareBean shareBean = questionsEntity.getShare();
            if (shareBean != null) {
                // 参数整合
                HashMap<String, Object> param = new HashMap<>();
                // mockId and paperId go into the query only when non-empty. With a mockId and no
                // paperId, the map passed to appendQuery holds just mockId.
                if (!TextUtils.isEmpty(mockId)) {
                    param.put("mockId", mockId);
                }
                if (!TextUtils.isEmpty(paperId)) {
                    param.put("paperId", paperId);
                }
                String url = RichTextUtils.appendQuery(shareBean.getUrl(), param);
                switch (v.getId()) {
                    //微信朋友圈
                    case R.id.ll_weixin_timeline:
                        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;
                    //微信好友
                    case R.id.ll_weixin_friend:
                        shareMedia = SHARE_MEDIA.WEIXIN;
                        break;
                    //新浪微博
                    case R.id.ll_weibo:
                        shareMedia = SHARE_MEDIA.SINA;
                        break;
                    //qq
                    case R.id.ll_qq:
                        shareMedia = SHARE_MEDIA.QQ;
                        break;
                    //qq空间
                    case R.id.ll_qzone:
                        shareMedia = SHARE_MEDIA.QZONE;
                        break;
                    // Copying the link only puts the URL on the clipboard and shows a toast;
                    // shareMedia stays null, so no share call follows.
                    case R.id.ll_link_copy:
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setText(url);
                        Toast.makeText(QuestionActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                        break;
                }
                if (shareMedia != null) {
                    // Weibo gets an image share whose text is the URL followed by the microblog
                    // content. The other targets get a web page share with the main title and the
                    // WeChat content.
                    if (shareMedia == SHARE_MEDIA.SINA) {
                        ShareUtils.shareImage(QuestionActivity.this, url + " " + shareBean.getMicroBlogContent(), shareImage, shareMedia);
                    } else {
                        ShareUtils.shareWebPage(QuestionActivity.this, url, shareBean.getMainTitle() + "", shareBean.getWechatContent() + "", shareImage, shareMedia);
                    }
                }
                // The popup closes after any item, including copy. When there is no share data,
                // only the error toast appears and the popup stays open.
                popupWindow.dismiss();
            } else {
                ToastUtils2.show("分享参数获取错误");
            }

        }
    };

    /**
     * Scans questions from last to first, and each question's answers from last to first. The
     * first answer with a non-empty choice list or a judgment of "true" wins. Its question and
     * in-question order numbers are posted as a sticky "question_skip" event, which handleEvent
     * treats as 1-based. A judgment of "false" on its own does not count as answered here.
     */
    public void jumpToLastAnswered() {
        if (questionList != null && questionList.size() > 0) {
            for (int i = questionList.size() - 1; i >= 0; i--) {
                QuestionsEntity.SegmentsBean.QuestionsBean question = questionList.get(i);
                if (question != null) {
                    List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answersBeans = question.getAnswers();
                    for (int j = answersBeans.size() - 1; j >= 0; j--) {
                        QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer = answersBeans.get(j);
                        if (answer != null) {
                            List<String> studentChoiceId = answer.getStudentChoiceId();
                            String studentJudgment = answer.getStudentJudgment();
                            if ((studentChoiceId != null && studentChoiceId.size() > 0) || ("true".equals(studentJudgment))) {
                                int position_questions = answer.getOrderQuestion();
                                int positions_answers = answer.getOrderAnswerInQuestion();
                                Log.e("question_skip", "QuestionActivity: ");
                                // Because this screen registered with EventBus in onCreate, the
                                // sticky post is delivered to handleEvent right away. handleEvent
                                // then removes it from the sticky store.
                                EventBus.getDefault().postSticky(new MessageEvent("question_skip", position_questions, positions_answers));
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * In wrong-question mode the delete icon is set even when share data exists, because the
     * second check runs last. onSubtitleClick branches on the same condition.
     */
    @Override
    protected void onViewsBound() {
        setTitleText(title);
        if (questionsEntity != null && questionsEntity.getShare() != null && jumpQuestionFromType != JumpQuestionFromType.WRONG_QUESTION_ANALYSIS.getType()) {
            setSubtitleImage(R.mipmap.icon_share);
        }

        if (jumpQuestionFromType == JumpQuestionFromType.WRONG_QUESTION_ANALYSIS.getType()) {
            setSubtitleImage(R.mipmap.icon_delet);
        }

    }

    /**
     * Copies the launch extras into fields. Any extra that is absent keeps its default of false, 0
     * or null.
     */
    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            jumpToLast = extras.getBoolean("toLast");
            showType = extras.getInt("type");
            title = extras.getString("title");
            paperRecordId = extras.getString("paperRecordId");
            wrongPaperPosition = extras.getInt("wrongPaperPosition");
            questionsEntity = (QuestionsEntity) extras.getSerializable("questions");
            mockId = extras.getString("mockId");
            paperId = extras.getString("paperId");
            jumpQuestionFromType = extras.getInt("jumpQuestionFromType");
            // The note parameters are stored under the name of the CREATE_NOTE_KEY enum constant.
            createNoteParam = (CreateNoteParamModel) extras.getSerializable(ParamKeyType.CREATE_NOTE_KEY.name());
        }
    }

    /**
     * Ignores fast repeat taps and positions past the end of fragmentList. Outside wrong-question
     * mode it opens the share sheet. In wrong-question mode it asks for confirmation and then
     * tells the current page's fragment to delete its question.
     */
    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        if (!ViewUtils.isFastClick()) {
            if (fragmentList.size() <= viewPagerExam.getCurrentItem()) {
                return;
            }
            if (jumpQuestionFromType != JumpQuestionFromType.WRONG_QUESTION_ANALYSIS.getType()) {
                showSharePopup(R.layout.view_hint_share);
            } else {
                ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(this, new ConfirmDialog2.ConfirmListener() {
                    @Override
                    public void doDel() {
                        // The current page is cast to NQuestionBaseFragment, so every page must be
                        // that type or a subtype.
                        NQuestionBaseFragment q = (NQuestionBaseFragment) pagerAdapter.getItem(viewPagerExam.getCurrentItem());
                        q.deleteQuestion();
                    }
                });
                confirmDialog2.show();
            }

        }
    }

    /**
     * Sticky and delivered on the main thread, so events posted before this screen registered are
     * still handled once it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)

    public void handleEvent(MessageEvent event) {
        final String key = event.getKey();
        String message = event.getMessage();
        if ("finish".equals(key)) {
            if ("QuestionActivity".equals(message)) {
                finish();
            }
        } else if ("question_skip".equals(key)) {
            // Event arguments are 1-based. For example, arg1 3 and arg2 2 select page index 2 and
            // answer index 1.
            int position_questions = event.getArg1() - 1;
            int positions_answers = event.getArg2() - 1;
            Log.e("question_skip", "position_questions: " + position_questions + "" + "positions_answers:" + positions_answers);
            // Only the upper bound is checked before moving the pager.
            if (position_questions < fragmentList.size()) {
                viewPagerExam.setCurrentItem(position_questions);

                // Waiting 300 ms gives the pager time to settle on the new page before the
                // fragment is asked to scroll. Only SlideQueParentFragment pages scroll, and only
                // when the answer index is 0 or more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Fragment fragment = fragmentList.get(position_questions);
                        if (positions_answers >= 0) {
                            if (fragment instanceof SlideQueParentFragment) {
                                ((SlideQueParentFragment) fragment).scrollToAnswer(positions_answers);
                            }
                        }
                    }
                }, 300);
            }
        }
        // Removing the event here, whatever its key, stops it from being delivered again on a
        // later registration.
        EventBus.getDefault().removeStickyEvent(event);

    }


    @Override
    protected void initData() {
        // Nothing here runs without a paper: no time restore, no first-run hint and no jump.
        if (questionsEntity != null) {
            answerTimer = questionsEntity.getAnswerTimer();
            // A stored value of 2 marks the first-run hint as already shown; any other value,
            // including the default 0, shows it once and then stores 2.
            int isQuestionFirst = (int) SpUtils.get(this, "isQuestionFirst", 0);
            if (isQuestionFirst != 2) {
                // Posting to the pager defers the popup to a later main-thread message instead of
                // showing it in the middle of setup.
                viewPagerExam.post(new Runnable() {
                    @Override
                    public void run() {
                        showGifHintPopup(R.layout.view_hint_question_gif);
                        SpUtils.put(QuestionActivity.this, "isQuestionFirst", 2);
                    }
                });
            }
            if (questionsEntity.getShare() != null && !TextUtils.isEmpty(questionsEntity.getShare().getImageUrl())) {
                shareImage = new UMImage(this,questionsEntity.getShare().getImageUrl());
            }

            if (jumpToLast) {
                jumpToLastAnswered();
            }
        }
    }

    @Override
    protected void initPresenterData() {

    }

    /**
     * Depends on the fields from onToolbarReady. It builds the page lists, creates the adapter and
     * installs every bottom-bar listener.
     */
    @Override
    protected void initView() {
        if (jumpQuestionFromType == JumpQuestionFromType.WRONG_QUESTION_ANALYSIS.getType()) {
            ll_answer_card_text.setText("全部错题");
        } else {
            ll_answer_card_text.setText("答题卡");
        }
        // Types 0 and 1 both hide the time and report entries; other types leave them as laid out.
        if (showType == 0) {
            llAnswerTime.setVisibility(View.GONE);
            llAnswerReport.setVisibility(View.GONE);
        } else if (showType == 1) {
            llAnswerTime.setVisibility(View.GONE); // 设置时间隐藏
            llAnswerReport.setVisibility(View.GONE); // 设置学情隐藏
        }
        // Keeps one page on each side alive, so neighbouring question fragments stay built.
        viewPagerExam.setOffscreenPageLimit(1);

        questionList.clear();
        int questionPosition = 0;
        int counts = questionsEntity.getCounts();
        List<QuestionsEntity.SegmentsBean> segmentsList = questionsEntity.getSegments();
        // Segments are flattened in order, so questionList is the paper's questions in reading
        // order across segments.
        for (int i = 0; i < segmentsList.size(); i++) {
            QuestionsEntity.SegmentsBean segmentBean = segmentsList.get(i);
            questionList.addAll(segmentBean.getQuestions());
        }

        fragmentList.clear();
        for (int i = 0; i < questionList.size(); i++) {
            QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = questionList.get(i);
            if (questionsBean != null) {
                int type = questionsBean.getType();
                // The same note object is filled again for each question before that question's
                // fragment is created.
                if (createNoteParam != null) {
                    createNoteParam.setQuestionId(questionsBean.getId());
                    createNoteParam.setPaperRecordId(paperRecordId);
                    if (questionsEntity.getDiscipline() != null) {
                        createNoteParam.setDisciplineId(questionsEntity.getDiscipline().getId());
                        createNoteParam.setDisciplineName(questionsEntity.getDiscipline().getName());
                    }
                }
                QuestionSundryModel questionSundryModel = new QuestionSundryModel(QuestionSlideGroupType.VP, -1, jumpQuestionFromType, paperId, QuestionType.getByType(type));
                // Simple types get an NSingleFragments page, and composite or multi-part types get
                // a SlideQueParentFragment page. A null question or an unmatched type adds no
                // page.
                switch (QuestionType.getByType(type)) {
                    case QuestionTypeSingleChoice:
                    case QuestionTypeMulyiChoice:
                    case QuestionTypeFill:
                    case QuestionTypeWritine:
                    case QuestionTypeTranslation:
                        fragmentList.add(
                                NSingleFragments.newInstance(
                                        counts, questionsBean, showType, createNoteParam, questionSundryModel
                                )
                        );
                        break;
                    case QuestionTypeComprehension: //综合题
                    case QuestionTypeCloze: //完形填空
                    case QuestionTypeJudgement: //判断题
                    case QuestionTypeAnswer:
                    case QuestionTypeAnalysis:
                    case QuestionTypeNChooseM:
                    case QuestionTypeMChooseN:
                    case QuestionTypeMaterialTranslation: //翻译题
                        //排序题
                    case QuestionTypeSort:
                    case QuestionTypeListening: //听力
                    case QuestionListenGapFilling:
                        fragmentList.add(SlideQueParentFragment.newInstance(
                                counts, questionsBean, showType, createNoteParam, questionSundryModel
                        ));
                        break;
                    default:
                        break;
                }
            }
        }
        // The star starts from the first question's favourite flag.
        if (questionList != null && questionList.size() > 0) {
            QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = questionList.get(questionPosition);
            ivStar.setSelected(questionsBean.isAsFavorites());
        }
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPagerExam.setAdapter(pagerAdapter);
        viewPagerExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // True only while the user is actively dragging; settling or idle clears it.
                pageScrolling = state == ViewPager.SCROLL_STATE_DRAGGING;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 当页面正在滑动时，position代表当前滑动的第几页，positionOffset代表当前滑动的百分比，
                // positionOffsetPixels则是滑动了多少个像素
                if (lastPage &&
                        pageScrolling && positionOffsetPixels == 0) {
                    if (jumpQuestionFromType == JumpQuestionFromType.WRONG_QUESTION_ANALYSIS.getType()) {
                        return;
                    }
                    if (answerCardHintPending) {
                        answerCardHintPending = false;
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putSerializable("questions", questionsEntity);
                        bundle.putString("paperRecordId", paperRecordId);
                        bundle.putInt("type", showType);
                        bundle.putInt("time", answerTimer);
                        bundle.putString("paperId", paperId);
                        bundle.putInt("jumpQuestionFromType", jumpQuestionFromType);

                        navigateToWithBundle(AnswerCardActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // 新的页面位置
                lastPage = position == (fragmentList.size() - 1);
                currentPosition = position;
                // The star reflects the selected question, and the next button label is refreshed
                // for the new position.
                QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = questionList.get(currentPosition);
                ivStar.setSelected(questionsBean.isAsFavorites());
                updateNextButtonText();
            }
        });

        // The request asks for the opposite of the current favourite state. toggleFavorite flips
        // the local flag and the star only when the response is non-null.
        llAnswerCollection.setOnClickListener(new View.OnClickListener() {
            /**
             * 收藏服务器返回处理
             * @param questionsBean
             * @param data
             */
            private void toggleFavorite(QuestionsEntity.SegmentsBean.QuestionsBean questionsBean, BaseEntity data) {
                if (data != null) {
                    questionsBean.setAsFavorites(!questionsBean.isAsFavorites());
                    ivStar.setSelected(questionsBean.isAsFavorites());
                    if (questionsBean.isAsFavorites()) {
                        ToastUtils2.show("已收藏");
                    } else {
                        ToastUtils2.show("已取消收藏");
                    }
                }
            }

            @Override
            public void onClick(View v) {
                if (fragmentList.size() <= viewPagerExam.getCurrentItem()) {
                    return;
                }
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // Uses currentPosition, which onPageSelected and removeCurrentQuestion keep up to
                // date.
                QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = questionList.get(currentPosition);
                if (questionsBean != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("questionId", questionsBean.getId());
                    params.put("paperId", questionsEntity.getId());
                    params.put("enable", !questionsBean.isAsFavorites());
                    FavoriteRequest.addFavorite(QuestionActivity.this, params, data -> {
                        toggleFavorite(questionsBean, data);
                    });
                }
            }
        });

        // Opens the answer card with the paper, elapsed time and source type, so the card can show
        // answer states and send the user back.
        llAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentList.size() <= viewPagerExam.getCurrentItem()) {
                    return;
                }
                if (!ViewUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putSerializable("questions", questionsEntity);
                    bundle.putString("paperRecordId", paperRecordId);
                    bundle.putInt("type", showType);
                    bundle.putInt("time", answerTimer);
                    bundle.putString("paperId", paperId);
                    bundle.putInt("jumpQuestionFromType", jumpQuestionFromType);
                    navigateToWithBundle(AnswerCardActivity.class, bundle);
                }
            }
        });

        // Opens the report for this paper record; unlike the card, it sends mockId and no
        // questions or time.
        llAnswerReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentList.size() <= viewPagerExam.getCurrentItem()) {
                    return;
                }
                if (!ViewUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("paperRecordId", paperRecordId);
                    bundle.putString("mockId", mockId);
                    bundle.putString("paperId", paperId);
                    navigateToWithBundle(ReportActivity.class, bundle);
                }
            }
        });

        // Mirrors updateNextButtonText. On the final page with everything answered, analysis mode
        // finishes or opens the report, and other modes ask to submit. Any other state lets the
        // current page's fragment handle the tap.
        nextOrReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentList.size() <= viewPagerExam.getCurrentItem()) {
                    return;
                }
                if (lastPage && allAnswered) {
                    if (showType == QuestionShowType.ANALYSIS.getType()) {
                        if (jumpQuestionFromType == JumpQuestionFromType.WRONG_QUESTION_ANALYSIS.getType()) {
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", title);
                            bundle.putString("paperRecordId", paperRecordId);
                            bundle.putString("mockId", mockId);
                            bundle.putString("paperId", paperId);
                            navigateToWithBundle(ReportActivity.class, bundle);
                        }
                    } else {
                        showSubmitConfirmPopup(R.layout.view_hint_question_save);
                    }
                } else {
                    // 让每个题目响应点击事件
                    NQuestionBaseFragment q = (NQuestionBaseFragment) pagerAdapter.getItem(viewPagerExam.getCurrentItem());
                    q.onNextClick();
                }
            }
        });
    }

    /**
     * Ignores fast repeats. Timed answering (showType 0) asks through the exit popup, whose commit
     * submits; every other type just closes.
     */
    @Override
    public void onBackPressed() {
        if (!ViewUtils.isFastClick()) {
            if (showType == 0) {
                showExitPopup(R.layout.view_hint_question_save);
            } else {
                finish();
            }
        }
    }

    /**
     * No presenter is used; initPresenterData is empty to match.
     */
    @Nullable
    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here is paired with unregister in onDestroy. Sticky MessageEvents posted
        // earlier are delivered as soon as this call runs.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        // Each start builds a fresh timer, so returning from the answer card resumes counting from
        // the current answerTimer.
        super.onStart();
        if (showType == 0) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so only the label update is
                    // sent back to the UI thread.
                    answerTimer++;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTime.setText(TimeUtils.formatSeconds(answerTimer));
                        }
                    });
                }
            };
            // Zero delay makes the first tick immediate. For example, if answerTimer was 59 when
            // the screen started, the label shows 60 at once and then advances once per second.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Re-arms the drag-past-end answer card, so it can open again after the user comes back.
        answerCardHintPending = true;
        // Cancelling both the task and the timer stops counting while the screen is not visible.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }
}
