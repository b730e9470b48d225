/*
 * Shows the user's orders in an expandable list, loaded 20 per page. initView sets up the
 * load-more footer and a group click handler that restyles a row's header and rotates its arrow.
 * initData resets the page counter and the accumulated list, then fetches page 1. Each load-more
 * fetches the next page, appends it to orders and hands the whole list to the adapter. A failed
 * fetch rolls the page counter back, so the same page is requested again.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.OrderLoader;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.adapter.OrderAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.SimpleOrderEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

public class MySimpleOrderActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.expend_list)
    ExpandableListView expendList;
    @BindView(R.id.view_empty)
    View llEmpty;

    private OrderAdapter adapter;
    /**
     * Holds every page fetched so far; showOrders passes this whole list to the adapter, not just
     * the newest page.
     */
    private ArrayList<SimpleOrderEntity.ListBean> orders = new ArrayList<>();

    /**
     * Number of the last page requested; 0 means none yet, so the first request sends page 1.
     */
    private int page = 0;

    private void loadOrders() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("length", 20);
        // Pre-increment: from 0 the request asks for page 1, and page stays 1 while the request is
        // in flight. A failure decrements it back.
        params.put("page", ++page);
        OrderLoader.loadSimpleOrders(this, params, new OrderLoader.SimpleOrderCallback() {
            @Override
            public void onResult(BaseEntity<SimpleOrderEntity> result) {
                // A null result or a missing payload counts as failure: the counter is undone and
                // the footer reports a failed load.
                if (result == null || result.getObjectData(SimpleOrderEntity.class) == null) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    List<SimpleOrderEntity.ListBean> orderList = result.getObjectData(SimpleOrderEntity.class).getList();
                    if (orderList != null) {
                        // A page shorter than the requested 20 is taken as the last one; 7 items
                        // ends paging. Exactly 20 leaves load-more on, so a final full page is
                        // followed by one more request.
                        if (orderList.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        orders.addAll(orderList);
                        showOrders(orders);
                    } else {
                        // A null list is treated the same as a failed request.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    private void showOrders(List<SimpleOrderEntity.ListBean> orderList) {
        // An empty list leaves the empty view as it is and does not touch the adapter.
        if (orderList != null && orderList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llEmpty, View.GONE);
            adapter.setData(orderList);
        }
    }

    @Override
    protected void onViewsBound() {
        setTitleText("我的订单");
    }

    @Override
    protected void initData() {
        // Resets paging so loadOrders starts again from page 1 with an empty list.
        page = 0;
        orders.clear();
        loadOrders();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadOrders();
            }
        });

        adapter = new OrderAdapter(this);
        expendList.setGroupIndicator(null);
        expendList.setAdapter(adapter);
        // Loaded once here and reused on every group click.
        final Animation openAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_open);
        final Animation closeAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_close);
        expendList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                // true 收缩组
                // false 展开
                View head = v.findViewById(R.id.layout_root_partent);
                RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.rl_order);
                ImageView ivArrow = (ImageView) v.findViewById(R.id.iv_arrow);
                // The arrow's tag records whether this row was last styled as expanded; a missing
                // or non-Boolean tag counts as collapsed.
                Object tag = ivArrow.getTag();
                if (tag != null && tag instanceof Boolean && (boolean) tag) {
                    // Paddings are read before setBackgroundResource and written back after it,
                    // because setting a background drawable can replace the view's padding with
                    // the drawable's own.
                    int paddingBottom = layout.getPaddingBottom();
                    int paddingTop = layout.getPaddingTop();
                    int paddingRight = layout.getPaddingRight();
                    int paddingLeft = layout.getPaddingLeft();
                    layout.setBackgroundResource(R.drawable.bg_order_all);
                    layout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    // Collapsed style: full background and 5dp bottom padding on the header. The
                    // expanded branch sets the bottom padding to 0.
                    head.setPadding(ViewUtils.dp2px(10.0F), ViewUtils.dp2px(5.0F), ViewUtils.dp2px(10.0F), ViewUtils.dp2px(5.0F));
                    ivArrow.startAnimation(closeAnim);
                    ivArrow.setTag(false);
                } else {
                    int paddingBottom = layout.getPaddingBottom();
                    int paddingTop = layout.getPaddingTop();
                    int paddingRight = layout.getPaddingRight();
                    int paddingLeft = layout.getPaddingLeft();
                    layout.setBackgroundResource(R.drawable.bg_order_1);
                    layout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    head.setPadding(ViewUtils.dp2px(10.0F), ViewUtils.dp2px(5.0F), ViewUtils.dp2px(10.0F), ViewUtils.dp2px(0.0F));
                    ivArrow.startAnimation(openAnim);
                    ivArrow.setTag(true);
                }
                VdsAgent.handleClickResult(new Boolean(false));
                // Returning false lets ExpandableListView do its own expand or collapse after this
                // restyling.
                return false;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_simple_order;
    }
}
