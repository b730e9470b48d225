/*
 * Shows a paged list of questions for one subject, keeping only questions that have at least one
 * answer with status 2 or 3. The subject id and name come from the launching intent's extras.
 * initData resets paging, and loadNextPage fetches 20 records per page, filters them in place and
 * appends them to questionList, which the adapter displays. Load-more on the refresh layout
 * requests the next page. Tapping a row opens SingleQuestionActivity with request code 200, and
 * its result can replace that row's question through currentPosition.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.request.QuestionSetRequest;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel;
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType;
import com.zenlazo.yixiaoerguo.new_enum.ParamKeyType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionShowType;
import com.zenlazo.yixiaoerguo.question.adapter.QuestionsAdapter;
import com.zenlazo.yixiaoerguo.question.adapter.WrongQuestionAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class WrongQuestionSetActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initView, and loadNextPage's callback calls refreshData on it, so a page must not
     * arrive before initView has run.
     */
    private WrongQuestionAdapter adapter;
    private String subjectId;
    private String subjectName;
    /**
     * Holds the filtered records from every page loaded so far. It is the list handed to
     * adapter.refreshData, so click positions and currentPosition index into it.
     */
    private List<QuestionSetEntity.ListBean> questionList = new ArrayList<>();
    /**
     * Holds the last page number requested, where 0 means nothing has been loaded yet.
     * loadNextPage increments it before sending, and a failed load takes the increment back.
     */
    private int pageNumber = 0;
    /**
     * Holds the index of the row opened last, which onActivityResult reads to know which record to
     * update.
     */
    private int currentPosition;

