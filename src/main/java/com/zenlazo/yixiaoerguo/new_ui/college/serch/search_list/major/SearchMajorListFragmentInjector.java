package com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.major;

import g.m.InstallIn;
import g.m.f.i.FragmentComponent;
import g.m.g.OriginatingElement;
import g.m.i.GeneratedEntryPoint;

/**
 * The component from injectIfNeeded is cast to this type to inject SearchMajorListFragment.
 */
@OriginatingElement(
    topLevelClass = SearchMajorListFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchMajorListFragmentInjector {
  void injectFragment(SearchMajorListFragment fragment);
}
