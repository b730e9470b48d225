package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import g.n.p_2;

public final class TeacherShareViewModelKeyProvider implements g.n.g_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Returns one shared instance. The holder class delays creating it until the first call.
   */
  public static TeacherShareViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return p_2.f(TeacherShareViewModelModule.TeacherShareViewModelKey.getViewModelKey());
  }

  private static final class InstanceHolder {
    private static final TeacherShareViewModelKeyProvider INSTANCE = new TeacherShareViewModelKeyProvider();
  }
}
