/*
 * Dagger factory for CollegeSearchViewModel's class-name key: viewModelKey reads the name from
 * CollegeSearchModule.ViewModelClassKey and runs it through a not-null check.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollegeSearchViewModelKeyFactory implements Factory<String> {
  /**
   * INSTANCE is built only when getInstance() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final CollegeSearchViewModelKeyFactory INSTANCE = new CollegeSearchViewModelKeyFactory();
  }

  @Override
  public String get() {
    return viewModelKey();
  }

  public static CollegeSearchViewModelKeyFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(CollegeSearchModule.ViewModelClassKey.viewModelClassName());
  }
}
