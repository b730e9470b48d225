/*
 * Shows the user's delivery entries in an expandable list, loaded twenty at a time and appended as
 * the user pulls for more. onResume resets the page counter and the accumulated list, then
 * loadExpressList requests the next page through ExpressLoader. A successful response ends the
 * load-more state, marks the end when fewer than twenty items arrive, and hands the whole
 * accumulated list to the adapter. A failed response steps the counter back so the next attempt
 * asks for the same page. Group clicks switch a card background, padding and arrow rotation while
 * still letting the list expand or collapse.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.ExpressLoader;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.adapter.ExpressAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.ExpressEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class MyExpressActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.expend_list)
    ExpandableListView expendList;
    @BindView(R.id.view_empty)
    View llEmpty;
    private ExpressAdapter adapter;

    private ArrayList<ExpressEntity.ListBean> expressList = new ArrayList<>();
    /**
     * Number of the last page requested; 0 means none yet, and the pre-increment in
     * loadExpressList makes the first request ask for page 1.
     */
    private int page = 0;

    @Override
    protected void onViewsBound() {
        setTitleText("资料快递");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadExpressList();
            }
        });

        adapter = new ExpressAdapter(this);
        // Removes the default group indicator; the iv_arrow image inside each group row is rotated
        // instead.
        expendList.setGroupIndicator(null);
        expendList.setAdapter(adapter);
        final Animation openAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_open);
        final Animation closeAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_close);
        expendList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                View rootView = v.findViewById(R.id.layout_root_partent);
                RelativeLayout expressLayout = v.findViewById(R.id.rl_express);
                ImageView arrowView = v.findViewById(R.id.iv_arrow);
                // 箭头的tag记录分组当前是否展开
                Object obj = arrowView.getTag();
                // A missing or non-Boolean tag counts as closed, so the first click on a group
                // takes the opening branch.
                if (obj != null && obj instanceof Boolean && (Boolean) obj) {
                    expressLayout.setBackgroundResource(R.mipmap.bg_express_all);
                    rootView.setPadding(ViewUtils.dp2px(10), ViewUtils.dp2px(5), ViewUtils.dp2px(10), ViewUtils.dp2px(5));
                    arrowView.startAnimation(closeAnimation);
                    arrowView.setTag(false);
                } else {
                    expressLayout.setBackgroundResource(R.mipmap.bg_express_1);
                    // Opening sets the bottom padding to 0 dp and the bg_express_1 background;
                    // closing restores 5 dp and bg_express_all.
                    rootView.setPadding(ViewUtils.dp2px(10), ViewUtils.dp2px(5), ViewUtils.dp2px(10), ViewUtils.dp2px(0));
                    arrowView.startAnimation(openAnimation);
                    arrowView.setTag(true);
                }
                // Reports to VdsAgent the same false that is returned below.
                VdsAgent.handleClickResult(new Boolean(false));
                // Returning false lets ExpandableListView do its own expand or collapse after this
                // styling.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the counter and the list makes each return to the screen reload from page 1
        // instead of appending the same entries again.
        page = 0;
        expressList.clear();
        // No refresh listener is registered in this class, so the page data comes from the direct
        // loadExpressList call after it.
        refreshLayout.autoRefresh();
        loadExpressList();
    }

    private void loadExpressList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("length", 20);
        // Sends the incremented value: 1 on the first call after onResume, then 2, 3 and so on.
        params.put("page", ++page);
        ExpressLoader.loadExpress(this, params, new ExpressLoader.ExpressCallback() {
            @Override
            public void onResult(BaseEntity<ExpressEntity> entity) {
                if (entity != null && entity.getObjectData(ExpressEntity.class) != null) {
                    List<ExpressEntity.ListBean> list = entity.getObjectData(ExpressEntity.class).getList();
                    if (list != null) {
                        // With length 20, a page of 7 items ends paging; exactly 20 keeps
                        // load-more on, and if the next page then returns 0 items, paging ends
                        // there.
                        if (list.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        // The adapter always receives the full accumulated list, not just the new
                        // page.
                        expressList.addAll(list);
                        showExpressList(expressList);
                    }
                } else {
                    // A null entity or null payload undoes the increment so the same page number
                    // is sent next time, and the footer is finished as failed.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void showExpressList(List<ExpressEntity.ListBean> list) {
        // An empty list leaves both the empty view and the adapter as they are; only a non-empty
        // list hides the empty view and hands data to the adapter.
        if (list != null && list.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llEmpty, View.GONE);
            adapter.setData(list);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_express;
    }
}
