/*
 * Shows the coin record screen as two pages, IncomeRecordFragment and ExpendRecordFragment, in a
 * ViewPager linked to a sliding tab layout. Every onResume rebuilds both fragments and a new
 * adapter while keeping the selected page, and the subtitle opens the rules page in
 * ManualActivity.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.home.adapter.FragmentTitlePagerAdapter;
import com.zenlazo.yixiaoerguo.mine.fragment.ExpendRecordFragment;
import com.zenlazo.yixiaoerguo.mine.fragment.IncomeRecordFragment;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.MySlidingTabLayout;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

public class CoinsRecordActivity extends BaseActivity implements CancelAdapt {


    @BindView(R.id.tab_layout)
    MySlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Parallel lists, with index 0 for income and index 1 for expend; loadTabs refills both on
     * each call.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * Rebuilds both lists and a new adapter, then restores the given page; binding is skipped when
     * viewPager is null.
     */
    private void loadTabs(int currentTab) {
        titles.clear();
        titles.add("");
        titles.add("");
        fragments.clear();
        fragments.add(IncomeRecordFragment.newInstance());
        fragments.add(ExpendRecordFragment.newInstance());
        if (viewPager != null &&
                !fragments.isEmpty() &&
                !titles.isEmpty()) {
            viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(),fragments, titles));
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(currentTab + 1);
            viewPager.setCurrentItem(currentTab);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewsBound() {
        setTitleText("");
        setSubtitleText("",getResources().getColor(R.color.black));
    }

    /**
     * Ignores fast repeated clicks, then opens ManualActivity with "title" and "url" extras for
     * the rules page.
     */
    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        if (ViewUtils.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("url", "https://h.example/#/shop_rules");
        navigateToWithBundle(ManualActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coins_record;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The current item is read before the adapter is replaced, so returning to the screen
        // keeps the selected tab; without a pager, page 0 is used.
        if (viewPager != null) loadTabs(viewPager.getCurrentItem());
        else loadTabs(0);
    }
}
