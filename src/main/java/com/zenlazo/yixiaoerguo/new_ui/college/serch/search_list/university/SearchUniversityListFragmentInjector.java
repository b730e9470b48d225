/*
 * Hilt entry point installed in FragmentComponent; its single method injects a
 * SearchUniversityListFragment, and Hilt_SearchUniversityListFragment reaches it by casting its
 * component.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.university;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchUniversityListFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchUniversityListFragmentInjector {
  void injectFragment(SearchUniversityListFragment fragment);
}
