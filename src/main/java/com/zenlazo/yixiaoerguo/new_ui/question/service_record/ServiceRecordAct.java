/*
 * Shows a paged, pull-to-refresh list of one course's service records, with a popup for choosing a
 * service type. initPresenterData reads the course id and name from the intent, fills queryParams
 * and asks the presenter for the types. showTypes then puts an "all" entry first, fills the popup
 * and starts the first refresh. The same queryParams map goes to every loadRecords call. The
 * presenter answers through the view callbacks, which either replace the rows or append them and
 * then close the SmartRefreshLayout indicator. Tapping a row opens ServiceRecordDetailAct with
 * that row's id.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.service_record;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceTypeEntity;
import com.zenlazo.yixiaoerguo.new_beans.service_record.ServiceRecordListBean;
import com.zenlazo.yixiaoerguo.new_pop.service_filter.ServiceFilterAdapter;
import com.zenlazo.yixiaoerguo.new_pop.service_filter.ServiceFilterListener;
import com.zenlazo.yixiaoerguo.new_pop.service_filter.ServiceLabelFilterPopup;
import com.zenlazo.yixiaoerguo.new_ui.question.service_record.detail.ServiceRecordDetailAct;
import com.zenlazo.yixiaoerguo.new_widget.EmptyView;
import com.zenlazo.yixiaoerguo.utils.RefreshHelper;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程服务记录
 */
