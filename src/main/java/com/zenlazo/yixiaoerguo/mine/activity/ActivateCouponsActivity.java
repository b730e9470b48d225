package com.zenlazo.yixiaoerguo.mine.activity;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;

/**
 * The voucher exchange form (voucher code and check code). The app calls no exchange endpoint,
 * so the form only shows.
 */
public class ActivateCouponsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activate_coupons;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("兑换优惠券");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
