/*
 * Returns the VipServerReportViewModel key name through a Dagger factory, using one shared
 * instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel;

import dagger.internal.Preconditions;

public final class VipServerReportViewModelName implements dagger.internal.Factory<String> {
  public static VipServerReportViewModelName getInstance() {
    return VipServerReportViewModelName.InstanceHolder.INSTANCE;
  }

  /**
   * Static, so callers can get the name without the factory object. It delegates to the key module
   * and null-checks the result.
   */
  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(VipServerReportViewModelHiltModule.VipServerReportViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideName();
  }

  private static final class InstanceHolder {
    private static final VipServerReportViewModelName INSTANCE = new VipServerReportViewModelName();
  }
}
