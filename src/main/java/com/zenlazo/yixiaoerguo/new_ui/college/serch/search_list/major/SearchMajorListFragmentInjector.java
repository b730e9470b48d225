/*
 * Entry point installed in the fragment component; Hilt_SearchMajorListFragment casts its
 * component to this type to inject a SearchMajorListFragment.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.major;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchMajorListFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchMajorListFragmentInjector {
  void injectFragment(SearchMajorListFragment fragment);
}
