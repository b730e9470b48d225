/*
 * Shows a paged list of exercises for the discipline stored in shared preferences, filtered by the
 * type passed in the intent. onToolbarReady reads the type, the title and the stored discipline.
 * initView sets up the list and its load-more footer, and initData resets the page counter and the
 * list before the first request. The first request and every load-more go through loadExercises,
 * which appends the returned page to the exercises list and hands the whole list to the adapter.
 * Tapping a row opens ChaptersActivity for that exercise.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.request.PracticeRequests;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.question.adapter.ExerciseAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesEntity;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class ExerciseActivity extends BaseActivity implements ExerciseAdapter.OnExerciseClickListener, CancelAdapt {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_exercise)
    RecyclerView rcExercise;

    private ExerciseAdapter adapter;
    /**
     * Every page received so far, in order; row positions reported by the adapter index into this
     * list.
     */
    private List<ExercisesEntity.ListBean> exercises = new ArrayList<>();
    /**
     * Number of the last page requested. loadExercises increments it before each request, so 0
     * means nothing has been requested yet.
     */
    private int page = 0;
    private int exerciseType;
    private String title;
    private String disciplineId, subjectName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise;
    }

    @Override
    protected void initData() {
        // Resetting to 0 and clearing the list makes the first request ask for page 1 and start a
        // fresh list.
        page = 0;
        exercises.clear();

        loadExercises();
    }

    private void loadExercises() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("length",20);
        // Pre-increment: from page 0 the request asks for page 1, and the next load-more asks for
        // page 2.
        params.put("page",++page);
        params.put("disciplineId",disciplineId);
        params.put("type",exerciseType);
        PracticeRequests.loadExercises(this, params,new PracticeRequests.ExercisesCallback() {
            @Override
            public void onResult(BaseEntity<ExercisesEntity> entity) {
                if (entity!=null && entity.getObjectData(ExercisesEntity.class)!=null) {
                    ExercisesEntity exercisesEntity = entity.getObjectData(ExercisesEntity.class);
                    List<ExercisesEntity.ListBean> es = exercisesEntity.getList();
                    // A page shorter than the requested length of 20 is taken as the last one.
                    // With 13 results the footer stops offering more, while exactly 20 results
                    // leave load-more open.
                    if (es.size()<20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        refreshLayout.finishLoadMore(true);
                    }
                    // The new page is appended, and the full accumulated list is passed on rather
                    // than just the new rows.
                    exercises.addAll(es);
                    showExercises(exercises);
                }else{
                    // The page counter is stepped back, so the next load-more asks for the same
                    // page again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * An empty or null list is not passed on, so the adapter keeps what it already shows.
     */
    private void showExercises(List<ExercisesEntity.ListBean> exercises) {
        if (exercises != null && exercises.size() > 0) {
            adapter.refreshData(exercises);
        }
    }

    @Override
    protected void initView() {
        ClassicsFooter footer = new ClassicsFooter(this);
        refreshLayout.setRefreshFooter(footer);
        // Each pull past the end of the list requests the next page through loadExercises.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadExercises();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcExercise.setLayoutManager(layoutManager);
        LinearDividerDecoration decoration = new LinearDividerDecoration(this,
                0, (int) getResources().getDimension(R.dimen.line_1dp), getResources().getColor(R.color.color_line)
                , true);
        rcExercise.addItemDecoration(decoration);
        adapter = new ExerciseAdapter(this);
        adapter.setOnExerciseClickListener(this);
        rcExercise.setAdapter(adapter);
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
            exerciseType = bundle.getInt("type");
            title = bundle.getString("title");
        }

        // stored as "<disciplineId>_&_<subjectName>"
        String subjectInfo = (String) SpUtils.get(this, "subjectInfo", "");
        if (!TextUtils.isEmpty(subjectInfo)){
            // Splits at the first separator: "a_&_b" gives disciplineId "a" and subjectName "b".
            // The +3 skips the three separator characters.
            disciplineId = subjectInfo.substring(0,subjectInfo.indexOf("_&_"));
            subjectName = subjectInfo.substring(subjectInfo.indexOf("_&_")+3);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Rapid repeated taps are ignored, so only one ChaptersActivity is opened.
        if (ViewUtils.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", exercises.get(position).getName());
        bundle.putString("exerciseId", exercises.get(position).getId());
        navigateToWithBundle(ChaptersActivity.class, bundle);
    }
}
