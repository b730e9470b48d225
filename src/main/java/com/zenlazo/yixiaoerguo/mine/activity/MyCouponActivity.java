/*
 * Shows the user's coupons in three tabs, unused, used and expired, each a CouponFragment built
 * from the matching CouPonStatus value, and opens ActivateCouponsActivity from the toolbar
 * subtitle. setupViewPager rebuilds both lists and installs a new pager adapter each time it runs.
 * It is called from initView and again on every onResume, so the tabs and their fragments are
 * recreated whenever the screen comes back.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.home.adapter.FragmentTitlePagerAdapter;
import com.zenlazo.yixiaoerguo.mine.fragment.CouponFragment;
import com.zenlazo.yixiaoerguo.new_enum.CouPonStatus;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.MySlidingTabLayout;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

public class MyCouponActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.tab_layout)
    MySlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * titles and fragments are index-aligned: position 0 unused, 1 used, 2 expired.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();


    private void setupViewPager() {
        // Clearing first stops repeated calls from growing either list beyond three entries.
        titles.clear();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        fragments.clear();
        fragments.add(CouponFragment.newInstance(CouPonStatus.UNUSED.getStatus()));
        fragments.add(CouponFragment.newInstance(CouPonStatus.USED.getStatus()));
        fragments.add(CouponFragment.newInstance(CouPonStatus.BEHIND_TIME.getStatus()));

        // Both lists were just filled, so this return is taken only when viewPager is not bound.
        if (viewPager == null || fragments.isEmpty() || titles.isEmpty())
            return;
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(1);
        // Called after setCurrentTab, this leaves the pager on item 0, the unused coupons.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onViewsBound() {
        setTitleText("我的优惠券");
        // The subtitle reads 激活 in the orange_text color; tapping it triggers onSubtitleClick
        // below.
        setSubtitleText("激活", getResources().getColor(R.color.orange_text));
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        if (!ViewUtils.isFastClick()) {
            navigateTo(ActivateCouponsActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setupViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupViewPager();
    }

}
