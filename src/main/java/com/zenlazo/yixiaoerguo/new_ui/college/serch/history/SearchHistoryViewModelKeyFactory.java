package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryViewModelKeyFactory implements Factory<String> {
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
    // reaches Preconditions.checkNotNullFromProvides again.
    return Preconditions.checkNotNullFromProvides(SearchHistoryModule.ViewModelClassKey.viewModelClassName());
  }
}
