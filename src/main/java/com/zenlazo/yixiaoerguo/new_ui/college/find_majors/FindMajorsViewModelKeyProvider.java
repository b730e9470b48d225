/*
 * Supplies the FindMajorsViewModel key string as a Dagger Factory by delegating to the module's
 * provideKey. One instance is created lazily through the holder class and shared.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindMajorsViewModelKeyProvider implements Factory<String> {
  public static FindMajorsViewModelKeyProvider getInstance() {
    return FindMajorsViewModelKeyProvider.SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    // The null check turns a null from the @Provides method into an immediate exception instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(FindMajorsViewModelModule.FindMajorsViewModelKey.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class SingletonHolder {
    private static final FindMajorsViewModelKeyProvider INSTANCE = new FindMajorsViewModelKeyProvider();
  }
}
