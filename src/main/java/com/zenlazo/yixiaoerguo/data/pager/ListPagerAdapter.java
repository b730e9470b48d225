/*
 * Pager adapter that builds one fragment per list element through a creator supplied by the
 * caller. setItems swaps the list and notifies the pager, and the count stays zero while no list
 * is set.
 */
package com.zenlazo.yixiaoerguo.data.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ListPagerAdapter<E, F extends Fragment> extends FragmentStatePagerAdapter {

	private final ItemCreator<E, F> itemCreator;
	private List<E> items = null;

	public ListPagerAdapter(FragmentManager fm, ItemCreator<E, F> itemCreator) {
		super(fm);
		this.itemCreator = itemCreator;
	}

	public List<E> getItems() {
		return items;
	}

	public void setItems(List<E> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Needs items to be set; while it is null getCount reports zero.
		return itemCreator.create(items.get(position), position);
	}

	public interface ItemCreator<E, F> {
		F create(E item, int position);
	}
}
