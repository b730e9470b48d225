/*
 * Provides the TeacherEvaViewModel key string from the module's key method. create() returns a
 * single shared instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import dagger.internal.Preconditions;

public final class TeacherEvaViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static TeacherEvaViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws through checkNotNullFromProvides if the key method yields null.
    return Preconditions.checkNotNullFromProvides(TeacherEvaViewModelModule.TeacherEvaViewModelKey.getViewModelKey());
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the instance is created when create() first touches InstanceHolder.
     */
    private static final TeacherEvaViewModelKeyProvider INSTANCE = new TeacherEvaViewModelKeyProvider();
  }
}
