/*
 * Shows a paged list of answer records for one paper and lets the user open a record's analysis,
 * view its report, or start a redo. Subject, paper and display type come from the launching
 * intent's extras. Records are fetched twenty per page into one shared list that the adapter is
 * refreshed with, and item clicks index into that same list. The canRequest flag blocks the
 * analysis and redo buttons while a question load is under way; the loaders' callbacks set it
 * again. Both loaders number every answer across the whole paper before passing the questions to
 * the next screen.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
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
import com.zenlazo.yixiaoerguo.question.adapter.RecordMoreAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.RecordEntity;
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/*
 * 做题记录查看更多
 */
public class RecordMoreActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Collects every page loaded so far and is what the adapter receives, so click positions from
     * the adapter index straight into it; it must keep the adapter's order.
     */
    private List<RecordEntity.ListBean> records = new ArrayList<>();

    /**
     * Cleared when an analysis or redo request starts and set again when its callback finishes, so
     * repeated taps don't start duplicate loads.
     */
    private boolean canRequest = true;

    private String subjectId;

    private String subjectName;

    private String paperId;

    /**
     * Copied onto every record before display; stays 0 when there are no extras or the extra is
     * absent.
     */
    private int type;

    /**
     * Number of the last page requested: loadRecords pre-increments it, so the first request after
     * initData asks for page 1, and a failed response steps it back.
     */
    private int page = 0;

    private RecordMoreAdapter recordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_more;
    }

    @Override
    protected void onViewsBound(){
        setTitleText("答题记录");
    }

    @Override
    public void onToolbarReady(){
        super.onToolbarReady();
        // Without extras the ids stay null and type stays 0, and later requests send those values
        // as they are.
        Bundle rg = getIntent().getExtras();
        if (rg != null){
            subjectId = rg.getString("subjectId");
            subjectName = rg.getString("subjectName");
            paperId = rg.getString("paperId");
            type = rg.getInt("type");
        }
    }

    @Override
    protected void initView(){
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Each load-more pull asks for the next page; the response handler in loadRecords finishes
        // the footer.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                loadRecords();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new LinearDividerDecoration(RecordMoreActivity.this, 0, (int) getResources().getDimension(R.dimen.margin_middle), getResources().getColor(R.color.color_line), true));
        recordAdapter = new RecordMoreAdapter(RecordMoreActivity.this);
        recordAdapter.setOnItemClickListener(new RecordMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The clicked child's id picks the action; position is used directly on records.
                switch (view.getId()){
                    case R.id.tv_go_answer://解析
                        // Only one analysis or redo load at a time; openAnalysis resets the flag
                        // in its callback.
                        if (canRequest){
                            canRequest = false;
                            openAnalysis(records.get(position).getId());
                        }
                        break;
                    case R.id.tv_report://报告
                        //防止多次快速点击
                        if (!ViewUtils.isFastClick()){
                            Bundle bundle = new Bundle();
                            bundle.putString("title", subjectName);
                            bundle.putString("paperRecordId", records.get(position).getId());
                            navigateToWithBundle(ReportActivity.class, bundle);
                        }
                        break;
                    case R.id.tv_restart://重做
                        if (canRequest){
                            canRequest = false;
                            // Starts a new normal attempt on the record's paper; the returned
                            // entity's id is the new record id that the explain screen loads.
                            HashMap<String, Object> params1 = new HashMap<>();
                            params1.put("paperId", records.get(position).getPaperId());
                            params1.put("disciplineId", subjectId);
                            params1.put("type", PaperDoType.NORMAL_DO.getType());
                            StartDoRequest.startDo(RecordMoreActivity.this, params1, new StartDoRequest.StartDoCallback() {
                                @Override
                                public void onLoaded(BaseEntity<StartDoEntity> response) {
                                    // On success the flag stays cleared until openExplain's
                                    // callback resets it; on an empty response it is reset here so
                                    // the buttons work again.
                                    if (response != null && response.getObjectData(StartDoEntity.class) != null){
                                        StartDoEntity startDoEntity = response.getObjectData(StartDoEntity.class);
                                        String paperRecordId = startDoEntity.getId();
                                        openExplain(records.get(position).getPaperId(), paperRecordId);
                                    } else {
                                        canRequest = true;
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(recordAdapter);
    }

    @Override
    protected void initData(){
        // Restarts paging so the next load requests page 1 into an empty list.
        page = 0;
        records.clear();
        loadRecords();
    }

    /**
     * 加载考试记录
     */
    private void loadRecords(){
        HashMap<String, Object> params = new HashMap<>();
        // Page size 20 must match the size check in the callback that detects the last page.
        params.put("length", 20);
        params.put("page", ++page);
        params.put("paperId", paperId);
        RecordRequests.loadRecords(RecordMoreActivity.this, params, new RecordRequests.RecordCallback(){
            @Override
            public void onResult(BaseEntity<RecordEntity> response) {
                if (response != null && response.getObjectData(RecordEntity.class) != null){
                    RecordEntity moduleEntity = response.getObjectData(RecordEntity.class);
                    List<RecordEntity.ListBean> recordList = moduleEntity.getList();
                    if (recordList != null){
                        // A short page ends paging, e.g. 13 items marks no more data; exactly 20
                        // leaves load-more on, and if the next page is empty its size 0 ends
                        // paging then.
                        if (recordList.size() < 20){//不足一页
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        records.addAll(recordList);
                        // The whole accumulated list is passed each time, not just the new page.
                        showRecords(records);
                    }
                } else {
                    // Undoes the pre-increment so the next load-more asks for the same page again.
                    --page;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 显示记录数据
     * @param recordList 记录
     */
    private void showRecords(List<RecordEntity.ListBean> recordList){
        // An empty list leaves the adapter's current data unchanged.
        if (recordList != null && recordList.size() > 0){
            for (RecordEntity.ListBean model : recordList){
                // Every record, old and new, gets the intent's type before the adapter is
                // refreshed.
                model.setType(type);
            }
            recordAdapter.refreshData(recordList);
        }
    }

    /**
     * 打开解析
     */
    private void openAnalysis(final String paperRecordId){
        // Loads the questions of an existing record, looked up by record id and subject.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mode", 2);
        params.put("disciplineId", subjectId);
        params.put("paperRecordId", paperRecordId);
        QuestionsRequest.loadQuestions(RecordMoreActivity.this, params, new QuestionsRequest.QuestionsCallback(){
            @Override
            public void onLoaded(BaseEntity<QuestionsEntity> response) {
                if (response != null && response.getObjectData(QuestionsEntity.class) != null){
                    QuestionsEntity questionsModule = response.getObjectData(QuestionsEntity.class);
                    List<QuestionsEntity.SegmentsBean> segmentList = questionsModule.getSegments();
                    if (segmentList != null){
                        // Answers are numbered across the whole paper, skipping null entries: two
                        // questions with 2 and 3 answers give orderAnswer 1 to 5, orderQuestion
                        // 1,1,2,2,2 and in-question order 1,2,1,2,3.
                        int orderAnswer = 0;//答案顺序号
                        int orderQuestion = 0;//题目顺序号
                        for (int i = 0; i < segmentList.size(); i++){
                            QuestionsEntity.SegmentsBean segment = segmentList.get(i);
                            if (segment == null){
                                continue;
                            }
                            List<QuestionsEntity.SegmentsBean.QuestionsBean> questionsList = segment.getQuestions();
                            if (questionsList != null){
                                for (int j = 0; j < questionsList.size(); j++){
                                    QuestionsEntity.SegmentsBean.QuestionsBean questionModel = questionsList.get(j);
                                    if (questionModel == null){
                                        continue;
                                    }
                                    // Counted only for non-null questions, so a null question does
                                    // not use up a number.
                                    ++ orderQuestion;
                                    List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answersList = questionModel.getAnswers();
                                    if (answersList != null){
                                        for (int k = 0; k < answersList.size(); k++){
                                            QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersModel = answersList.get(k);
                                            if (answersModel == null){
                                                continue;
                                            }
                                            ++ orderAnswer;
                                            answersModel.setOrderAnswer(orderAnswer);
                                            answersModel.setOrderQuestion(orderQuestion);
                                            // Uses the list index, so a null answer skipped before
                                            // this one still leaves a gap in the in-question
                                            // order.
                                            answersModel.setOrderAnswerInQuestion(k + 1);
                                        }
                                    }
                                }
                            }
                        }
                        // The total count equals the number of answers numbered; it is left unset
                        // when there are no segments.
                        questionsModule.setCounts(orderAnswer);
                    }
                    // Navigation happens only for a usable response; the flag is reset below
                    // either way.
                    Bundle rg = new Bundle();
                    rg.putInt("type", QuestionShowType.ANALYSIS.getType());
                    rg.putString("title", subjectName);
                    rg.putSerializable("questions", questionsModule);
                    rg.putString("paperRecordId", paperRecordId);
                    // Carries the paper id and name returned with the questions, under the
                    // CREATE_NOTE_KEY name.
                    CreateNoteParamModel model = new CreateNoteParamModel();
                    model.setPaperId(questionsModule.getId());
                    model.setPaperName(questionsModule.getName());
                    rg.putSerializable(ParamKeyType.CREATE_NOTE_KEY.name(), model);
                    // This is the activity's paperId extra, whereas the note model above takes the
                    // id returned with the questions.
                    rg.putString("paperId", paperId);
                    rg.putInt("jumpQuestionFromType", JumpQuestionFromType.RECORDMORE_ACTIVITY.getType());
                    navigateToWithBundle(QuestionActivity.class, rg);
                }
                // Reset whether or not navigation happened, so a failed load doesn't leave the
                // buttons blocked.
                canRequest = true;
            }
        });
    }

    /**
     * 打开重做解析
     * @param paperId       id
     * @param paperRecordId 记录id
     */
    private void openExplain(final String paperId, final String paperRecordId){
        // Same request as openAnalysis but it also sends the paper id, because the record id here
        // belongs to the attempt that startDo has just created.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mode", 2);
        params.put("paperId", paperId);
        params.put("disciplineId", subjectId);
        params.put("paperRecordId", paperRecordId);
        QuestionsRequest.loadQuestions(RecordMoreActivity.this, params, new QuestionsRequest.QuestionsCallback(){
            @Override
            public void onLoaded(BaseEntity<QuestionsEntity> response) {
                // Numbering below matches openAnalysis, so answers get the same order values on
                // both screens.
                if (response != null && response.getObjectData(QuestionsEntity.class) != null){
                    QuestionsEntity questionsModule = response.getObjectData(QuestionsEntity.class);
                    List<QuestionsEntity.SegmentsBean> segmentList = questionsModule.getSegments();
                    if (segmentList != null){
                        int orderAnswer = 0;//答案顺序号
                        int orderQuestion = 0;//题目顺序号
                        for (int i = 0; i < segmentList.size(); i++){
                            QuestionsEntity.SegmentsBean segment = segmentList.get(i);
                            if (segment == null){
                                continue;
                            }
                            List<QuestionsEntity.SegmentsBean.QuestionsBean> questionsList = segment.getQuestions();
                            if (questionsList != null){
                                for (int j = 0; j < questionsList.size(); j++){
                                    QuestionsEntity.SegmentsBean.QuestionsBean questionModel = questionsList.get(j);
                                    if (questionModel == null){
                                        continue;
                                    }
                                    ++ orderQuestion;
                                    List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answersList = questionModel.getAnswers();
                                    if (answersList != null){
                                        for (int k = 0; k < answersList.size(); k++){
                                            QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersModel = answersList.get(k);
                                            if (answersModel == null){
                                                continue;
                                            }
                                            ++ orderAnswer;
                                            answersModel.setOrderAnswer(orderAnswer);
                                            answersModel.setOrderQuestion(orderQuestion);
                                            answersModel.setOrderAnswerInQuestion(k + 1);
                                        }
                                    }
                                }
                            }
                        }
                        questionsModule.setCounts(orderAnswer);
                    }
                    // Unlike the analysis screen, no show type, note model or source type is
                    // passed to ExplainActivity.
                    Bundle rg = new Bundle();
                    rg.putString("title", subjectName);
                    rg.putSerializable("questions", questionsModule);
                    rg.putString("paperRecordId", paperRecordId);
                    rg.putString("paperId", paperId);
                    navigateToWithBundle(ExplainActivity.class, rg);
                }
                // Reset whether or not navigation happened; this also ends the block that began on
                // the redo click.
                canRequest = true;
            }
        });
    }
}
