/*
 * Supplies the CourseTimeTableViewModel key string as a Dagger Factory, read from
 * CourseTimeTableViewModelKey.key() and checked against null. create() returns one shared
 * instance, built when the holder class is first loaded.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseTimeTableViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideName();
  }

  public static CourseTimeTableViewModelNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(CourseTimeTableViewModelHiltModule.CourseTimeTableViewModelKey.key());
  }

  private static final class InstanceHolder {
    private static final CourseTimeTableViewModelNameProvider INSTANCE = new CourseTimeTableViewModelNameProvider();
  }
}
