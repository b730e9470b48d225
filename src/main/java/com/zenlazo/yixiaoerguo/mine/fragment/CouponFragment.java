/*
 * Shows the user's coupons of one status as a vertical list that grows by pages of 20 as the user
 * pulls up. newInstance puts the status in the arguments, afterViewCreated reads it back, and
 * initView gives it to the adapter and ties the load-more footer to loadCoupons. initData resets
 * the page counter and the stored list, then fetches page 1. Each later pull fetches the next
 * page, adds it to coupons and redraws the whole list. The page counter is shared by every request
 * and is stepped back when a load brings nothing, so the next pull asks for that page again.
 */
package com.zenlazo.yixiaoerguo.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.CouponRequests;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.adapter.MyCouponAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt opts this fragment out of AndroidAutoSize's screen adaptation, so its
 * layout keeps its unscaled dimensions.
 */
public class CouponFragment extends BaseFragment implements CancelAdapt {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rc_coupon)
    RecyclerView rcCoupon;

    private MyCouponAdapter adapter;
    /**
     * Every coupon fetched since the last initData, in page order. The adapter is always given
     * this whole list, not just the newest page.
     */
    private List<MyCouponsEntity.ListBean> coupons = new ArrayList<>();
    /**
     * Number of the last page requested. It starts at 0, so the first ++page in loadCoupons asks
     * for page 1.
     */
    private int page = 0;
    private int status;

    private void loadCoupons() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("length", 20);
        // The pre-increment sends the next page number, 1 on the first call. If the reply is
        // empty, page-- below undoes it: after a failed page 3 the counter is back at 2, and the
        // next pull asks for 3 again.
        params.put("page", ++page);
        CouponRequests.requestMyCoupons((BaseActivity) getHostActivity(), params, new CouponRequests.MyCouponsCallback() {
            @Override
            public void onResult(BaseEntity<MyCouponsEntity> entity) {
                // With no response or no payload, the list stays as it was and finishLoadMore(false) is called.
                if (entity == null || entity.getObjectData(MyCouponsEntity.class) == null) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                List<MyCouponsEntity.ListBean> datas = entity.getObjectData(MyCouponsEntity.class).getList();
                if (datas != null) {
                    // A page shorter than the requested 20 counts as the last and takes the finishLoadMoreWithNoMoreData
                    // path. A full page calls finishLoadMore(true) so another load can follow.
                    if (datas.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    coupons.addAll(datas);
                    showCoupons(coupons);
                } else {
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    public static CouponFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showCoupons(List<MyCouponsEntity.ListBean> coupons) {
        if (coupons != null) {
            // The adapter gets the full stored list each time, so the rows from earlier pages are
            // redrawn along with the new ones.
            adapter.refreshData(coupons);
        }
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        // This throws if the fragment was built without arguments, so it must be created through
        // newInstance.
        status = getArguments().getInt("status");
    }

    @Override
    protected void initData() {
        // Resetting page and clearing coupons before the load makes a repeated initData start
        // again from page 1, instead of adding page 1 after the rows already held.
        page = 0;
        coupons.clear();
        loadCoupons();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(getFragmentContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadCoupons();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcCoupon.setLayoutManager(layoutManager);
        // The adapter receives status as it stands when initView runs. It is 0 unless
        // afterViewCreated has already read the argument.
        adapter = new MyCouponAdapter(getFragmentContext(), status);
        rcCoupon.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }
}
