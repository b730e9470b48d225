/*
 * Exposes the MajorUniversityViewModel key string as a Dagger Factory by delegating to the
 * module's provideKey. It keeps a single lazily created instance in the nested holder class.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MajorUniversityViewModelKeyProvider implements Factory<String> {
  public static MajorUniversityViewModelKeyProvider getInstance() {
    return MajorUniversityViewModelKeyProvider.SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    // If the @Provides method returns null, an exception is thrown here rather than the null being
    // handed to the key set.
    return Preconditions.checkNotNullFromProvides(MajorUniversityViewModelModule.MajorUniversityViewModelKey.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class SingletonHolder {
    private static final MajorUniversityViewModelKeyProvider INSTANCE = new MajorUniversityViewModelKeyProvider();
  }
}
