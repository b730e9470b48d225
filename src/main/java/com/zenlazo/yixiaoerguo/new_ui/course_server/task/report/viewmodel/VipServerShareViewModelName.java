/*
 * Provides the VipServerShareViewModel name string to Dagger from a singleton factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel;

import dagger.internal.Preconditions;

public final class VipServerShareViewModelName implements dagger.internal.Factory<String> {
  public static VipServerShareViewModelName getInstance() {
    return VipServerShareViewModelName.InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(VipServerShareViewModelHiltModule.VipServerShareViewModelKeyModule.provideViewModelKey());
  }

  /**
   * Holds no cached value; each call goes back through provideName.
   */
  @Override
  public String get() {
    return provideName();
  }

  /**
   * INSTANCE is built on first access through getInstance.
   */
  private static final class InstanceHolder {
    private static final VipServerShareViewModelName INSTANCE = new VipServerShareViewModelName();
  }
}
