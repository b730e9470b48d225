/*
 * Shows the user's class groups in a paged list and, when a group is tapped, fetches its detail
 * and opens a QR popup for it. initView wires the list, adapter and load-more footer, and initData
 * resets to page 1 and loads the first page through loadGroups. Every later page comes from the
 * footer's load-more callback. Loaded pages pile up in groups, which the adapter receives whole,
 * and item positions index into that list. The tapped group is kept in selectedGroup so that an
 * EventPoster event can clear its update flag later, and the EventBus registration in onCreate is
 * paired with the unregistration in onDestroy.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.api.presenter.GroupListRequests;
import com.zenlazo.yixiaoerguo.event.EventPoster;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.adapter.MyGroupAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupActivity extends BaseActivity implements BaseRecyclerAdapter2.EmptyClickListener, MyGroupAdapter.ItemClickListener, CancelAdapt{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_group)
    RecyclerView rcGroup;

    /**
     * Every group loaded so far, in load order. Adapter positions index straight into this list,
     * so it is only appended to, or cleared before a reload.
     */
    private List<GroupEntity.ListBean> groups = new ArrayList<>();

    /**
     * Next page to request. It starts at 1 and advances only after a page comes back non-empty, so
     * a failed or empty response retries the same page on the next load-more.
     */
    private int page = 1;
    private MyGroupAdapter groupAdapter;
    /**
     * Group last tapped in onItemClick. It stays null until the first tap, and BindGroup skips the
     * flag update while it is null.
     */
    GroupEntity.ListBean selectedGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_group;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("我的班群");
    }


    @Override
    protected void initData() {
        // Reset before the first request so that a repeated initData starts again from page 1
        // instead of appending to old rows.
        page = 1;
        groups.clear();
        loadGroups();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                loadGroups();
            }
        });
        LinearLayoutManager rtyContentLayoutManager = new LinearLayoutManager(this);
        rtyContentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcGroup.setLayoutManager(rtyContentLayoutManager);
        rcGroup.addItemDecoration(new LinearDividerDecoration(this, 0, (int) getResources().getDimension(R.dimen.margin_small),getResources().getColor(R.color.color_line),true));
        groupAdapter = new MyGroupAdapter(this);
        groupAdapter.setItemClickListener(this);
        groupAdapter.setEmptyClickListener(this);
        rcGroup.setAdapter(groupAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets BindGroup receive EventPoster posts on the main thread. It must be
        // matched by the unregister in onDestroy, or the bus keeps a reference to the finished
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each EventPoster post. It clears the update flag of the group
     * last tapped, then redraws the whole list so the adapter can show the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindGroup(EventPoster eventPoster) {
        if (selectedGroup != null) {
            selectedGroup.setHasUpdate(false);
        }
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyClick() {
        // With no groups to show, a tap on the empty view posts a change_tab MessageEvent with the
        // home tab's index and then closes this screen.
        EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));
        finish();
    }

    /**
     * Requests 20 groups for the current page. For example, page 1 returns 20 items with end
     * false, so page becomes 2, the footer finishes as a success and groups holds 20 rows. If page
     * 2 then returns an empty list with end true, the footer switches to no-more-data and page
     * stays 2.
     */
    public void loadGroups() {
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("length", 20);
        mapParams.put("page", page);
        GroupListRequests.fetchGroupList(this, mapParams, new GroupListRequests.GroupListCallback() {
            @Override
            public void onResult(BaseEntity<GroupEntity> groupList) {
                if (groupList != null && groupList.getObjectData(GroupEntity.class) != null) {
                    GroupEntity groupEntity = groupList.getObjectData(GroupEntity.class);
                    boolean end = groupEntity.isEnd();
                    List<GroupEntity.ListBean> list = groupEntity.getList();
                    // Only a non-empty page advances the counter. An empty page just closes the
                    // footer: as no-more-data when the server marks the end, otherwise as a failed
                    // load.
                    if (!ListUtils.isEmpty(list)) {
                        page++;
                        if (end) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        groups.addAll(list);
                        showGroups(groups);
                    } else {
                        if (end) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                } else {
                    // A null body or missing data counts as a failed load, and page is left
                    // unchanged for a retry.
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void showGroups(List<GroupEntity.ListBean> groupList) {
        if (groupList != null) {
            groupAdapter.refreshData(groupList);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        // position comes from the adapter and must be a valid index into groups, or get throws.
        final GroupEntity.ListBean groupBean = groups.get(position);
        selectedGroup = groupBean;
        if (groupBean != null) {
            groupBean.setHasUpdate(false);
        }
        groupAdapter.notifyDataSetChanged();
        // Detail is fetched only when the group carries a course id. That course id is what
        // fetchGroupDetail receives as groupId and puts in the request path.
        if (groupBean != null && groupBean.getCourse() != null && groupBean.getCourse().getId() != null) {
            fetchGroupDetail(this, groupBean.getCourse().getId());
        }
    }

    /**
     * Requests one group's detail from /api/qqgroups/{id}/v2, runs the response through
     * ResultCheckTransformer and hands the subscription to the activity through addSubscription. A
     * response whose data parses to a ListBean opens the QR popup with that detail and the same
     * id; otherwise nothing is shown.
     */
    private void fetchGroupDetail(final BaseActivity activity, String groupId) {
        String url = "/api/qqgroups/" + groupId + "/v2";
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getGroupList(url)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<GroupEntity.ListBean>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<GroupEntity.ListBean> detail) {
                        GroupEntity.ListBean selectedGroupDetail = detail.getObjectData(GroupEntity.ListBean.class);
                        if (selectedGroupDetail != null) {
                            activity.showGroupQrPopup(selectedGroupDetail, groupId);
                        }
                    }
                }));
    }
}
