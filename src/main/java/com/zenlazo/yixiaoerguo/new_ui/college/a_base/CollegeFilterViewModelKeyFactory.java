/*
 * Supplies the CollegeFilterViewModel key as a Dagger factory: create returns one shared instance
 * from a lazily loaded holder, and get and provideKey return the module's key after a non-null
 * check.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.a_base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollegeFilterViewModelKeyFactory implements Factory<String> {
  public static CollegeFilterViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(CollegeFilterViewModelHiltModule.KeyProvidesModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final CollegeFilterViewModelKeyFactory INSTANCE = new CollegeFilterViewModelKeyFactory();
  }
}
