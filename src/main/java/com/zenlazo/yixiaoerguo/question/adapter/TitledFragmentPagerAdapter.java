/*
 * Supplies a FragmentStatePagerAdapter from a caller-supplied list of fragments and an optional
 * list of tab titles. The page count and each page come straight from the fragment list, and
 * titles are looked up by position.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragments;

    /**
     * 标题
     */
    private List<String> titles;



    public TitledFragmentPagerAdapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (!ListUtils.isEmpty(titles)) {
            // The position wraps with modulo, so when there are fewer titles than pages the titles
            // repeat. With 3 titles, page 4 gets titles.get(1).
            return titles.get(position % titles.size());
        } else {
            return "";
        }

    }

    /**
     * This constructor never assigns titles, so the field stays null. getPageTitle's result then
     * depends on how ListUtils.isEmpty treats null.
     */
    public TitledFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Returning POSITION_NONE makes the ViewPager treat every page as removed on
     * notifyDataSetChanged, so all pages are rebuilt from the current fragment list.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {

        return POSITION_NONE;
    }

}
