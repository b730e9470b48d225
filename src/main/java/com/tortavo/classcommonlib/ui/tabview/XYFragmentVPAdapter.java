/*
 * FragmentStatePagerAdapter over a fragment list supplied by the caller, returning the list's own
 * instances instead of creating new ones. Because getItemPosition always answers POSITION_NONE,
 * every notifyDataSetChanged rebuilds all pages. setFragments first removes the old fragments from
 * the FragmentManager and then swaps in the new list.
 */
package com.tortavo.classcommonlib.ui.tabview;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class XYFragmentVPAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;
    private FragmentManager fm;

    public XYFragmentVPAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    /**
     * Fragments still in the list are never removed when pages leave the offscreen range and they
     * stay in the FragmentManager; fragments no longer in the list are dropped from the cache.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!fragments.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }



    @Override
    public Parcelable saveState() {
        // Returning null means no fragment state is saved for the pager to restore.
        return null;
    }

    public void setFragments(ArrayList<Fragment> list) {
        if(this.fragments != null) {
            // The transaction runs at once through executePendingTransactions, so the old
            // fragments are gone before notifyDataSetChanged rebuilds the pages from the new list.
            FragmentTransaction ft = fm.beginTransaction();
            for(Fragment f:this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }

        this.fragments = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
