/*
 * Shows a subject's answer records as a paged list and opens follow-up screens from each row.
 * onToolbarReady reads the subject id and name from the intent extras. initData then loads records
 * 20 per page into the shared records list, and the load-more footer fetches each next page. Row
 * buttons either reload a record's questions for analysis, open its report or RecordMoreActivity,
 * or start a new attempt and open its explanation. The canRequest flag keeps these question
 * requests from overlapping, and each question callback numbers the answers before passing the
 * entity to the next screen.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.request.QuestionsRequest;
import com.zenlazo.yixiaoerguo.api.request.RecordRequests;
import com.zenlazo.yixiaoerguo.api.request.StartDoRequest;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel;
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType;
import com.zenlazo.yixiaoerguo.new_enum.PaperDoType;
import com.zenlazo.yixiaoerguo.new_enum.ParamKeyType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionShowType;
import com.zenlazo.yixiaoerguo.question.adapter.RecordAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean;
import com.zenlazo.yixiaoerguo.question.moudle.RecordEntity;
import com.zenlazo.yixiaoerguo.question.moudle.RecordEntity.ListBean;
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class RecordActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Subject id sent as disciplineId in every request and forwarded to RecordMoreActivity; it
     * stays null if the activity was started without extras.
     */
    private String subjectId;
    private String subjectName;
    private RecordAdapter adapter;
    /**
     * Every page loaded so far, in arrival order. Adapter row positions index into this list, so
     * it must hold the same rows the adapter shows.
     */
    private List<ListBean> records = new ArrayList<>();
    /**
     * Set to false when a row sends a question or start request, and set back to true in that
     * request's callback. Repeated taps on the answer or restart buttons therefore send one
     * request until the callback runs.
     */
    private boolean canRequest = true;
    //翻页页面
    private int page = 0;

    @Override
    protected void onViewsBound() {
        setTitleText("答题记录");
    }

    /**
     * Runs the base setup first, then copies the subject id and name out of the extras.
     */
    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subjectId = bundle.getString("subjectId");
            subjectName = bundle.getString("subjectName");
        }
    }

    @Override
    protected void initData() {
        // Resetting to 0 makes the first request ask for page 1, because loadRecords
        // asks for the page after the last one loaded.
        page = 0;
        // Clearing first means a reload starts from an empty list instead of appending page 1
        // after the old rows.
        records.clear();
        loadRecords();
    }

    /**
     * Requests one page of records for the subject and appends it. The same method serves the
     * first load and every load-more pull.
     */
    private void loadRecords() {
        HashMap<String, Object> keyMap = new HashMap<>();
        // The page size must match the size check in the callback, which treats any page shorter
        // than 20 as the last one.
        keyMap.put("length", 20);
        // Each call asks for the next page, e.g. 1, 2, 3 on successive load-more calls. The
        // counter only advances once that page has arrived.
        final int requestPage = page + 1;
        keyMap.put("page", requestPage);
        keyMap.put("disciplineId", subjectId);
        RecordRequests.loadDisciplineRecords(this, keyMap, new RecordRequests.DisciplineRecordCallback() {
            @Override
            public void onResult(BaseEntity<RecordEntity> records) {
                // A null response or missing data ends the load-more as failed and leaves page
                // unchanged, so the next pull asks for the same page again.
                if (records != null && records.getObjectData(RecordEntity.class) != null) {
                    List<ListBean> list = records.getObjectData(RecordEntity.class).getList();
                    if (list != null) {
                        // Example: pages of 20 and then 7 items show the no-more-data footer after
                        // the second page. If the total is an exact multiple of 20, a later
                        // shorter or empty page closes the list.
                        if (list.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        page = requestPage;
                        // The outer field is named explicitly because the callback parameter is
                        // also called records.
                        RecordActivity.this.records.addAll(list);
                        // The whole accumulated list is handed to the adapter, not just the new
                        // page.
                        refreshRecords(RecordActivity.this.records);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * A null or empty list leaves the adapter's current rows as they are.
     */
    private void refreshRecords(List<ListBean> list) {
        if (list != null && list.size() > 0) {
            adapter.refreshData(list);
        }
    }

    /**
     * Connects the load-more footer to loadRecords and sets up the vertical list with a divider
     * and the row click handler. It uses the bound refreshLayout and recyclerView, and the handler
     * reads the shared records list.
     */
    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRecords();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearDividerDecoration(this, 0, (int) getResources().getDimension(R.dimen.margin_middle), getResources().getColor(R.color.color_line), true));
        adapter = new RecordAdapter(this);
        adapter.setListener(new RecordAdapter.RecordItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // The clicked child view's id picks the action, and position is the row's index
                // into records.
                switch (v.getId()) {
                    // Reopens the questions of this existing record through startAnswering, which
                    // releases canRequest again.
                    case R.id.tv_go_answer:
                        if (canRequest) {
                            canRequest = false;
                            startAnswering(records.get(position).getPaperRecordId());
                        }
                        break;
                    case R.id.tv_report:
                        // The navigation-only buttons are guarded by isFastClick instead of
                        // canRequest, because they send no request.
                        if (!ViewUtils.isFastClick()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", subjectName);
                            bundle.putString("paperRecordId", records.get(position).getPaperRecordId());
                            navigateToWithBundle(ReportActivity.class, bundle);
                        }
                        break;
                    // Both restart buttons share one path: start a new attempt on the row's paper,
                    // then load that attempt's questions for the explanation screen.
                    case R.id.tv_restart_one:
                    case R.id.tv_restart_more:
                        //重新做题
                        if (canRequest) {
                            canRequest = false;
                            //开始考试
                            HashMap<String, Object> keyMap = new HashMap<>();
                            keyMap.put("paperId", records.get(position).getPaperId());
                            keyMap.put("disciplineId", subjectId);
                            // The start call uses the normal-do type. Its returned id becomes the
                            // paperRecordId that openExplanation sends.
                            keyMap.put("type", PaperDoType.NORMAL_DO.getType());
                            StartDoRequest.startDo(RecordActivity.this, keyMap, new StartDoRequest.StartDoCallback() {
                                @Override
                                public void onLoaded(BaseEntity<StartDoEntity> startDo) {
                                    if (startDo != null && startDo.getObjectData(StartDoEntity.class) != null) {
                                        String paperRecordId = startDo.getObjectData(StartDoEntity.class).getId();
                                        //打开解析界面
                                        openExplanation(records.get(position).getPaperId(), paperRecordId);
                                    } else {
                                        // Runs when the start call returned no data, so a
                                        // failed start does not leave the buttons locked.
                                        canRequest = true;
                                    }
                                }
                            });
                        }
                        break;
                    case R.id.tv_go_more:
                        if (!ViewUtils.isFastClick()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("subjectId", subjectId);
                            bundle.putString("subjectName", subjectName);
                            bundle.putString("paperId", records.get(position).getPaperId());
                            // The record's type is forwarded along with the paper and subject so
                            // the next screen can filter by them.
                            bundle.putInt("type", records.get(position).getType());
                            navigateToWithBundle(RecordMoreActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads an existing record's questions with mode 2 and opens QuestionActivity in analysis
     * mode. canRequest is reset after the callback whether or not data arrived.
     */
    private void startAnswering(String paperRecordId) {
        HashMap<String, Object> keyMap = new HashMap<>();
        keyMap.put("mode", 2);
        keyMap.put("disciplineId", subjectId);
        keyMap.put("paperRecordId", paperRecordId);
        QuestionsRequest.loadQuestions(this, keyMap, new QuestionsRequest.QuestionsCallback() {
            @Override
            public void onLoaded(BaseEntity<QuestionsEntity> questions) {
                if (questions != null && questions.getObjectData(QuestionsEntity.class) != null) {
                    QuestionsEntity entity = questions.getObjectData(QuestionsEntity.class);
                    List<SegmentsBean> segments = entity.getSegments();
                    if (segments != null) {
                        // counter runs across every answer of the paper, qCounter across every
                        // question. Example: question 1 with 3 answers and question 2 with 2 gives
                        // answer orders 1 to 5, question orders 1,1,1,2,2 and in-question orders
                        // 1,2,3,1,2.
                        int counter = 0;
                        int qCounter = 0;
                        for (int i = 0; i < segments.size(); i++) {
                            SegmentsBean segment = segments.get(i);
                            if (segment != null) {
                                List<QuestionsBean> qList = segment.getQuestions();
                                if (qList != null) {
                                    for (int j = 0; j < qList.size(); j++) {
                                        QuestionsBean question = qList.get(j);
                                        // A null question is skipped and does not advance
                                        // qCounter.
                                        if (question != null) {
                                            qCounter++;
                                            List<AnswersBean> answers = question.getAnswers();
                                            if (answers != null) {
                                                for (int k = 0; k < answers.size(); k++) {
                                                    AnswersBean answer = answers.get(k);
                                                    if (answer != null) {
                                                        counter++;
                                                        answer.setOrderAnswer(counter);
                                                        answer.setOrderQuestion(qCounter);
                                                        // The in-question order uses the list position. A
                                                        // null answer is skipped by counter but still takes
                                                        // its slot here, so the next answer gets the
                                                        // following index.
                                                        answer.setOrderAnswerInQuestion(k + 1);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // counts is the number of answers numbered, not questions. It is left
                        // untouched when segments is null.
                        entity.setCounts(counter);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", QuestionShowType.ANALYSIS.getType());
                    bundle.putString("title", subjectName);
                    bundle.putSerializable("questions", entity);
                    bundle.putString("paperRecordId", paperRecordId);
                    //创建笔记的key
                    CreateNoteParamModel noteEntity = new CreateNoteParamModel();
                    noteEntity.setPaperId(entity.getId());
                    noteEntity.setPaperName(entity.getName());
                    bundle.putSerializable(ParamKeyType.CREATE_NOTE_KEY.name(), noteEntity);
                    bundle.putString("paperId", entity.getId());
                    // Tells QuestionActivity it was opened from this record list.
                    bundle.putInt("jumpQuestionFromType", JumpQuestionFromType.RECORD_ACTIVITY.getType());
                    navigateToWithBundle(QuestionActivity.class, bundle);
                }
                canRequest = true;
            }
        });
    }

    /**
     * Loads the new attempt's questions for the given paper with mode 2 and opens ExplainActivity.
     * Unlike startAnswering, it also sends paperId, and it passes no show type or note model.
     */
    private void openExplanation(String id, String paperRecordId) {
        HashMap<String, Object> keyMap = new HashMap<>();
        keyMap.put("mode", 2);
        keyMap.put("paperId", id);
        keyMap.put("disciplineId", subjectId);
        keyMap.put("paperRecordId", paperRecordId);
        QuestionsRequest.loadQuestions(this, keyMap, new QuestionsRequest.QuestionsCallback() {
            @Override
            public void onLoaded(BaseEntity<QuestionsEntity> questions) {
                if (questions != null && questions.getObjectData(QuestionsEntity.class) != null) {
                    QuestionsEntity entity = questions.getObjectData(QuestionsEntity.class);
                    List<SegmentsBean> segments = entity.getSegments();
                    // Numbers the answers the same way as startAnswering: a running answer count,
                    // a question count, and a 1-based index within each question.
                    if (segments != null) {
                        int counter = 0;
                        int qCounter = 0;
                        for (int i = 0; i < segments.size(); i++) {
                            SegmentsBean segment = segments.get(i);
                            if (segment != null) {
                                List<QuestionsBean> qList = segment.getQuestions();
                                if (qList != null) {
                                    for (int j = 0; j < qList.size(); j++) {
                                        QuestionsBean question = qList.get(j);
                                        if (question != null) {
                                            qCounter++;
                                            List<AnswersBean> answers = question.getAnswers();
                                            if (answers != null) {
                                                for (int k = 0; k < answers.size(); k++) {
                                                    AnswersBean answer = answers.get(k);
                                                    if (answer != null) {
                                                        counter++;
                                                        answer.setOrderAnswer(counter);
                                                        answer.setOrderQuestion(qCounter);
                                                        answer.setOrderAnswerInQuestion(k + 1);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        entity.setCounts(counter);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title", subjectName);
                    bundle.putSerializable("questions", entity);
                    bundle.putString("paperRecordId", paperRecordId);
                    bundle.putString("paperId", id);
                    navigateToWithBundle(ExplainActivity.class, bundle);
                }
                // This is where the restart path releases canRequest after a successful start,
                // whether or not the questions arrived.
                canRequest = true;
            }
        });
    }

    /**
     * Layout that holds the refreshLayout and recycler_view ids bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }
}
