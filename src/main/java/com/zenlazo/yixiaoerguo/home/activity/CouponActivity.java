/*
 * Lets the user choose at most one coupon from a list passed in through the launching intent, and
 * reports the choice over EventBus. onToolbarReady reads the coupons and the preselected id from
 * the extras. initView creates the adapter. initData marks the preselected coupon and gives the
 * adapter a header string followed by the coupons. onItemClick toggles selection within that same
 * list, and onBackPressed posts the selected coupon, or null, in a "ticket" MessageEvent.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.adapter.CouponAdapter;
import com.zenlazo.yixiaoerguo.home.moudle.CouponsEntity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 优惠券
 */
public class CouponActivity extends BaseActivity implements CouponAdapter.OnItemClickListener, CancelAdapt {

    @BindView(R.id.rc_coupon)
    RecyclerView rcCoupon;
    /**
     * Coupons from the "couponsRows" extra; the same objects also sit in items, so a select flag
     * set through either list is seen by both.
     */
    private ArrayList<CouponsEntity> couponsList;
    private String couponId;
    private CouponAdapter adapter;
    /**
     * Adapter rows: index 0 is the header string and the coupons follow, so a click position
     * equals the coupon's index in couponsList plus one.
     */
    private List<Object> items = new ArrayList<>();
    private CouponsEntity selectedCoupon;

    @Override
    protected void onViewsBound() {
        setTitleText("优惠券");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            couponsList = (ArrayList<CouponsEntity>) bundle.getSerializable("couponsRows");
            couponId = bundle.getString("id");
        }
    }

    @Override
    protected void initData() {
        // Cleared first so a repeated call does not add the header and coupons twice. The adapter
        // refreshed below is created in initView, which must already have run.
        items.clear();
        if (!TextUtils.isEmpty(couponId)) {
            for (int i = 0; i < couponsList.size(); i++) {
                CouponsEntity coupons = couponsList.get(i);
                // If several coupons share the id, each is flagged selected and the last one
                // becomes selectedCoupon.
                if (couponId.equals(coupons.getId())) {
                    coupons.setSelect(true);
                    selectedCoupon = coupons;
                }
            }
        }
        items.add("可用优惠券");
        items.addAll(couponsList);
        adapter.refreshData(items);
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CouponActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcCoupon.setLayoutManager(linearLayoutManager);
        adapter = new CouponAdapter(CouponActivity.this);
        adapter.setOnItemClickListener(this);
        rcCoupon.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Null is posted when nothing is selected; otherwise the event carries the coupon object
        // itself.
        EventBus.getDefault().post(new MessageEvent("ticket", selectedCoupon));
        finish();
    }

    @Override
    public void onItemClick(int position) {
        if (couponsList != null) {
            // Single-choice toggle. Example: items are [header, A, B] with A selected; clicking 2
            // clears A and selects B, and clicking 2 again clears B and sets selectedCoupon to
            // null.
            for (int i = 0; i < items.size(); i++) {
                if (i == position) {
                    if (items.get(i) instanceof CouponsEntity) {
                        if (((CouponsEntity) items.get(i)).isSelect()) {
                            ((CouponsEntity) items.get(i)).setSelect(false);
                            selectedCoupon = null;
                        } else {
                            ((CouponsEntity) items.get(i)).setSelect(true);
                            selectedCoupon = (CouponsEntity) items.get(position);
                        }
                    }
                } else {
                    if (items.get(i) instanceof CouponsEntity) {
                        ((CouponsEntity) items.get(i)).setSelect(false);
                    }
                }
            }
            adapter.refreshData(items);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket;
    }
}
