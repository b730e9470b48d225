/*
 * Pager adapter over a fixed list of already-built views. Each page's key object is the view
 * itself, so isViewFromObject compares by identity, and instantiateItem and destroyItem add and
 * remove the view at that position in the container.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return views != null ? views.size() : 0;
    }

    //判断当前是否为哪个值
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view==object);
    }

    //viewpager->添加view
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The same view object is added and returned, which is what lets isViewFromObject match it
        // by reference.
        container.addView(views.get(position));
        return views.get(position);
    }

    //viewPager->删除view
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }
}