@Override
    protected void onViewsBound() {
        setTitleText("错题集");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();

        // When the extras are absent, subjectId and subjectName stay null, and the request is sent
        // with a null disciplineId.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            subjectId = bundle.getString("subjectId");
            subjectName = bundle.getString("subjectName");
        }
    }

    @Override
    protected void initData() {
        // Resetting to 0 makes the first request ask for page 1, and clearing the list keeps a
        // reload from duplicating rows.
        pageNumber = 0;
        questionList.clear();
        loadNextPage();
    }

    private void loadNextPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("length", 20);
        // Pre-increment: the first call sends page 1, the next load-more sends page 2, and so on.
        params.put("page", ++pageNumber);
        params.put("disciplineId", subjectId);
        QuestionSetRequest.loadQuestionSet(this, params, new QuestionSetRequest.QuestionSetCallback() {
            @Override
            public void onLoaded(BaseEntity<QuestionSetEntity> entity) {
                // A null entity or null object data counts as a failed load. The page number is
                // rolled back so the next load-more asks for the same page again, and the footer
                // is told the load failed.
                if (entity != null && entity.getObjectData(QuestionSetEntity.class) != null) {
                    QuestionSetEntity data = entity.getObjectData(QuestionSetEntity.class);
                    List<QuestionSetEntity.ListBean> list = data.getList();
                    int pageSize = list != null ? list.size() : 0;
                    // filterWrongQuestions removes entries from list itself and returns that same
                    // list, so filterData is null only when the response had no list. pageSize is
                    // read first because the filter shrinks the list.
                    List<QuestionSetEntity.ListBean> filterData = filterWrongQuestions(list);
                    if (filterData != null) {
                        // 20 is the same value as the "length" sent with the request. The check
                        // runs on the raw page, not the filtered list.
                        if (pageSize < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();

                        } else {
                            refreshLayout.finishLoadMore(true);
                        }

                        // Appending and then passing the whole questionList to refreshData redraws
                        // every loaded page, not just the new one.
                        questionList.addAll(filterData);
                        adapter.refreshData(questionList);
                    } else {
                        pageNumber--;
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    pageNumber--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Walks the list by index and removes each record whose question has no answer with status 2
     * or 3. After a removal, i is decremented so the element that shifted into slot i is checked
     * next: removing at i=0 sets i to -1, and the loop's i++ returns it to 0. Null records and
     * records with a null question are kept as they are. Example: three records with answer
     * statuses [1], [2,1] and [3] leave only the second and third. The list passed in is modified
     * and returned.
     */
    private List<QuestionSetEntity.ListBean> filterWrongQuestions(List<QuestionSetEntity.ListBean> originalRecord) {
        // 只保留含有状态为 2 或 3 的答案的题目
        if (originalRecord != null) {
            for (int i = 0; i < originalRecord.size(); i++) {
                QuestionSetEntity.ListBean listBean = originalRecord.get(i);
                if (listBean != null) {
                    QuestionsEntity.SegmentsBean.QuestionsBean question = listBean.getQuestion();
                    if (question != null) {
                        List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers = question.getAnswers();
                        // flag stays false when answers is null or empty, so such a question is
                        // removed.
                        boolean flag = false;
                        if (answers != null) {
                            for (int j = 0; j < answers.size(); j++) {
                                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answerBean = answers.get(j);

                                if (answerBean != null) {
                                    int status = answerBean.getStatus();
                                    if (status == 2 || status == 3) {
                                        flag = true;
                                    }
                                }
                            }
                        }

                        if (!flag) {
                            originalRecord.remove(i);
                            i--;
                        }
                    }
                }
            }
        }
        return originalRecord;
    }

    @Override
    protected void initView() {
        // Every load-more calls loadNextPage. Each branch of its callback ends the footer's
        // loading state with success, failure or no more data.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WrongQuestionSetActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        int margin_middle = (int) getResources().getDimension(R.dimen.margin_middle);
        LinearDividerDecoration decoration = new LinearDividerDecoration(WrongQuestionSetActivity.this, 0, margin_middle,getResources().getColor(R.color.color_line) , true);
        recyclerView.addItemDecoration(decoration);
        adapter = new WrongQuestionAdapter(WrongQuestionSetActivity.this, 1);
        adapter.setOnItemClickListener(new QuestionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Fast repeated taps are ignored, and an empty list returns before get(position)
                // could be called.
                if (!ViewUtils.isFastClick()) {
                    if (questionList.size() == 0) return;

                    currentPosition = position;
                    QuestionSetEntity.ListBean bean = questionList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("subjectId", subjectId);
                    bundle.putString("subjectName", "错题集");
                    //显示题目
                    bundle.putInt("type", QuestionShowType.ANALYSIS.getType());
                    bundle.putInt("from", 1);
                    bundle.putSerializable("record", bean);
                    bundle.putInt("jumpQuestionFromType", JumpQuestionFromType.COLLECT_ACTIVITY.getType());
                    CreateNoteParamModel createNoteParamModel = new CreateNoteParamModel();
                    createNoteParamModel.setDisciplineId(subjectId);
                    createNoteParamModel.setDisciplineName(subjectName);
                    // Paper id and name are set only when the record has a paper; otherwise the
                    // model carries just the subject.
                    if (bean != null && bean.getPaper() != null) {
                        createNoteParamModel.setPaperId(bean.getPaper().getId());
                        createNoteParamModel.setPaperName(bean.getPaper().getName());
                    }
                    bundle.putSerializable(ParamKeyType.CREATE_NOTE_KEY.name(), createNoteParamModel);
                    // Request code 200 is the value onActivityResult checks.
                    navigateForResultWithBundle(SingleQuestionActivity.class, 200, bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose extras have "refresh" set to true changes the list. In that case the
        // returned "question" replaces the question of the record at currentPosition, and the
        // adapter redraws. A null data intent or a false "refresh" leaves the list as it is.
        if (requestCode == 200) {
            if (requestCode == 200 && data != null) {
                Bundle bundle = data.getExtras();
                boolean isCollectSuccess = bundle.getBoolean("refresh");
                QuestionsEntity.SegmentsBean.QuestionsBean questionsBeans = (QuestionsEntity.SegmentsBean.QuestionsBean) bundle.getSerializable("question");
                if (isCollectSuccess) {
                    QuestionSetEntity.ListBean bean = questionList.get(currentPosition);
                    bean.setQuestion(questionsBeans);
                    adapter.refreshData(questionList);
                }
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_question_set;
    }
}
