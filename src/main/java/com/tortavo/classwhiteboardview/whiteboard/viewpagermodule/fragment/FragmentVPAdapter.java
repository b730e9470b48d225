/*
 * A ViewPager adapter that serves a fixed list of PagerFragment pages. It keeps its own copy of
 * the fragment list and replaces that copy as a whole through setFragments. Returning
 * POSITION_NONE together with no saved state means each data change rebuilds the pages from the
 * current list.
 */
package com.tortavo.classwhiteboardview.whiteboard.viewpagermodule.fragment;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentVPAdapter extends FragmentStatePagerAdapter {

    private CopyOnWriteArrayList<PagerFragment> fragments;
    private FragmentManager fm;

    /**
     * The elements are copied into the adapter's own list. Later changes to the caller's list have
     * no effect until setFragments is called.
     */
    public FragmentVPAdapter(FragmentManager fm, CopyOnWriteArrayList<PagerFragment> fragments) {
        super(fm);
        this.fm = fm;
        if (this.fragments == null) {
            this.fragments = new CopyOnWriteArrayList<>();
        }
        if (this.fragments.size() != 0) {
            this.fragments.clear();
        }
        for (int i = 0; i < fragments.size(); i++) {
            this.fragments.add(fragments.get(i));
        }
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setFragments(CopyOnWriteArrayList<PagerFragment> fragments) {
        this.fragments.clear();
        for (int i = 0; i < fragments.size(); i++) {
            this.fragments.add(fragments.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * POSITION_NONE tells the pager that every existing page is gone. Each notifyDataSetChanged
     * therefore destroys all pages and asks getItem for them again, so a replaced list always
     * shows up.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Returning null saves no fragment state, so after recreation the pages come from the list
     * again instead of from saved instance state.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
