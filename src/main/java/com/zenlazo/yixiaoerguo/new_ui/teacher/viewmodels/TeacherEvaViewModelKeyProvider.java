package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import g.n.p_2;

public final class TeacherEvaViewModelKeyProvider implements g.n.g_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Returns one shared instance, created on the first call through the holder class.
   */
  public static TeacherEvaViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return p_2.f(TeacherEvaViewModelModule.TeacherEvaViewModelKey.getViewModelKey());
  }

  private static final class InstanceHolder {
    private static final TeacherEvaViewModelKeyProvider INSTANCE = new TeacherEvaViewModelKeyProvider();
  }
}
