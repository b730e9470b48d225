/*
 * Dagger factory for the ChildTaskReportViewModel name string, held as a lazily created singleton.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel;

import dagger.internal.Preconditions;

public final class ChildTaskReportViewModelName implements dagger.internal.Factory<String> {
  public static ChildTaskReportViewModelName getInstance() {
    return ChildTaskReportViewModelName.InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    // Reads the key module's string and throws if the provides method returned null.
    return Preconditions.checkNotNullFromProvides(ChildTaskReportViewModelHiltModule.ChildTaskReportViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * The JVM creates INSTANCE when getInstance first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final ChildTaskReportViewModelName INSTANCE = new ChildTaskReportViewModelName();
  }
}
