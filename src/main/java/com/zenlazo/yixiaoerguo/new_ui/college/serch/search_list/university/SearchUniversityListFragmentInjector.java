package com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.university;

import g.m.InstallIn;
import g.m.f.i.FragmentComponent;
import g.m.g.OriginatingElement;
import g.m.i.GeneratedEntryPoint;

/**
 * The component from injectIfNeeded is cast to this type to inject SearchUniversityListFragment.
 */
@OriginatingElement(
    topLevelClass = SearchUniversityListFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchUniversityListFragmentInjector {
  void injectFragment(SearchUniversityListFragment fragment);
}
