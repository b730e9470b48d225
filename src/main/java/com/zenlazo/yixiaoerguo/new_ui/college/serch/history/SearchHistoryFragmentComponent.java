/*
 * Hilt entry point, installed in the fragment component, whose injectFragment fills a
 * SearchHistoryFragment's injected fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SearchHistoryFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SearchHistoryFragmentComponent {
  void injectFragment(SearchHistoryFragment searchHistoryFragment);
}
