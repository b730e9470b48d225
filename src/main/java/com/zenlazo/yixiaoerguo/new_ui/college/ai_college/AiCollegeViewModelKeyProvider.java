/*
 * Supplies AiCollegeViewModel's string key to Dagger by calling the key module's @Provides method
 * and failing on null; every create() call returns one shared instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiCollegeViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static AiCollegeViewModelKeyProvider create() {
    // The holder class loads on first use, so the single instance is built lazily without locking.
    return KeyHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(AiCollegeViewModelModule.AiCollegeViewModelKeyModule.provideViewModelKey());
  }

  private static final class KeyHolder {
    private static final AiCollegeViewModelKeyProvider INSTANCE = new AiCollegeViewModelKeyProvider();
  }
}
