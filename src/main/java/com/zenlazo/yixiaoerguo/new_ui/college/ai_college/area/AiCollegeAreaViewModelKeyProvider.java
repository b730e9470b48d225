package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area;

import g.n.g_2;
import g.n.p_2;

public final class AiCollegeAreaViewModelKeyProvider implements g_2<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static AiCollegeAreaViewModelKeyProvider create() {
    // Stateless, so one instance is shared. The holder class is loaded and the instance created on
    // the first create() call.
    return KeyHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    return p_2.f(AiCollegeAreaViewModelModule.AiCollegeAreaViewModelKeyModule.provideViewModelKey());
  }

  private static final class KeyHolder {
    private static final AiCollegeAreaViewModelKeyProvider INSTANCE = new AiCollegeAreaViewModelKeyProvider();
  }
}
