/*
 * Supplies the string key under which CollegeReposViewModel is registered, as a factory reached
 * through a lazily created singleton; get and provideKey both return the class name from
 * CollegeReposViewModelModule's class-name module, checked to be non-null.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_repos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollegeReposViewModelKeyProvider implements Factory<String> {
  /**
   * The holder class is initialized on first access, so INSTANCE is built only when getInstance is
   * first called.
   */
  private static final class InstanceHolder {
    private static final CollegeReposViewModelKeyProvider INSTANCE = new CollegeReposViewModelKeyProvider();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static CollegeReposViewModelKeyProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(CollegeReposViewModelModule.CollegeReposViewModelClassNameModule.provideClassName());
  }
}
