/*
 * Supplies AiCollegeAreaViewModel's string key to Dagger by calling the key module's @Provides
 * method and failing on null; every create() call returns one shared instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiCollegeAreaViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static AiCollegeAreaViewModelKeyProvider create() {
    // The holder class loads on first use, so the single instance is built lazily without locking.
    return KeyHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(AiCollegeAreaViewModelModule.AiCollegeAreaViewModelKeyModule.provideViewModelKey());
  }

  private static final class KeyHolder {
    private static final AiCollegeAreaViewModelKeyProvider INSTANCE = new AiCollegeAreaViewModelKeyProvider();
  }
}
