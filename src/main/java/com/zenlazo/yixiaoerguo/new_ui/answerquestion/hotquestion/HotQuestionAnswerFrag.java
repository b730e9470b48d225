/*
 * Lists hot questions for one work-order group in a pull-to-refresh list and opens a question's
 * detail screen on tap. Pull-down calls HotQuestionPresenter with refresh set, while pull-up and
 * the first load call it without; all share queryParams, where the presenter writes page,
 * timestamp and total. The presenter answers through the HotQuestionView methods here, which
 * replace or append adapter data and close the refresh or load-more state.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.hotquestion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_base.fragment.MvpFragment;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail.AnswerQuesDetailAct;
import com.zenlazo.yixiaoerguo.new_widget.EmptyView;
import com.zenlazo.yixiaoerguo.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotQuestionAnswerFrag extends MvpFragment<HotQuestionPresenter> implements HotQuestionView {
    /**
     * Set in createPresenter. The refresh listeners and onActivityCreated call it, so it must be
     * assigned before they run.
     */
    private HotQuestionPresenter questionPresenter;
    private static final String TAG = "热门问题frag";
    /**
     * Empty when there are no arguments or no groupId key; sent as workOrderGroupId.
     */
    private String groupId = "";
    public static final String GROUP_ID_KEY = "groupId";
    @BindView(R.id.rvHotQuestion)
    RecyclerView rv;
    private QuestionAdapter questionAdapter;
    @BindView(R.id.smlHotQuestion)
    SmartRefreshLayout smartRefreshLayout;
    private RefreshHelper refreshHelper;
    /**
     * One map reused for every request, so paging values written by the presenter carry over to
     * the next load.
     */
    private HashMap<String, Object> queryParams = new HashMap<>();

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getString(GROUP_ID_KEY, "");
        }
        // Starting values: 20 per page, page 1, empty timestamp and zero total; the presenter
        // overwrites page on every load and timestamp and total on each load-more.
        queryParams.put("length", 20);
        queryParams.put("page", 1);
        queryParams.put("countTotal", false);
        queryParams.put("timestamp", "");
        queryParams.put("total", 0);
        queryParams.put("pageMaxLength", 20);
        queryParams.put("workOrderGroupId", groupId);
        // Both helpers use rv and smartRefreshLayout, so this relies on the view binding having
        // filled them already.
        initRefresh();
        initRecyclerView();
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext2()));
        List<QuestionEntity> list = new ArrayList<>();
        questionAdapter = new QuestionAdapter(R.layout.item_rv_hot_question_answer, list);
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the master question id is passed on, under the key masterQuesId; a null
                // item does nothing.
                QuestionEntity questionEntity = (QuestionEntity) adapter.getItem(position);
                if (questionEntity != null) {
                    String masterId = questionEntity.getMasterId();
                    String courseId = questionEntity.getCourseId();
                    String courseName = questionEntity.getCourseName();
                    Bundle bundle = new Bundle();
                    bundle.putString("masterQuesId", masterId);
                    Intent intent = new Intent(getContext2(), AnswerQuesDetailAct.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        rv.setAdapter(questionAdapter);
    }

    private void initRefresh() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext2()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext2()));
        smartRefreshLayout.setEnableAutoLoadMore(true);
        refreshHelper = RefreshHelper.with(smartRefreshLayout);
        // Pull-down restarts the presenter at page 1; pull-up asks for its next page with the
        // stored timestamp and total.
        refreshHelper.setOnRefreshListener(new RefreshHelper.OnRefreshListener() {
            @Override
            public void onRefresh() {
                questionPresenter.loadQuestions(activity, queryParams, true);
            }
        });
        refreshHelper.setOnLoadMoreListener(new RefreshHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                questionPresenter.loadQuestions(activity, queryParams, false);
            }
        });
    }

    /**
     * 获取一个热门问题frag，里面包含请求用的groupId
     */

    public static HotQuestionAnswerFrag newInstance(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_ID_KEY, groupId);
        HotQuestionAnswerFrag hotQuestionAnswerFrag = new HotQuestionAnswerFrag();
        hotQuestionAnswerFrag.setArguments(bundle);
        return hotQuestionAnswerFrag;
    }

    @Override
    public void initAfterViewCreated() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_question_answer;
    }

    @Override
    public HotQuestionPresenter createPresenter() {
        questionPresenter = new HotQuestionPresenter();
        return questionPresenter;
    }

    @Override
    public void showEmptyView() {
        // Clears the adapter data before setting the empty view, so no old rows remain beside it.
        EmptyView emptyView = new EmptyView(getContext2());
        emptyView.setDescription("暂无答疑");
        questionAdapter.setNewData(null);
        questionAdapter.setEmptyView(emptyView);
    }

    @Override
    public void refreshQuestions(List<QuestionEntity> questions) {
        questionAdapter.setNewData(questions);
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void appendLastQuestions(List<QuestionEntity> list) {
        // Used when load-more returns the last page: appends it and marks that no more data
        // exists.
        questionAdapter.addData(list);
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void refreshLastQuestions(List<QuestionEntity> list) {
        questionAdapter.setNewData(list);
        smartRefreshLayout.finishRefreshWithNoMoreData();
    }

    @Override
    public void appendQuestions(List<QuestionEntity> questions) {
        questionAdapter.addData(questions);
        smartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void stopLoadMore() {
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void stopRefresh() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void stopRefreshWithNoMore() {
        smartRefreshLayout.finishRefreshWithNoMoreData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The first load takes the load-more path at page 1, sending zero timestamp and total, so
        // its rows arrive through appendQuestions or appendLastQuestions.
        super.onActivityCreated(savedInstanceState);
        questionPresenter.loadQuestions(activity, queryParams, false);
    }

}
