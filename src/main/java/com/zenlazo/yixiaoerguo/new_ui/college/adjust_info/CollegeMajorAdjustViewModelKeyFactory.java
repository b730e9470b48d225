/*
 * Supplies the CollegeMajorAdjustViewModel key as a Dagger factory: create returns one shared
 * instance from a lazily loaded holder, and get and provideKey both return the module's key after
 * a non-null check.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.adjust_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollegeMajorAdjustViewModelKeyFactory implements Factory<String> {
  public static CollegeMajorAdjustViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(CollegeMajorAdjustViewModelHiltModule.KeyProvidesModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final CollegeMajorAdjustViewModelKeyFactory INSTANCE = new CollegeMajorAdjustViewModelKeyFactory();
  }
}
