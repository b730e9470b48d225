/*
 * Hands Dagger the NewAdmissionsInfoViewModel key through a Factory singleton whose get returns
 * the module's string after checking it is not null.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes a {@link String} provider binding for use as a hilt view model key.
 */
public final class NewAdmissionsInfoViewModelKeyProvider implements Factory<String> {
  /**
   * The instance is created lazily when getInstance first touches this holder class.
   */
  private static final class SingletonHolder {
    private static final NewAdmissionsInfoViewModelKeyProvider INSTANCE = new NewAdmissionsInfoViewModelKeyProvider();
  }

  public static NewAdmissionsInfoViewModelKeyProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    // If the module's provideKey returned null, this call throws rather than passing the null on.
    return Preconditions.checkNotNullFromProvides(NewAdmissionsInfoViewModelModule.NewAdmissionsInfoViewModelKey.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
