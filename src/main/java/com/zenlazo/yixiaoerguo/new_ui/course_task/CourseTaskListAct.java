/*
 * Lists the homework tasks of one course, taken from the courseId extra. A single queryParams map
 * is handed to CourseTaskListPresenter on the first load, on pull-to-refresh, on load-more and
 * when a CommitSuccessEvent arrives. The presenter rewrites the paging keys in that map and calls
 * back through the CourseTaskListView methods, which replace or append adapter data and close the
 * SmartRefreshLayout header or footer. Tapping a row either shows a toast or opens the submit or
 * detail screen, depending on the task's status.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskListBean;
import com.zenlazo.yixiaoerguo.new_enum.CommitTaskType;
import com.zenlazo.yixiaoerguo.new_enum.CourseTaskStatus;
import com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task.CommitCourseTaskAct;
import com.zenlazo.yixiaoerguo.new_ui.course_task.task_detail.CourseTaskDetailAct;
import com.zenlazo.yixiaoerguo.new_widget.EmptyView;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.RefreshHelper;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.event.CommitSuccessEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseTaskListAct extends MvpActivity<CourseTaskListPresenter> implements CourseTaskListView {

    /**
     * Extras key read in initPresenterData. If a caller leaves it out, courseId stays the empty
     * string, and that empty string is still sent in the request.
     */
    public static final String COURSE_ID_KEY = "courseId";

    @BindView(R.id.srlCourseTaskList)
    SmartRefreshLayout srlCourseTask;
    @BindView(R.id.rvCourseTaskList)
    RecyclerView rvCourseTask;

    private String courseId = "";

    /**
     * Every request from this screen shares this map, and the presenter changes it in place, so
     * page, timestamp and total always hold the values of the last request sent.
     */
    private final HashMap<String, Object> queryParams = new HashMap<>();
    private CourseTaskAdapter adapter;
    private RefreshHelper refreshHelper;
    private CourseTaskListPresenter taskListPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_task_list;
    }

    /**
     * taskListPresenter is assigned only in createPresenter, so that must run before this method.
     */
    @Override
    protected void initPresenterData() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            courseId = args.getString(COURSE_ID_KEY, "");
        }
        // Requests 20 tasks per page.
        queryParams.put("length", 20);
        queryParams.put("page", 1);
        queryParams.put("countTotal", false);
        queryParams.put("timestamp", "");
        queryParams.put("total", 0);
        //获取课程任务列表
        queryParams.put("courseId", courseId);
        // Because isRefresh is false here, the presenter replaces the page, timestamp and total
        // entries put above with its own fields (1, 0 and 0 on a new presenter). The first page's
        // results then arrive through showMoreList or showLastPageMore and are appended to the
        // empty adapter.
        taskListPresenter.loadCourseTasks(this, queryParams, false);
    }

    @Override
    protected void onViewsBound() {
        setTitleText("作业任务");
    }

    @Override
    protected void initView() {
        initRefresh();
        initAdapter();
    }

    /**
     * The adapter starts on an empty list, which later callbacks replace or extend.
     */
    private void initAdapter() {
        rvCourseTask.setLayoutManager(new LinearLayoutManager(getContext2()));
        List<CourseTaskListBean.ListBean> mData = new ArrayList<>();
        adapter = new CourseTaskAdapter(R.layout.item_rv_course_task_list, mData);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that ViewUtils.isFastClick reports as too close to the previous one,
                // so a double tap does not open two screens.
                if (ViewUtils.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.itemContainerCourseTask: {
                        CourseTaskListBean.ListBean item = (CourseTaskListBean.ListBean) adapter.getItem(position);
                        if (item == null) return;
                        final int status = item.getStatus();
                        final String taskId = item.getId();
                        item.getName();
                        // The status decides the action. NO_START and EXPIRE only show a toast,
                        // NO_ANSWER and UNCORRECTED open CommitCourseTaskAct, CORRECTED opens
                        // CourseTaskDetailAct, and any other value does nothing.
                        if (CourseTaskStatus.NO_START.getValue() == status) {
                            ToastUtils2.show("作业任务未开始");
                        } else if (CourseTaskStatus.EXPIRE.getValue() == status) {
                            ToastUtils2.show("作业任务已过期");
                        } else if (CourseTaskStatus.NO_ANSWER.getValue() == status) {
                            Bundle args = new Bundle();
                            // The commit screen gets an int type from CommitTaskType that
                            // separates a task not yet answered from one waiting for correction.
                            // courseId and taskId identify the task.
                            args.putInt("type", CommitTaskType.COMMON_TASK_NO_ANSWER.getValue());
                            args.putString("courseId", courseId);
                            args.putString("taskId", taskId);
                            navigateToWithBundle(CommitCourseTaskAct.class, args);
                        } else if (CourseTaskStatus.UNCORRECTED.getValue() == status) {
                            Bundle args = new Bundle();
                            args.putInt("type", CommitTaskType.COMMON_TASK_WAIT_CORRECT.getValue());
                            args.putString("courseId", courseId);
                            args.putString("taskId", taskId);
                            navigateToWithBundle(CommitCourseTaskAct.class, args);
                        } else if (CourseTaskStatus.CORRECTED.getValue() == status) {
                            Bundle bundle = new Bundle();
                            // Unlike the commit screen, the detail screen gets its type as the
                            // string "commonCourse".
                            bundle.putString("type", "commonCourse");
                            bundle.putString("courseId", courseId);
                            bundle.putString("taskId", taskId);
                            navigateToWithBundle(CourseTaskDetailAct.class, bundle);
                        }
                    }
                    break;
                }
            }
        });
        rvCourseTask.setAdapter(adapter);
    }

    private void initRefresh() {
        srlCourseTask.setRefreshHeader(new ClassicsHeader(getContext2()));
        srlCourseTask.setRefreshFooter(new ClassicsFooter(getContext2()));
        refreshHelper = RefreshHelper.with(srlCourseTask);
        refreshHelper.setOnRefreshListener(new RefreshHelper.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes isRefresh true, so the presenter restarts at the first
                // page and sends an empty timestamp and a total of 0.
                taskListPresenter.loadCourseTasks(CourseTaskListAct.this, queryParams, true);
            }
        });
        refreshHelper.setOnLoadMoreListener(new RefreshHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes false, so the presenter sends its current page along with the
                // timestamp and total saved from the first page.
                taskListPresenter.loadCourseTasks(CourseTaskListAct.this, queryParams, false);
            }
        });
    }

    /**
     * Runs on the main thread after a submission and reloads from the first page, so the statuses
     * in the list match the server again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshCourseTaskEvent(CommitSuccessEvent event) {
        if (event != null) {
            LogUtils.debug("刷新课程作业任务列表");
            taskListPresenter.loadCourseTasks(this, queryParams, true);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void showEmpty() {
        // A new EmptyView is built on each call and set before the data is cleared, so the cleared
        // list shows the "no tasks" message.
        EmptyView emptyView = new EmptyView(getContext2());
        emptyView.setDescription("暂无作业任务");
        adapter.setEmptyView(emptyView);
        adapter.setNewData(null);
    }

    @Override
    public void showRefreshedList(List<CourseTaskListBean.ListBean> list) {
        // Replaces the list, marks the refresh as successful and scrolls back to the top.
        // Load-more stays enabled.
        adapter.setNewData(list);
        srlCourseTask.finishRefresh(true);
        rvCourseTask.scrollToPosition(0);
    }

    @Override
    public void showMoreList(List<CourseTaskListBean.ListBean> list) {
        // Appends the next page and closes the footer as successful.
        adapter.addData(list);
        srlCourseTask.finishLoadMore(true);
    }

    @Override
    public void finishLoadMoreNoData() {
        // Closes the footer as unsuccessful without marking the end of the data, so load-more can
        // still be tried.
        srlCourseTask.finishLoadMore(false);
    }

    @Override
    public void hideRefresh() {
        // Finishes the refresh and also marks that there is no more data, so the footer stops
        // offering load-more.
        srlCourseTask.finishRefreshWithNoMoreData();
    }

    @Nullable
    @Override
    protected CourseTaskListPresenter createPresenter() {
        // Keeps a typed reference so that initPresenterData, the refresh listeners and the event
        // handler can call loadCourseTasks directly.
        taskListPresenter = new CourseTaskListPresenter();
        return taskListPresenter;
    }

    @Override
    public void showLastPageRefreshed(List<CourseTaskListBean.ListBean> list) {
        // Same as showRefreshedList, but also marks that there is no more data.
        adapter.setNewData(list);
        srlCourseTask.finishRefreshWithNoMoreData();
        rvCourseTask.scrollToPosition(0);
    }

    @Override
    public void showLastPageMore(List<CourseTaskListBean.ListBean> list) {
        // Appends the final page and marks that there is no more data.
        adapter.addData(list);
        srlCourseTask.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void hideLoadMore() {
        // Closes the footer and marks that there is no more data. The presenter calls this when a
        // load-more on the first page returns no rows, or when a later page returns no rows and is
        // the end page.
        srlCourseTask.finishLoadMoreWithNoMoreData();
    }
}
