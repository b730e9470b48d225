package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

import g.n.g_2;
import g.n.p_2;

public final class AiCollegeViewModelKeyProvider implements g_2<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static AiCollegeViewModelKeyProvider create() {
    // Stateless, so one instance is shared. The holder class creates it on the first create()
    // call.
    return KeyHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    return p_2.f(AiCollegeViewModelModule.AiCollegeViewModelKeyModule.provideViewModelKey());
  }

  private static final class KeyHolder {
    private static final AiCollegeViewModelKeyProvider INSTANCE = new AiCollegeViewModelKeyProvider();
  }
}
