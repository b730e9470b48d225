/*
 * Shows the user's hidden courses in pages of 20 and lets each one be restored. loadCourses asks
 * for the next page with hide set to true, appends it to courses and hands the whole list to the
 * adapter, and the load-more footer repeats this. A row action sends hide false for that course,
 * shows a toast and calls initData, which reloads the list from page 1.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.course.api.CourseApi;
import com.zenlazo.yixiaoerguo.course.api.CourseDownloadHelper;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.adapter.MyRecyclerBinAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class RecyclerBinActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Every loaded page in order. Action positions index into this list after a bounds check.
     */
    private List<CourseEntity.ListBean> courses = new ArrayList<>();
    private MyRecyclerBinAdapter adapter;
    /**
     * Number of the last page requested, 0 before any load.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_bin;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("已删除课程");
    }

    @Override
    protected void initData() {
        // Reset before reloading, so that after a restore the list is rebuilt from scratch rather
        // than appended to.
        page = 0;
        courses.clear();
        loadCourses();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadCourses();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearDividerDecoration(this, 0,
                (int) getResources().getDimension(R.dimen.margin_middle), getResources()
                .getColor(R.color.color_line), true));
        adapter = new MyRecyclerBinAdapter(this);

        adapter.setOnActionClickListener(new MyRecyclerBinAdapter.OnActionClickListener() {
            @Override
            public void onAction(int position) {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // Out-of-range or null positions are ignored. This covers taps made after initData
                // has emptied courses and before the reload arrives.
                if (position < 0 || position >= courses.size() || courses.get(position) == null) {
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("hide", Boolean.FALSE);
                // The restore request uses the course's getIdForHide value, with hide set to
                // false.
                CourseDownloadHelper.hideCourse(RecyclerBinActivity.this, courses.get(position).getIdForHide(), params, new CourseDownloadHelper.HideCourseCallback() {
                    @Override
                    public void onResult(BaseEntity<Object> entity) {
                        // The toast and reload run for any reply passed in, including null.
                        ToastUtils2.show("课程已恢复");
                        initData();
                    }
                });
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void loadCourses() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends current as the string "1", hide true, a length of 20 and the pre-incremented page
        // number, so the first call asks for page 1.
        params.put("current", "1");
        params.put("hide", Boolean.TRUE);
        params.put("length", 20);
        params.put("page", ++page);
        CourseApi.getCourseList(this, params, new CourseApi.CourseCallback() {
            @Override
            public void onResult(BaseEntity<CourseEntity> response) {
                if (response != null && response.getObjectData(CourseEntity.class) != null) {
                    List<CourseEntity.ListBean> listBeans = response.getObjectData(CourseEntity.class).getList();
                    if (listBeans != null) {
                        // A page shorter than 20 is taken as the last one. A full page leaves
                        // paging open.
                        if (listBeans.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        courses.addAll(listBeans);
                    } else {
                        // A null list counts as a failure: the page is rolled back for a retry and
                        // the footer reports an unsuccessful load.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                    // The adapter is refreshed whenever a reply carries data, even if its list was
                    // null, in which case the existing items are redrawn.
                    showCourses(courses);
                } else {
                    // A missing reply or missing data rolls the page back so the next pull asks
                    // for the same page, and the adapter is left untouched.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void showCourses(List<CourseEntity.ListBean> course) {
        if (course != null) {
            adapter.refreshData(course);
        }
    }
}
