/*
 * Lists the papers of one course in pages of 20 and lets the user open one. Course id and name
 * come from intent extras read in onToolbarReady. loadPapers appends each page to papers and hands
 * the whole list to the adapter, and the load-more footer pulls the next page. Tapping a paper
 * with state 2 starts an attempt, loads its questions, numbers every answer and opens
 * QuestionActivity or ExplainActivity depending on examState. The tapped paper is remembered so
 * that onRestart can refresh its exam state, score and name when the user returns.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.request.QuestionsRequest;
import com.zenlazo.yixiaoerguo.api.request.StartDoRequest;
import com.zenlazo.yixiaoerguo.course.api.PaperApi;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType;
import com.zenlazo.yixiaoerguo.new_enum.PaperDoType;
import com.zenlazo.yixiaoerguo.question.activity.ExplainActivity;
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.adapter.QuestionTestAdapter;
import com.zenlazo.yixiaoerguo.video.moudle.QuestionTestEntity;
import com.zenlazo.yixiaoerguo.video.moudle.QuestionTestRefreshEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class QuestionTestActivity extends BaseActivity implements QuestionTestAdapter.OnItemClickListener, CancelAdapt {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_question_test)
    RecyclerView rcQuestionTest;
    private String courseId;
    private String courseName;
    /**
     * Every page loaded so far, in order. Positions passed to onItemClick are used directly as
     * indexes into this list.
     */
    private List<QuestionTestEntity.PapersBean> papers = new ArrayList<>();
    /**
     * Papers started from this screen, keyed by paper id as text. The values are the same objects
     * held in papers, so onRestart's edits change the rows shown.
     */
    private HashMap<String, QuestionTestEntity.PapersBean> selectedPapers = new HashMap<>();
    /**
     * Holds paperId and sectionId of the most recently started paper only, because each new tap
     * overwrites both keys. A non-empty map is what makes onRestart ask for a refresh.
     */
    private HashMap<String, String> refreshParams = new HashMap<>();
    private QuestionTestAdapter adapter;
    /**
     * Number of the last page requested. It starts at 0 so the first request asks for page 1.
     */
    private int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_test;
    }

    @Override
    protected void onViewsBound() {
        // If courseName is still null here, the title reads "null", since string concatenation
        // turns null into that text.
        setTitleText(courseName + "");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getString("courseId");
            courseName = bundle.getString("courseName");
        }
    }

    @Override
    protected void initData() {
        // Paging is reset before loading, so a repeated initData starts again from page 1 instead
        // of appending a duplicate first page.
        page = 0;
        papers.clear();
        loadPapers();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Each pull on the footer requests the page after the last one asked for.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadPapers();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcQuestionTest.setLayoutManager(layoutManager);

        adapter = new QuestionTestAdapter(this);
        adapter.setOnItemClickListener(this);
        rcQuestionTest.setAdapter(adapter);
    }


    private void loadPapers() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("length", 20);
        // Pre-increment means the first call sends 1, then 2 and so on. Failure branches step page
        // back so the next pull repeats the same number.
        params.put("page", ++page);
        PaperApi.getPapers(this, courseId, params, new PaperApi.PapersCallback() {
            @Override
            public void onResult(BaseEntity<QuestionTestEntity> response) {
                if (response != null && response.getObjectData(QuestionTestEntity.class) != null) {
                    List<QuestionTestEntity.PapersBean> papersBeans = response.getObjectData(QuestionTestEntity.class).getPapers();
                    if (papersBeans != null) {
                        // A page shorter than 20 is taken as the last one and stops paging. For
                        // example, 45 papers arrive as 20, 20 and 5, and the third reply ends it.
                        // A full page of 20 leaves paging open even if the next page is empty.
                        if (papersBeans.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        // The new page is appended and the whole accumulated list is handed to the
                        // adapter, not just the new items.
                        papers.addAll(papersBeans);
                        showPapers(papers);
                    } else {
                        // A reply whose papers list is null counts as a failure: the page is
                        // rolled back and the footer reports an unsuccessful load.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    // Only a missing response or missing data lands here. The page counter is
                    // stepped back so the same page is requested again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void showPapers(List<QuestionTestEntity.PapersBean> bean) {
        if (bean != null) {
            adapter.refreshData(bean);
        }
    }

    @Override
    public void onItemClick(final int position) {
        // Returns early when ViewUtils.isFastClick reports true, before any request is sent.
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (papers.get(position) == null) {
            return;
        }
        // examState is captured now and carried through both network callbacks, where
        // openQuestions uses it to choose the destination screen.
        final int state = papers.get(position).getState();
        final int examState = papers.get(position).getExamState();
        final QuestionTestEntity.PapersBean papersBean = papers.get(position);

        // States 1 and 3 only show a toast. Any other state than 1, 2 or 3 does nothing at all.
        if (state == 1) {//未开始
            ToastUtils2.show("此测评未开始");
        } else if (state == 2) {//已开始
            // The attempt is started with the paper id, an empty disciplineId and the normal-do
            // type. The id in the reply becomes the paperRecordId used to load the questions.
            final HashMap<String, Object> params = new HashMap<>();
            params.put("paperId", papers.get(position).getId());
            params.put("disciplineId", "");
            params.put("type", PaperDoType.NORMAL_DO.getType());
            StartDoRequest.startDo(this, params, new StartDoRequest.StartDoCallback() {
                @Override
                public void onLoaded(BaseEntity<StartDoEntity> response) {
                    if (response == null || response.getObjectData(StartDoEntity.class) == null) {
                        // A missing reply or missing data ends here without a message, and no
                        // screen opens.
                        return;
                    }
                    StartDoEntity entity = response.getObjectData(StartDoEntity.class);
                    String paperRecordId = entity.getId();
                    openQuestions(examState, paperRecordId);
                }
            });
            // These lines run as soon as the start request is sent, without waiting for its reply,
            // so the paper is queued for refresh whatever that reply turns out to be.
            refreshParams.put("paperId", String.valueOf(papersBean.getId()));
            refreshParams.put("sectionId", String.valueOf(papersBean.getSectionId()));
            selectedPapers.put(String.valueOf(papersBean.getId()), papersBean);
        } else if (state == 3) {//已关闭
            ToastUtils2.show("此测评已关闭");
        }
    }

    private void openQuestions(final int examState, final String paperRecordId) {
        HashMap<String, Object> params = new HashMap<>();
        // Questions are requested with mode 1 and the attempt's record id. The reply holds
        // segments, each with questions, and each question with answers.
        params.put("mode", 1);
        params.put("disciplineId", "");
        params.put("paperRecordId", paperRecordId);
        QuestionsRequest.loadQuestions(this, params, new QuestionsRequest.QuestionsCallback() {
            @Override
            public void onLoaded(BaseEntity<QuestionsEntity> response) {
                if (response == null || response.getObjectData(QuestionsEntity.class) == null) {
                    return;
                }
                QuestionsEntity questionsEntity = response.getObjectData(QuestionsEntity.class);
                List<QuestionsEntity.SegmentsBean> segments = questionsEntity.getSegments();
                // Both counters start at 0 and are incremented before use, so numbering begins at
                // 1 and runs across every segment. For example, two questions with 2 and 3 answers
                // followed by one with 1 answer give orderAnswer 1 to 6, orderQuestion 1,1,2,2,2,3
                // and in-question order 1,2,1,2,3,1.
                int counts = 0;
                int numberQuestion = 0;
                if (segments != null) {
                    for (int j = 0; j < segments.size(); j++) {
                        QuestionsEntity.SegmentsBean segmentsBean = segments.get(j);
                        // Null segments and null questions take no number, which keeps question
                        // numbering contiguous.
                        if (segmentsBean == null) {
                            continue;
                        }
                        List<QuestionsEntity.SegmentsBean.QuestionsBean> questionsBeans = segmentsBean.getQuestions();
                        if (questionsBeans != null) {
                            for (int y = 0; y < questionsBeans.size(); y++) {
                                QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = questionsBeans.get(y);
                                if (questionsBean == null) {
                                    continue;
                                }
                                // Any question type above 16 aborts the whole open with a toast
                                // and no navigation. Numbers already written to earlier answers
                                // stay on the entity.
                                if (questionsBean.getType() > 16) {
                                    ToastUtils2.show("题型不支持，请升级到最新版本");
                                    return;
                                }
                                numberQuestion ++;
                                List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answersBeans = questionsBean.getAnswers();
                                if (answersBeans != null) {
                                    for (int x = 0; x < answersBeans.size(); x++) {
                                        QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = answersBeans.get(x);
                                        // A null answer takes no overall number, but x + 1 still
                                        // counts its slot, so the in-question order can skip a
                                        // value.
                                        if (answersBean == null) {
                                            continue;
                                        }
                                        counts++;
                                        answersBean.setOrderAnswer(counts);//答案序号,从1开始
                                        answersBean.setOrderQuestion(numberQuestion);//题序号,从1开始
                                        answersBean.setOrderAnswerInQuestion(x + 1);//答案在本题中的排序号,从1开始
                                    }
                                }
                            }
                        }
                    }
                    // The total is stored only when segments is non-null. With no segments,
                    // setCounts is never called.
                    questionsEntity.setCounts(counts);
                }
                // examState 2 opens QuestionActivity with toLast and jumpQuestionFromType added.
                // Any other value opens ExplainActivity without those two extras. Both receive the
                // numbered entity, the record id and the paper id from the reply.
                if (examState == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("toLast", true);
                    if (questionsEntity.getDiscipline() != null) {
                        bundle.putString("title", questionsEntity.getDiscipline().getName());
                    }
                    bundle.putSerializable("questions", questionsEntity);
                    bundle.putString("paperRecordId", paperRecordId);
                    bundle.putString("paperId", questionsEntity.getId());
                    bundle.putInt("jumpQuestionFromType", JumpQuestionFromType.DOQUESTION_ACTIVITY.getType());
                    navigateToWithBundle(QuestionActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    if (questionsEntity.getDiscipline() != null) {
                        bundle.putString("title", questionsEntity.getDiscipline().getName());
                    }
                    bundle.putSerializable("questions", questionsEntity);
                    bundle.putString("paperRecordId", paperRecordId);
                    bundle.putString("paperId", questionsEntity.getId());
                    navigateToWithBundle(ExplainActivity.class, bundle);
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only if a paper was started from this screen since the last successful refresh.
        if (!refreshParams.isEmpty()) {
            PaperApi.refreshPaper(this, refreshParams, new PaperApi.RefreshCallback() {
                @Override
                public void onResult(BaseEntity<QuestionTestRefreshEntity> entity, String key) {
                    if (entity != null && entity.getObjectData(QuestionTestRefreshEntity.class) != null) {
                        QuestionTestRefreshEntity refreshEntity = entity.getObjectData(QuestionTestRefreshEntity.class);
                        // The key returned with the reply selects the entry to update. A key that
                        // matches nothing changes no row, but the params are still cleared below.
                        QuestionTestEntity.PapersBean papersBean = selectedPapers.get(key);
                        if (papersBean != null) {
                            papersBean.setExamState(refreshEntity.getExamState());
                            papersBean.setScore(refreshEntity.getScore());
                            papersBean.setName(refreshEntity.getName());
                            selectedPapers.remove(key);
                        }
                        // Clearing happens only after a usable reply. A null reply leaves
                        // refreshParams intact, so the next restart tries again.
                        refreshParams.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