public class ServiceRecordAct extends MvpActivity<ServiceRecordPresenter>
        implements ServiceRecordView {

    /**
     * Value of the "all" entry built in showTypes. It sets this entry apart from the loaded types,
     * which are passed to the adapter without it.
     */
    public static final int ALL_TYPE_VALUE = -1;
    /**
     * Intent extra keys read in initPresenterData. A missing key leaves the matching field at "".
     */
    public static final String EXTRA_COURSE_ID = "courseId";
    public static final String EXTRA_COURSE_NAME = "courseName";
    @BindView(R.id.tvSelectedService)
    TextView tvSelectedService;
    @BindView(R.id.ivFilterServiceRecord)
    ImageView ivFilterService;
    @BindView(R.id.rvServiceRecord)
    RecyclerView rvServiceRecord;

    @BindView(R.id.srlServiceRecord)
    SmartRefreshLayout srlServiceRecord;
    private ServiceRecordListAdapter adapter;
    private ServiceLabelFilterPopup filterPopup;
    private RefreshHelper refreshHelper;
    /**
     * Starts as "" so queryParams always gets a non-null courseId, even when the intent has no
     * extras.
     */
    private String courseId = "";
    private String courseName = "";
    /**
     * One map is reused for every loadRecords call, so entries put into it stay in place for later
     * requests.
     */
    private HashMap<String, Object> queryParams = new HashMap<>();

    /**
     * Same instance that createPresenter returns. It is null until createPresenter runs.
     */
    private ServiceRecordPresenter recordPresenter;

    /**
     * Starts empty. showTypes fills it with the "all" entry first, and the popup's list replaces
     * it on dismiss. onClick checks its size to decide between opening the popup and loading the
     * types again.
     */
    private List<CourseServiceTypeEntity> serviceTypes = new ArrayList<>();

    private void setupRecordList() {
        rvServiceRecord.setLayoutManager(new LinearLayoutManager(getContext2()));

        // Starts with no rows. refreshList and refreshFinished replace the rows, and loadMoreList
        // and loadMoreFinished append to them.
        adapter = new ServiceRecordListAdapter(R.layout.item_course_service_record, new ArrayList<ServiceRecordListBean.ListBean>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceRecordListAdapter recordAdapter = (ServiceRecordListAdapter) adapter;
                ServiceRecordListBean.ListBean bean = recordAdapter.getItem(position);
                // getItem gives null for a position outside the data, so no navigation happens for
                // such a tap.
                if (bean != null) {
                    String serviceId = bean.getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("serviceRecordId", serviceId);
                    navigateToWithBundle(ServiceRecordDetailAct.class, bundle);
                }
            }
        });
        rvServiceRecord.setAdapter(adapter);
    }

    private void setupRefresh() {
        srlServiceRecord.setRefreshHeader(new ClassicsHeader(getContext2()));
        srlServiceRecord.setRefreshFooter(new ClassicsFooter(getContext2()));
        // Allows load more even when the first page does not fill the screen, so a short page can
        // still ask for the next one.
        srlServiceRecord.setEnableLoadMoreWhenContentNotFull(true);
        refreshHelper = RefreshHelper.create(srlServiceRecord);
        refreshHelper.setOnRefreshListener(new RefreshHelper.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true asks for a fresh first page. The load-more listener passes false to get
                // rows that are appended.
                recordPresenter.loadRecords(ServiceRecordAct.this, queryParams, true);
            }
        });
        refreshHelper.setOnLoadMoreListener(new RefreshHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recordPresenter.loadRecords(ServiceRecordAct.this, queryParams, false);
            }
        });
    }

    private void setupFilter() {
        filterPopup = new ServiceLabelFilterPopup(getContext2());
        filterPopup.setListener(new ServiceFilterListener() {
            @Override
            public void onItemSelected(ServiceFilterAdapter adapter, int position) {
                ServiceRecordAct.this.recordPresenter.selectType(adapter, position);
            }

            @Override
            public void onFilterDismissed(List<CourseServiceTypeEntity> l) {
                // Keeps the list the popup hands back, so the next opening shows the selection
                // state it ended with.
                serviceTypes.clear();
                serviceTypes.addAll(l);
            }
        });
    }

    @Override
    public void updateTypeItem(CourseServiceTypeEntity entity, int position) {
        filterPopup.updateItem(position, entity);
    }

    @Override
    public void showTypeError() {
        // Type loading failed: shows the "no service records" empty view and hides the filter
        // icon.
        EmptyView view = new EmptyView(getContext2());
        view.setDescription("暂无服务记录");
        adapter.setEmptyView(view);
        ivFilterService.setVisibility(View.GONE);
    }

    @Override
    public void showTypes(List<CourseServiceTypeEntity> l) {
        // Rebuilds the list from scratch. For loaded types [A, B], serviceTypes becomes [all
        // (selected, -1), A, B]. The adapter gets only [A, B], so a row with type -1 finds no
        // label.
        serviceTypes.clear();
        CourseServiceTypeEntity all = new CourseServiceTypeEntity();
        all.setSelected(true);
        all.setName("全部");
        all.setValue(ALL_TYPE_VALUE);
        serviceTypes.add(all);
        serviceTypes.addAll(l);
        filterPopup.setEntities(serviceTypes);
        tvSelectedService.setText(all.getName());
        ivFilterService.setVisibility(View.VISIBLE);
        adapter.setServiceTypes(l);
        // Records are first loaded only after the types arrive, so rows can get their labels from
        // the start.
        recordPresenter.loadRecords(this, queryParams, true);
    }

    @Override
    public void showSelectedType(String name) {
        // Closes the popup, shows the chosen name and reloads from the first page with the shared
        // queryParams.
        filterPopup.dismiss();
        tvSelectedService.setText(name);
        recordPresenter.loadRecords(this, queryParams, true);
    }

    @Override
    public void hideRefreshing() {
        // Sets null data so that only the "no service records" empty view shows in the list.
        EmptyView emptyView = new EmptyView(getContext2());
        emptyView.setDescription("暂无服务记录");
        adapter.setEmptyView(emptyView);
        adapter.setNewData(null);
    }

    @Override
    public void refreshList(List<ServiceRecordListBean.ListBean> list) {
        adapter.setNewData(list);
        srlServiceRecord.finishRefresh(true);
    }

    @Override
    public void loadMoreList(List<ServiceRecordListBean.ListBean> list) {
        adapter.addData(list);
        srlServiceRecord.finishLoadMore(true);
    }

    @Override
    public void showNoMoreData() {
        // Ends the load-more spinner with success set to false, unlike the WithNoMoreData calls,
        // which stop further loading.
        srlServiceRecord.finishLoadMore(false);
    }

    @Override
    public void showEmptyRecords() {
        // Ends the refresh and turns off further loading. The rows are left as they are.
        srlServiceRecord.finishRefreshWithNoMoreData();
    }

    @Nullable
    @Override
    protected ServiceRecordPresenter createPresenter() {
        recordPresenter = new ServiceRecordPresenter();
        return recordPresenter;
    }

    @Override
    public void loadMoreFinished(List<ServiceRecordListBean.ListBean> list) {
        adapter.addData(list);
        // Last page: appends the rows, then marks no more data so the footer stops asking for
        // pages.
        srlServiceRecord.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void refreshFinished(List<ServiceRecordListBean.ListBean> list) {
        adapter.setNewData(list);
        // Result fits in one refresh: replaces the rows and turns off load more.
        srlServiceRecord.finishRefreshWithNoMoreData();
    }

    @Override
    public void showLoadError() {
        // A load error also closes load more with no more data, so no further pages are requested.
        srlServiceRecord.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected void initView() {
        ViewUtils.setRoundBackground(tvSelectedService, "#ffffff", 12.0F);
        setupRefresh();
        setupRecordList();
        // Must run before showTypes, updateTypeItem or onClick, because they use filterPopup
        // without a null check.
        setupFilter();
    }

    @Override
    protected void onViewsBound() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_record;
    }

    @Override
    protected void initPresenterData() {
        // getExtras() is null when the screen starts without extras, and then courseId and
        // courseName stay "".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getString(EXTRA_COURSE_ID, "");
            courseName = bundle.getString(EXTRA_COURSE_NAME, "");
        }
        setTitleText(courseName);

        // Paging setup: 20 rows per page, starting at page 1. These entries stay in the map and go
        // to every loadRecords call.
        queryParams.put("length", 20);
        queryParams.put("page", 1);
        queryParams.put("countTotal", false);
        queryParams.put("timestamp", "");
        queryParams.put("total", 0);
        queryParams.put("pageMaxLength", 20);

        queryParams.put("courseId", courseId);

        // Starts the chain. Records load only through showTypes, so if type loading fails no
        // records load.
        recordPresenter.loadServiceTypes(this);
    }

    @OnClick({R.id.ivFilterServiceRecord})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Returns early when isFastClick reports true, so the tap is dropped.
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivFilterServiceRecord) {
            // If the types never loaded, the tap loads them again instead of opening an empty
            // popup.
            if (serviceTypes.size() > 0) {
                filterPopup.setEntities(serviceTypes);
                filterPopup.showPopupWindow();
            } else {
                recordPresenter.loadServiceTypes(this);
            }
        }
    }
}
