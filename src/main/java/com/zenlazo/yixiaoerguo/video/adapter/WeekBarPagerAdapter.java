/*
 * Gives a ViewPager a constant number of identical pages, each a newly inflated WeekBar with
 * single-letter day labels; the position never affects a page.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.necer.view.WeekBar;
import com.zenlazo.yixiaoerguo.R;

/** 日历翻页数据适配器 */
public class WeekBarPagerAdapter extends PagerAdapter {
    private Context context;

    public WeekBarPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 12054;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The WeekBar is inflated without a parent and then added to the container by hand. It is
        // returned as the key that isViewFromObject compares and destroyItem removes.
        WeekBar weekBar = (WeekBar) LayoutInflater.from(context).inflate(R.layout.layout_week_bar, null);
        weekBar.days = new String[]{"S", "M", "T", "W", "T", "F", "S"};
        container.addView(weekBar);
        return weekBar;
    }
}
