/*
 * Shows the courses that the course named by the intent's courseId extra can be upgraded to, and
 * opens an upgrade web page for a chosen one. initPresenterData reads the id and asks
 * UpgradeCoursePresenter to load. The presenter answers through UpgradeCourseView, either with
 * showCourses or with stopRefreshing followed by showEmptyView. Pull-to-refresh repeats the same
 * load, and the subtitle opens a rule popup.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade;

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
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_pop.confirm.ConfirmListener;
import com.zenlazo.yixiaoerguo.new_pop.confirm.ConfirmPop;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.new_widget.EmptyView;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.RefreshHelper;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UpgradeCourseAct extends MvpActivity<UpgradeCoursePresenter> implements UpgradeCourseView{
    /**
     * Set in createPresenter and kept here so that both the first load and pull-to-refresh call
     * the same presenter.
     */
    UpgradeCoursePresenter upgradePresenter;
    public static final String COURSE_ID_EXTRA = "courseId";
    /**
     * Stays "" when the intent has no extras or no courseId key. The same value goes into every
     * load request and into the query of the upgrade page URL.
     */
    private String courseId = "";
    private UpgradeCourseAdapter adapter;

    @BindView(R.id.srlUpgradeCourse)
    SmartRefreshLayout srlUpgradeCourse;

    @BindView(R.id.rvUpgradeCourse)
    RecyclerView rvUpgradeCourse;

    @Override
    protected void initView() {
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade_course;
    }

    @Override
    protected void initPresenterData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // The default argument keeps courseId non-null when the key is absent.
            courseId = bundle.getString(COURSE_ID_EXTRA,"");
        }
        upgradePresenter.loadCourse(this,courseId);
    }

    @Nullable
    @Override
    protected UpgradeCoursePresenter createPresenter() {
        // Stored in the field as well as returned, because the refresh listener and
        // initPresenterData use the field.
        upgradePresenter = new UpgradeCoursePresenter();
        return upgradePresenter;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("升级课程");
        // The subtitle text acts as the rules button; a tap on it reaches onSubtitleClick.
        setSubtitleText("规则", ContextCompat.getColor(getContext2(), R.color.color_001111));
    }

    @Override
    protected void onSubtitleClick() {
        showRuleDialog();
    }

    private void initRecyclerView(){
        rvUpgradeCourse.setLayoutManager(new LinearLayoutManager(getContext2()));

        //添加分割线
        LinearDividerDecoration linearDividerDecoration =
                new LinearDividerDecoration(this,0,
                        (int)getResources().getDimension(R.dimen.margin_middle),
                        getResources().getColor(R.color.color_f4f6fa),
                        true);
        rvUpgradeCourse.addItemDecoration(linearDividerDecoration);

        // The adapter starts with an empty list, and showEmptyView below gives it a placeholder
        // until the presenter answers.
        List<CourseEntity.ListBean> data = new ArrayList<>();
        adapter = new UpgradeCourseAdapter(R.layout.item_rv_upgrade_course, data);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops repeated taps in quick succession, so one tap opens only one web page.
                if(ViewUtils.isFastClick()) return;
                CourseEntity.ListBean entity = (CourseEntity.ListBean)adapter.getItem(position);
                int selectViewId = view.getId();
                // Rows also register clicks on their container, but only the tvUpgrade button acts
                // here. A null row item is ignored.
                if(selectViewId==R.id.tvUpgrade&&Objects.nonNull(entity)){
                    //打开升级课程网页
                    Bundle bundle = new Bundle();
                    // Joins the base address, "/upgradeCourse/", the row's course id, and the
                    // current courseId as the id query. For example, row id "12" and courseId "7"
                    // give ".../upgradeCourse/12?id=7".
                    String url = "https://h.course.example".concat("/upgradeCourse/").concat(entity.getId())
                            .concat("?id=").concat(courseId);
                    // The same URL is also passed in the bundle under "url", besides being a
                    // direct argument to WebLauncher.open.
                    bundle.putString("url",url);
                    WebLauncher.open(true,bundle,
                            UpgradeCourseAct.this,
                            url,
                            WebReFreshType.NONE.getType(),
                            false,
                            "",
                            null);
                }
            }
        });
        rvUpgradeCourse.setAdapter(adapter);
        showEmptyView();
    }

    private void initRefreshLayout(){
        srlUpgradeCourse.setRefreshHeader(new ClassicsHeader(getContext2()));
        srlUpgradeCourse.setRefreshFooter(new ClassicsFooter(getContext2()));
        // A pull reloads with the same courseId. The header is later closed by showCourses with
        // success or by stopRefreshing with failure.
        RefreshHelper.with(srlUpgradeCourse).setOnRefreshListener(new RefreshHelper.OnRefreshListener() {
            @Override
            public void onRefresh() {
                upgradePresenter.loadCourse(UpgradeCourseAct.this,courseId);
            }
        });
    }

    @Override
    public void showCourses(List<CourseEntity.ListBean> courses) {
        // Replaces the whole list. The presenter calls this only with a non-empty list.
        adapter.setNewData(courses);
        srlUpgradeCourse.finishRefresh(true);
    }

    @Override
    public void stopRefreshing() {
        srlUpgradeCourse.finishRefresh(false);
    }

    @Override
    public void showEmptyView() {
        // Each call creates a new placeholder view and sets it on the adapter.
        EmptyView emptyView = new EmptyView(getContext2());
        emptyView.setDescription("暂无可升级课程");
        adapter.setEmptyView(emptyView);
        // Clearing the data is what makes the adapter display the empty view.
        adapter.setNewData(null);
    }

    private void showRuleDialog(){
        String ruleText = getResources().getString(R.string.upgrade_course_rule);
        ConfirmPop confirmPop = new ConfirmPop(getContext2());
        // Both buttons are hidden and tapping outside does not close the popup, so onCloseClick is
        // the only way out.
        confirmPop.setContentText(ruleText).setTitleText("۰ 规则 ۰")
                .setContentText(ruleText).setCancelVisibility(View.GONE)
                .setSureVisibility(View.GONE)
                .setOutSideDismiss(false).showPopupWindow();
        confirmPop.setListener(new ConfirmListener() {
            @Override
            public void onSureClick() {

            }

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onCloseClick() {
                // The close handler is the only one that acts; the sure and cancel callbacks are
                // empty because those buttons are hidden.
                confirmPop.dismiss();
            }
        });
    }
}
