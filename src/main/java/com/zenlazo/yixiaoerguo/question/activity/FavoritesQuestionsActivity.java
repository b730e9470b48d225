/*
 * Shows a paged list of saved questions for one subject and opens a tapped one in a
 * single-question screen in analysis mode. onToolbarReady reads the subject id, name and query
 * type from the intent extras, and loadQuestions sends those values with each request. initData
 * resets the page counter and the list, then loads the first page. The load-more footer calls
 * loadQuestions again, and each call asks for the next page of 20 and appends the result to the
 * shared questions list that backs the adapter. The tapped index is kept so that onActivityResult
 * can drop that same entry when the opened screen reports a removal.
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
import com.zenlazo.yixiaoerguo.api.request.FavoritesRequest;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel;
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType;
import com.zenlazo.yixiaoerguo.new_enum.ParamKeyType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionShowType;
import com.zenlazo.yixiaoerguo.question.adapter.QuestionsAdapter;
import com.zenlazo.yixiaoerguo.question.adapter.WrongQuestionAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 说明：收藏夹-》问题组
 */
public class FavoritesQuestionsActivity extends BaseActivity implements CancelAdapt {


    /**
     * Passed unchanged to FavoritesRequest.loadFavorites to choose which kind of favorites to
     * query; it arrives as the serializable extra "queryType".
     */
    public enum QueryType {
        DEFAULT, MOCK/*模拟考试*/
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String subjectId;
    private String subjectName;

    private QueryType queryType;

    private WrongQuestionAdapter adapter;
    private List<QuestionSetEntity.ListBean> questions = new ArrayList<>();
    /**
     * Number of the last page requested, where 0 means none yet; loadQuestions pre-increments it,
     * so the first request asks for page 1.
     */
    private int page = 0;//当前页

    @Override
    protected void onViewsBound() {
        setTitleText("收藏夹");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorites_questions;
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // With no extras, subjectId, subjectName and queryType stay null, and requests then send a
        // null disciplineId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.subjectId = bundle.getString("subjectId");
            this.subjectName = bundle.getString("subjectName");
            this.queryType = (QueryType) bundle.getSerializable("queryType");
        }
    }

    @Override
    protected void initData() {
        // Resetting both the counter and the list lets a reload start again at page 1 without
        // showing earlier items twice.
        page = 0;
        questions.clear();
        loadQuestions();
    }

    @Override
    protected void initView() {
        // Only load-more is wired here; each pull at the bottom of the list fetches one more page.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadQuestions();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Draws a divider in color_line with a margin_middle measurement between the list rows.
        LinearDividerDecoration decoration = new LinearDividerDecoration(
                this,
                0,
                (int) getResources().getDimension(R.dimen.margin_middle),
                getResources().getColor(R.color.color_line),
                true);
        recyclerView.addItemDecoration(decoration);
        adapter = new WrongQuestionAdapter(this,2);
        adapter.setOnItemClickListener(new QuestionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // isFastClick filters rapid repeat taps so the detail screen is not opened twice.
                if (!ViewUtils.isFastClick()){
                    // Tapping while the list is empty returns early rather than indexing into it.
                    if (questions.size() == 0){
                        return;
                    }
                    // Stored in the field so onActivityResult knows which entry the detail screen
                    // was showing.
                    FavoritesQuestionsActivity.this.position = position;

                    QuestionSetEntity.ListBean record = questions.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("subjectId", subjectId);
                    bundle.putString("subjectName", "收藏夹");
                    bundle.putInt("from",2);
                    bundle.putSerializable("record", record);
                    bundle.putInt("type",QuestionShowType.ANALYSIS.getType());
                    bundle.putInt("jumpQuestionFromType", JumpQuestionFromType.COLLECT_ACTIVITY.getType());
                    CreateNoteParamModel paperModel = new CreateNoteParamModel();

                    // When the record or its paper is null, the note model is passed with no paper
                    // id or name set.
                    if (questions.get(position) != null && questions.get(position).getPaper() != null) {
                        paperModel.setPaperId(questions.get(position).getPaper().getId());
                        paperModel.setPaperName(questions.get(position).getPaper().getName());
                    }

                    bundle.putSerializable(ParamKeyType.CREATE_NOTE_KEY.name(), paperModel);

                    // Request code 200 is the value onActivityResult checks for.
                    navigateForResultWithBundle(SingleQuestionActivity.class, 200, bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    private void loadQuestions() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("length", 20);
        // Pre-increment means page 0 sends 1, then 2, and so on; the counter moves on before the
        // response arrives.
        params.put("page", ++page);
        params.put("disciplineId", subjectId);
        FavoritesRequest.loadFavorites(this, params, queryType, new FavoritesRequest.FavoritesCallback() {
            @Override
            public void onResult(BaseEntity<QuestionSetEntity> entity) {
                if (entity != null && entity.getObjectData(QuestionSetEntity.class) != null) {
                    List<QuestionSetEntity.ListBean> list = entity.getObjectData(QuestionSetEntity.class).getList();
                    if (list != null) {
                        // A short page marks the end of the data: 20 items leave load-more
                        // enabled, while 13 items stop it.
                        if (list.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }

                        // New items are appended to the existing list, and the adapter then
                        // receives the whole accumulated list.
                        questions.addAll(list);
                        adapter.refreshData(questions);

                    } else {
                        // A response with no list is treated as the end of the data, not as a
                        // failure.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A null entity or null payload makes the footer report a failed load.
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Index into questions of the item last opened; it is set only by a tap.
     */
    private int position;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200 &&
                requestCode == 200) {
            // When the detail screen returns isRemove as true, the stored entry is removed, the
            // list is redrawn and the view scrolls back to that index.
            if (data != null && data.getExtras().getBoolean("isRemove")) {
                questions.remove(position);
                adapter.refreshData(questions);
                recyclerView.scrollToPosition(position);

            }
        }
    }
}
