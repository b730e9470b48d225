package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

@g.m.e_2(g.m.f.i.c.class)
@g.m.g.a(
    topLevelClass = SearchHistoryFragment.class
)
@g.m.i.e_2
public interface SearchHistoryFragmentComponent {
  /**
   * Invoked at most once per fragment, from Hilt_SearchHistoryFragment.inject() after the first
   * attach.
   */
  void injectFragment(SearchHistoryFragment searchHistoryFragment);
}
