/*
 * Supplies the CourseDetailShareViewModel key string as a Dagger Factory. It reads the string from
 * CourseDetailShareViewModelKey.key() and fails through checkNotNullFromProvides if that returns
 * null. create() always returns one shared instance, built when the holder class is first loaded.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDetailShareViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideName();
  }

  public static CourseDetailShareViewModelNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(CourseDetailShareViewModelHiltModule.CourseDetailShareViewModelKey.key());
  }

  private static final class InstanceHolder {
    private static final CourseDetailShareViewModelNameProvider INSTANCE = new CourseDetailShareViewModelNameProvider();
  }
}
