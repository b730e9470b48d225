/*
 * Supplies the NationalLineViewModel key to Dagger via a lazily created Factory singleton that
 * null-checks the module's value.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.national_line;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes a {@link String} provider binding for use as a hilt view model key.
 */
public final class NationalLineViewModelKeyProvider implements Factory<String> {
  /**
   * The holder class postpones creating the instance until the first getInstance call.
   */
  private static final class SingletonHolder {
    private static final NationalLineViewModelKeyProvider INSTANCE = new NationalLineViewModelKeyProvider();
  }

  public static NationalLineViewModelKeyProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws when the module's provideKey returns null, so get always yields a non-null key.
    return Preconditions.checkNotNullFromProvides(NationalLineViewModelModule.NationalLineViewModelKey.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
