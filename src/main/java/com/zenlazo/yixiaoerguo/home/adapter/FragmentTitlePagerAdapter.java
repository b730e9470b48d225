/*
 * Supplies a ViewPager with fragments and tab titles from two parallel lists, held by reference.
 * The title list sets the page count, so the fragment list needs at least as many entries.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlazo.yixiaoerguo.global.BaseFragment;

import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> titles;

    public FragmentTitlePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the title list; for example, position 5 with 3 titles
        // gives title 2.
        return titles.get(position % titles.size());
    }
}
