/*
 * Supplies the TeacherCourseViewModel key string by delegating to the module's key method.
 * create() hands out one shared instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import dagger.internal.Preconditions;

public final class TeacherCourseViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static TeacherCourseViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws if the key method returns null.
    return Preconditions.checkNotNullFromProvides(TeacherCourseViewModelModule.TeacherCourseViewModelKey.getViewModelKey());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on the first create() call, so the single instance is built
     * lazily.
     */
    private static final TeacherCourseViewModelKeyProvider INSTANCE = new TeacherCourseViewModelKeyProvider();
  }
}
