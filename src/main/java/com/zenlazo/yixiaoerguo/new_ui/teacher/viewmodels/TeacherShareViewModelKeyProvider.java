/*
 * Returns the TeacherShareViewModel key string from the module's key method. create() always gives
 * the same instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import dagger.internal.Preconditions;

public final class TeacherShareViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static TeacherShareViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // checkNotNullFromProvides rejects a null key with an exception.
    return Preconditions.checkNotNullFromProvides(TeacherShareViewModelModule.TeacherShareViewModelKey.getViewModelKey());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily when InstanceHolder is first accessed from create().
     */
    private static final TeacherShareViewModelKeyProvider INSTANCE = new TeacherShareViewModelKeyProvider();
  }
}
