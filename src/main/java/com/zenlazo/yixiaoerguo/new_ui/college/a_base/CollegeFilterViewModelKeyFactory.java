package com.zenlazo.yixiaoerguo.new_ui.college.a_base;

import g.n.g_2;
import g.n.p_2;

public final class CollegeFilterViewModelKeyFactory implements g_2<String> {
  public static CollegeFilterViewModelKeyFactory create() {
    // One shared instance. The holder class is loaded, and the instance built, on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return p_2.f(CollegeFilterViewModelHiltModule.KeyProvidesModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final CollegeFilterViewModelKeyFactory INSTANCE = new CollegeFilterViewModelKeyFactory();
  }
}
