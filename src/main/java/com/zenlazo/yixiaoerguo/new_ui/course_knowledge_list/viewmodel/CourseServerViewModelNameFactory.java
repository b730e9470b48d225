/*
 * Supplies the CourseServerViewModel key string as a Dagger Factory, with one instance shared
 * through a holder class that the JVM creates lazily and only once.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseServerViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideName();
  }

  public static CourseServerViewModelNameFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    // checkNotNullFromProvides throws if getKey returns null, but getKey returns a literal, so the
    // check always passes.
    return Preconditions.checkNotNullFromProvides(CourseServerViewModelModule.CourseServerViewModelKey.getKey());
  }

  private static final class InstanceHolder {
    private static final CourseServerViewModelNameFactory INSTANCE = new CourseServerViewModelNameFactory();
  }
}
