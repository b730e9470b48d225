/*
 * Pages a caller-supplied list of ready-made views in a ViewPager, adding a view to the container
 * when its page is created and removing it when the page is destroyed.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {
    //放置子界面的集合
    private ArrayList<View> pages;

    public ViewListPagerAdapter(ArrayList<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //将该位置的条目从容器中移除
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //将该位置的条目加入到容器中
        container.addView(pages.get(position));
        // The view itself serves as the page key, so isViewFromObject can match pages by identity.
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }
}
