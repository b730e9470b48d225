package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

import g.n.g_2;
import g.n.p_2;

public final class SearchHistoryViewModelKeyFactory implements g_2<String> {
  private static final class InstanceHolder {
    private static final SearchHistoryViewModelKeyFactory INSTANCE = new SearchHistoryViewModelKeyFactory();
  }

  @Override
  public String get() {
    return viewModelKey();
  }

  public static SearchHistoryViewModelKeyFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String viewModelKey() {
    // viewModelKey() is static, so the shared INSTANCE holds no state, and every get() call
    // reaches p_2.f again.
    return p_2.f(SearchHistoryModule.ViewModelClassKey.viewModelClassName());
  }
}
