package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;
import g.m.f.j.c.f_2;

@g.m.g.a(
    topLevelClass = SearchHistoryViewModel.class
)
public final class SearchHistoryModule {
  private SearchHistoryModule() {
  }

  @h_2
  @g.m.e_2(g.m.f.i.f_2.class)
  public abstract static class BindsModule {
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.college.serch.history.SearchHistoryViewModel")
    @f_2
    public abstract ViewModel bindViewModel(SearchHistoryViewModel vm);
  }

  @h_2
  @g.m.e_2(g.m.f.i.b.class)
  public static final class ViewModelClassKey {
    private ViewModelClassKey() {
    }

    @i_2
    @g.p.e_2
    @f_2.a
    public static String viewModelClassName() {
      // Duplicates the string in the @g.p.h_2 annotation above. Both must match
      // SearchHistoryViewModel's fully qualified name, or they no longer name the class.
      return "com.zenlazo.yixiaoerguo.new_ui.college.serch.history.SearchHistoryViewModel";
    }
  }
}
