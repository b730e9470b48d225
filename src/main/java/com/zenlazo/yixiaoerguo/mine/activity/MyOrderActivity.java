/*
 * Shows the user's orders in five swipeable tabs: all, awaiting payment, balance payment,
 * completed and group-buying in progress. It opens on the tab that matches the status_order extra.
 * onToolbarReady turns that extra into selectedTab, initView builds the parallel titles and
 * fragments lists, and setupViewPager binds them to the pager and tab strip at selectedTab.
 * initData separately asks whether unpaid orders exist and marks the awaiting-payment tab with a
 * dot. A restart relaunches the screen on the all tab, with window animations turned off.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.OrderLoader;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.fragment.MyOrdersFragment;
import com.zenlazo.yixiaoerguo.mine.moudle.HasUnpaidEntity;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_enum.MyOrderStatus;
import com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_frag.DepositOrderFrag;
import com.zenlazo.yixiaoerguo.question.adapter.TitledFragmentPagerAdapter;
import com.zenlazo.yixiaoerguo.widget.MySlidingTabLayout;

import lib.page.annotation.ContentView;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

@ContentView
public class MyOrderActivity extends InjectableMvpActivity implements CancelAdapt {

    @BindView(R.id.tab_layout)
    MySlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index i of titles names the page at index i of fragments. Both are rebuilt in initView and
     * must keep the same length and order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Pager and tab index to open on. It keeps its default 0 when there is no extra or the value
     * matches no status.
     */
    private int selectedTab;
    private boolean dataLoaded = false;

    @Nullable
    @Override
    protected MvpPresenter createPresenter() {
        // No presenter; this screen loads data through OrderLoader directly.
        return null;
    }

    @Override
    protected void initPresenterData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("我的订单");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            // Bundle.getInt returns 0 when the key is absent. The indexes follow the tab order
            // built in initView, so balance payment maps to 2 and completed to 3. selectedTab only
            // takes effect if this runs before initView.
            int value = bundleExtra.getInt("status_order");
            if (value == MyOrderStatus.ALL.getValue()) {
                selectedTab = 0;
            } else if (value == MyOrderStatus.WAIT_PAYMENT.getValue()) {
                selectedTab = 1;
            } else if (value == MyOrderStatus.COMPLETE.getValue()) {
                selectedTab = 3;
            } else if (value == MyOrderStatus.ASSEMBLE.getValue()) {
                selectedTab = 4;
            } else if (value == MyOrderStatus.BALANCE_PAYMENT.getValue()) {
                selectedTab = 2;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the closing animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Relaunches this screen on the all tab through launchAndFinish, with no transition animation.
     */
    public void restartWithAllStatus() {
        Bundle bundle = new Bundle();
        bundle.putInt("status_order", MyOrderStatus.ALL.getValue());
        launchAndFinish(MyOrderActivity.class, bundle);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initData() {
        OrderLoader.loadUnpaidStatus(this, new OrderLoader.UnpaidStatusCallback() {
            @Override
            public void onResult(BaseEntity<HasUnpaidEntity> unpaidEntityBaseEntity) {
                if (unpaidEntityBaseEntity != null && unpaidEntityBaseEntity.getObjectData(HasUnpaidEntity.class) != null
                        && unpaidEntityBaseEntity.getObjectData(HasUnpaidEntity.class).isHasUnpaid()) {
                    if (tabLayout != null) {
                        // Index 1 is the awaiting-payment tab. tabLayout is null-checked because
                        // this runs in an async callback.
                        tabLayout.showDot(1);
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Both lists are cleared first so that a repeated initView does not add the five tabs
        // twice.
        titles.clear();
        titles.add("全部");
        titles.add("待支付");
        titles.add("付尾款");
        titles.add("已完成");
        titles.add("拼团中");
        fragments.clear();
        fragments.add(MyOrdersFragment.newInstance(MyOrderStatus.ALL.getValue()));
        fragments.add(MyOrdersFragment.newInstance(MyOrderStatus.WAIT_PAYMENT.getValue()));
        fragments.add(new DepositOrderFrag());
        fragments.add(MyOrdersFragment.newInstance(MyOrderStatus.COMPLETE.getValue()));
        fragments.add(MyOrdersFragment.newInstance(MyOrderStatus.ASSEMBLE.getValue()));
        setupViewPager();
    }

    private void setupViewPager() {
        if (viewPager == null) {
            return;
        }
        if (fragments.isEmpty() || titles.isEmpty()) {
            return;
        }

        viewPager.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(selectedTab);
        viewPager.setCurrentItem(selectedTab);
        // A limit of size minus 1, here 4, keeps all five fragments alive while swiping between
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip in step when the page changes by swiping.
                if (tabLayout != null) {
                    tabLayout.updateTabSelection(position);
                }

            }

        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen after it was stopped reopens it on the all tab, dropping the
        // tab chosen before.
        restartWithAllStatus();
    }

}
