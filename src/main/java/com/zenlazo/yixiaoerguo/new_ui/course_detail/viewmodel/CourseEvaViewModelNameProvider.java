/*
 * Supplies the CourseEvaViewModel key string as a Dagger Factory, read from
 * CourseEvaViewModelKey.key() and checked against null. create() returns one shared instance,
 * built when the holder class is first loaded.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseEvaViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideName();
  }

  public static CourseEvaViewModelNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(CourseEvaViewModelHiltModule.CourseEvaViewModelKey.key());
  }

  private static final class InstanceHolder {
    private static final CourseEvaViewModelNameProvider INSTANCE = new CourseEvaViewModelNameProvider();
  }
}
