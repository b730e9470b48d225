/*
 * Shows the user's courses in two swipeable tabs, paid and free, each backed by a MyCourseFragment
 * created with type 1 or 2. The toolbar subtitle opens the course recycle bin. The pager and its
 * adapter are rebuilt with fresh fragments on every resume, keeping the tab the user was on. When
 * launched with the jointGroup extra set, a group QR popup is shown after the views are ready.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.home.adapter.FragmentTitlePagerAdapter;
import com.zenlazo.yixiaoerguo.video.fragment.MyCourseFragment;
import com.zenlazo.yixiaoerguo.widget.MySlidingTabLayout;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

public class MyCourseActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tab_layout)
    MySlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Read from the jointGroup extra in onToolbarReady; initData depends on it, so the extras must
     * be parsed first.
     */
    private boolean isJointGroup;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    /**
     * Clears and refills both lists before creating a new adapter, so repeated calls do not add
     * duplicate tabs; titles and fragments must stay the same length and order.
     */
    private void setupViewPager(int tab) {
        tabTitles.clear();
        tabTitles.add("付费课");
        tabTitles.add("免费课");
        fragments.clear();
        fragments.add(MyCourseFragment.newInstance(1));
        fragments.add(MyCourseFragment.newInstance(2));

        if (viewPager != null && !fragments.isEmpty() && !tabTitles.isEmpty()) {
            viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(),fragments, tabTitles));
            tabLayout.setViewPager(viewPager);

            tabLayout.setCurrentTab(tab + 1);
            viewPager.setCurrentItem(tab);
        }

    }

    @Override
    protected void onViewsBound() {
        setTitleText("全部课程");
        setSubtitleTextWithIcon(R.mipmap.icon_recycler_bin, " 课程回收", getResources().getColor(R.color.black));
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        //回收站
        navigateTo(RecyclerBinActivity.class);
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isJointGroup = bundle.getBoolean("jointGroup");
        }
    }

    @Override
    protected void initData() {
        if (isJointGroup)
            llRoot.post(new Runnable() {
                @Override
                public void run() {
                    loadGroupQrPopup(null);
                }
            });

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume reloads both lists, for example after returning from the
        // recycle bin; passing the current item (1 on the free tab) keeps that tab selected.
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            setupViewPager(viewPager.getCurrentItem());
        } else {
            setupViewPager(0);
        }
    }

}
