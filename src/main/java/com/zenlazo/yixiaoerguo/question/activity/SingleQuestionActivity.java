/*
 * Shows one question taken from a record passed in the launching intent and hosts it in a fragment
 * chosen by question type, with a favorite toggle and a button that opens the answer card.
 * onToolbarReady copies the extras into fields, onViewsBound uses subjectName as the title, and
 * initView numbers the answers, fills in the note parameters, adds the fragment to fl_content and
 * wires the two click listeners. The favorite state lives on the question object and in
 * favoriteChanged, and onBackPressed returns it to the caller in a shape chosen by the from value.
 * While the activity exists, it listens on EventBus for skip events and forwards them to a slide
 * fragment.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.request.FavoriteRequest;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel;
import com.zenlazo.yixiaoerguo.new_beans.QuestionSundryModel;
import com.zenlazo.yixiaoerguo.new_enum.ParamKeyType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionSlideGroupType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionType;
import com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.single.NSingleFragments;
import com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.slide.SlideQueParentFragment;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleQuestionActivity extends MvpActivity implements CancelAdapt {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_answer_collection)
    LinearLayout llAnswerCollection;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.ll_answer_card)
    LinearLayout llAnswerCard;
    /**
     * All of these are filled from the intent extras in onToolbarReady. A missing int extra reads
     * as 0, and a missing string or serializable reads as null.
     */
    private String subjectId;
    private String subjectName;
    private int type;
    /**
     * Selects the back behavior: 1 returns the refresh flag and the question, 2 returns isRemove,
     * and any other value does a normal back.
     */
    private int from;
    private int position;
    private int jumpQuestionFromType;
    private QuestionSetEntity.ListBean record;
    private CreateNoteParamModel createNoteParam;

    /**
     * Set in initView and added to fl_content. It stays null when the question type matches no
     * case, and it is also the receiver of skip events.
     */
    private Fragment currentFragment;


    /**
     * Set on every favorite tap that passes the debounce, before the request answers, so it can be
     * true even when the favorite state did not change.
     */
    private boolean favoriteChanged; //收藏变化


    @Override
    protected void onViewsBound() {
        setTitleText(subjectName);
    }





    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // When there are no extras, every field keeps its default. A null record then makes
        // initView do nothing, including binding the listeners.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            subjectId = extras.getString("subjectId");

            subjectName = extras.getString("subjectName");
            type = extras.getInt("type");
            from = extras.getInt("from");
            position = extras.getInt("position");
            jumpQuestionFromType=extras.getInt("jumpQuestionFromType");
            // The note parameters are stored under the enum constant's name rather than under a
            // literal key.
            createNoteParam = (CreateNoteParamModel) extras.getSerializable(ParamKeyType.CREATE_NOTE_KEY.name());
            record = (QuestionSetEntity.ListBean) extras.getSerializable("record");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String key = event.getKey();
        int arg2 = event.getArg2();
        // Only the "single_question_skip" key with a positive arg2 is acted on. If the current
        // fragment is not a slide fragment, the event is dropped.
        if ("single_question_skip".equals(key) && arg2 > 0) {
            if(currentFragment instanceof SlideQueParentFragment){
                ((SlideQueParentFragment)currentFragment).skipQuestion(arg2);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_question;
    }


    @Nullable
    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenterData() {

    }

    /**
     * Everything here depends on record having been read from the extras first; with no record, no
     * fragment is added and the buttons get no listeners.
     */
    @Override
    protected void initView() {
        if (null != record) {
            QuestionsEntity.SegmentsBean.QuestionsBean question = record.getQuestion();
            List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers = null;
            int orderNumber = 0;
            if (null != question) {
                answers = question.getAnswers();
                if (null != answers) {
                    // Numbers only the non-null answers, in list order. For example, [a, null, b]
                    // gives a 1 and b 2, and leaves orderNumber at 2, which is then handed to the
                    // fragment factory.
                    for (int i = 0; i < answers.size(); i++) {
                        QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean ab = answers.get(i);
                        if (null != ab) {
                            orderNumber++;
                            ab.setOrderAnswer(orderNumber);
                        }
                    }
                }
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (null != question) {
                int type1 = question.getType();

                // Points the shared note parameters at this question, with an empty paper record
                // id. Discipline id and name are copied only when the record has a discipline.
                if(null!=createNoteParam){
                    createNoteParam.setQuestionId(question.getId());
                    createNoteParam.setPaperRecordId("");

                    if(null!=record.getDiscipline()){
                        createNoteParam.setDisciplineId(record.getDiscipline().getId());
                        createNoteParam.setDisciplineName(record.getDiscipline().getName());
                    }
                }

                QuestionSundryModel questionSundryModel=new QuestionSundryModel(QuestionSlideGroupType.FRAMELAYOUT,position,jumpQuestionFromType,"", QuestionType.getByType(type1));

                // Single choice, multiple choice, fill-in, writing and translation use the
                // single-question fragment, and the listed composite types use the slide parent
                // fragment. Any other type leaves currentFragment null.
                switch (QuestionType.getByType(type1)) {
                    case QuestionTypeSingleChoice:// 单选
                    case QuestionTypeMulyiChoice:// 多选
                    case QuestionTypeFill:// 填空
                    case QuestionTypeWritine:
                    case QuestionTypeTranslation:// 翻译
                        currentFragment =NSingleFragments.newInstance(orderNumber, question, type,createNoteParam,questionSundryModel);
                        break;
                    case QuestionTypeJudgement:// 判断
                    case QuestionTypeComprehension:// 阅读理解
                    case QuestionTypeAnswer:// 问答
                    case QuestionTypeCloze:// 完形填空
                    case QuestionTypeAnalysis:// 分析
                    case QuestionTypeNChooseM:// N选M
                    case QuestionTypeMChooseN:// M选N
                    case QuestionTypeMaterialTranslation:// 材料翻译
                    case QuestionTypeSort:// 排序
                    case QuestionTypeListening:// 听力
                    case QuestionListenGapFilling://听力填空
                        currentFragment = SlideQueParentFragment.newInstance(orderNumber, question, type,createNoteParam,questionSundryModel);
                        break;
                }
            }

            // The isAdded check keeps the same fragment from being added twice. The transaction is
            // committed even when nothing was added.
            if (currentFragment != null && !currentFragment.isAdded()) {
                transaction.add(R.id.fl_content, currentFragment);
            }
            transaction.commit();

            // The star starts out reflecting the question's stored favorite flag; a missing
            // question shows it unselected.
            ivStar.setSelected(question != null && question.isAsFavorites());
            bindListener();
        }
    }

    private void bindListener() {
        llAnswerCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so that one toggle is not sent twice.
                if (ViewUtils.isFastClick()) {
                    return;
                }

                favoriteChanged = true;
                QuestionsEntity.SegmentsBean.QuestionsBean question = record.getQuestion();
                QuestionSetEntity.ListBean.PaperBean paper = record.getPaper();
                if (null != question) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("questionId", question.getId());
                    // When the record has no paper, an empty string is sent as the paper id.
                    param.put("paperId", paper != null ? paper.getId() : "");

                    // Asks for the opposite of the current state. A question that is not yet a
                    // favorite sends enable true.
                    param.put("enable", !question.isAsFavorites());

                    FavoriteRequest.addFavorite(SingleQuestionActivity.this, param, new FavoriteRequest.FavoriteCallback() {
                        @Override
                        public void onResult(BaseEntity<Object> s) {
                            // On any non-null response, flips the local flag, updates the star and
                            // shows the matching toast. For example, false sends enable true, the
                            // flag becomes true, the star is selected and the "已收藏" toast appears.
                            if (s != null) {
                                question.setAsFavorites(!question.isAsFavorites());
                                ivStar.setSelected(question.isAsFavorites());
                                if (question.isAsFavorites()) {
                                    ToastUtils2.show("已收藏");
                                } else {
                                    ToastUtils2.show("已取消收藏");
                                }
                            }
                        }
                    });
                }


            }
        });
        llAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // Hands on the same from value and the whole record, so the answer card sees the
                // same question object.
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                bundle.putSerializable("record", record);
                navigateToWithBundle(SingleAnswerCardActivity.class, bundle);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Returns the refresh flag together with the question, which may carry a favorite flag
        // changed here, instead of doing the default back.
        if (from == 1) {
            QuestionsEntity.SegmentsBean.QuestionsBean question = record.getQuestion();
            Intent intent = new Intent();
            intent.putExtra("refresh", favoriteChanged);
            intent.putExtra("question", question);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (from == 2) {
            QuestionsEntity.SegmentsBean.QuestionsBean question = record.getQuestion();

            boolean isRemove; //是否是由收藏变不收藏
            // True when the question is no longer a favorite on leaving, for example after
            // unfavoriting it here. A null question reports false.
            isRemove = question == null ? false : !question.isAsFavorites();
            Intent intent = new Intent();
            intent.putExtra("isRemove", isRemove);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so skip events reach the activity only
        // while it exists.
        EventBus.getDefault().register(SingleQuestionActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(SingleQuestionActivity.this);
    }
}
