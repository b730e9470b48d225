package com.zenlazo.yixiaoerguo.new_ui.college.adjust_info;

import g.n.g_2;
import g.n.p_2;

public final class CollegeMajorAdjustViewModelKeyFactory implements g_2<String> {
  public static CollegeMajorAdjustViewModelKeyFactory create() {
    // One shared instance. The holder class is loaded, and the instance built, on the first call
    // to create().
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return p_2.f(CollegeMajorAdjustViewModelHiltModule.KeyProvidesModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final CollegeMajorAdjustViewModelKeyFactory INSTANCE = new CollegeMajorAdjustViewModelKeyFactory();
  }
}
