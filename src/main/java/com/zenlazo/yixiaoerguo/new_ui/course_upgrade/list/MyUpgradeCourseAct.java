/*
 * Screen listing the user's upgradeable courses in a pull-to-refresh list. Pull-down, load-more,
 * the first load and returning to the screen all call the presenter's loadCourses with the same
 * params map, which the presenter rewrites with page, timestamp and total before each request.
 * Results come back through the UpgradeCourseView methods, which fill or extend the adapter and
 * close the refresh or load-more state. The no-more-data variants are used when the server marks
 * the last page. Tapping an item's upgrade button opens UpgradeCourseAct with that course's id,
 * and the subtitle opens a rules popup.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;
import com.zenlazo.yixiaoerguo.new_pop.confirm.ConfirmListener;
import com.zenlazo.yixiaoerguo.new_pop.confirm.ConfirmPop;
import com.zenlazo.yixiaoerguo.new_ui.course_upgrade.UpgradeCourseAct;
import com.zenlazo.yixiaoerguo.new_widget.EmptyView;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.RefreshHelper;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 可升级课程列表
 */
public class MyUpgradeCourseAct extends MvpActivity<UpgradeCoursePresenter> implements UpgradeCourseView {
    /**
     * Same instance that createPresenter returns; the refresh listeners and lifecycle methods call
     * loadCourses on it.
     */
    private UpgradeCoursePresenter presenter;
    @BindView(R.id.srlUpgradeCourseList)
    SmartRefreshLayout srlUpgrade;
    @BindView(R.id.rvUpgradeCourseList)
    RecyclerView rvUpgrade;
    /**
     * Request parameters shared by every load; loadCourses overwrites page, timestamp and total
     * each time, so the other keys keep the values set in initPresenterData.
     */
    private final HashMap<String, Object> params = new HashMap<>();
    private UpgradeCourseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade_course_list;
    }

    @Override
    protected void initView() {
        // setupRecyclerView ends with showEmpty, which needs the adapter created there; the
        // refresh listeners only reach the presenter when triggered.
        setupRefresh();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        rvUpgrade.setLayoutManager(new LinearLayoutManager(getContext2()));
        rvUpgrade.addItemDecoration(new LinearDividerDecoration(this,
                0, (int) getResources().getDimension(R.dimen.margin_middle),
                getResources().getColor(R.color.color_f4f6fa), true));
        adapter = new UpgradeCourseAdapter(R.layout.item_rv_my_upgrade_course, new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops repeat taps that ViewUtils.isFastClick flags, so a double tap does not
                // open the upgrade screen twice.
                if (ViewUtils.isFastClick()) return;
                CourseEntity.ListBean courseEntity = (CourseEntity.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvUpgradeCourse:
                        // The id is the only data passed on, so a missing item or id stops here
                        // with a toast instead of opening the screen without a course.
                        if (courseEntity == null || courseEntity.getId() == null) {
                            ToastUtils2.show("数据异常");
                            return;
                        }
                        //新课程升级
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", courseEntity.getId());
                        navigateToWithBundle(UpgradeCourseAct.class, bundle);
                        break;
                }
            }
        });
        rvUpgrade.setAdapter(adapter);
        // The empty view shows until the first response arrives.
        showEmpty();
    }

    private void setupRefresh() {
        srlUpgrade.setRefreshHeader(new ClassicsHeader(getContext2()));
        srlUpgrade.setRefreshFooter(new ClassicsFooter(getContext2()));
        RefreshHelper refreshHelper = RefreshHelper.with(srlUpgrade);
        refreshHelper.setOnRefreshListener(new RefreshHelper.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down: the presenter resets to the first page and the list is replaced.
                presenter.loadCourses(MyUpgradeCourseAct.this, params, true);
            }
        });
        refreshHelper.setOnLoadMoreListener(new RefreshHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more: requests the current page with the stored timestamp and total, and
                // the results are appended.
                presenter.loadCourses(MyUpgradeCourseAct.this, params, false);
            }
        });
    }

    @Override
    protected void onViewsBound() {
        setTitleText("可升级课程列表");
        setSubtitleText("规则", ContextCompat.getColor(getContext2(), R.color.color_001111));
    }

    @Override
    protected void onSubtitleClick() {
        showRuleDialog();
    }

    /**
     * 显示规则的dialog
     */
    private void showRuleDialog() {
        String ruleStr = getResources().getString(R.string.upgrade_course_rule);
        ConfirmPop pop = new ConfirmPop(getContext2());
        // Both buttons are hidden and outside taps do not dismiss the popup, so the close callback
        // below is what dismisses it.
        pop.setContentText(ruleStr)
                .setTitleText("۰ 规则 ۰")
                .setContentText(ruleStr)
                .setCancelVisibility(View.GONE)
                .setSureVisibility(View.GONE)
                .setOutSideDismiss(false)
                .showPopupWindow();
        // The listener is attached after the popup is shown; the cancel and sure callbacks do
        // nothing because those buttons are hidden.
        pop.setListener(new ConfirmListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onSureClick() {

            }

            @Override
            public void onCloseClick() {
                pop.dismiss();
            }
        });
    }

    @Override
    public void showEmpty() {
        EmptyView emptyView = new EmptyView(getContext2());
        emptyView.setDescription("暂无可升级课程");
        adapter.setEmptyView(emptyView);
        // Null data clears the list so the empty view appears.
        adapter.setNewData(null);
    }

    @Override
    public void refreshCourses(List<CourseEntity.ListBean> courseList) {
        // Replaces the list with the first page, ends the refresh and scrolls back to the top,
        // because the old scroll position no longer matches the new rows.
        adapter.setNewData(courseList);
        srlUpgrade.finishRefresh(true);
        rvUpgrade.scrollToPosition(0);
    }

    @Override
    public void appendCourses(List<CourseEntity.ListBean> courseList) {
        adapter.addData(courseList);
        srlUpgrade.finishLoadMore(true);
    }

    @Override
    public void finishLoadMoreFailed() {
        srlUpgrade.finishLoadMore(false);
    }

    @Override
    public void finishRefresh() {
        // Reached from finishLoading when the first page came back empty on a refresh; it also
        // stops further load-more.
        srlUpgrade.finishRefreshWithNoMoreData();
    }

    @Override
    public void finishLoadMore() {
        srlUpgrade.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void appendLastCourses(List<CourseEntity.ListBean> courseList) {
        // Last page reached: appends the rows and turns off further load-more.
        adapter.addData(courseList);
        srlUpgrade.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void replaceCourses(List<CourseEntity.ListBean> courseList) {
        // A refresh whose first page is also the last: replaces the list and disables load-more.
        adapter.setNewData(courseList);
        srlUpgrade.finishRefreshWithNoMoreData();
    }

    @Nullable
    @Override
    protected UpgradeCoursePresenter createPresenter() {
        return presenter = new UpgradeCoursePresenter();
    }

    @Override
    protected void initPresenterData() {
        // Default query with a page size of 20 and page 1; loadCourses overwrites page, timestamp
        // and total before each send.
        params.put("length", 20);
        params.put("page", 1);
        params.put("countTotal", false);
        params.put("timestamp", "");
        params.put("total", 0);
        params.put("pageMaxLength", 20);
        params.put("current", "1");
        // The first load uses refresh=false, so it sends the presenter's initial timestamp 0 and
        // total 0 instead of the empty timestamp, and the results are appended to the empty
        // adapter.
        presenter.loadCourses(this, params, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //回到页面时重新刷新数据
        presenter.loadCourses(this, params, true);
    }
}
