/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * ChildCircleTaskReportFragment receives its injected members.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ChildCircleTaskReportFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ChildCircleTaskReportFragmentInjector {
  void inject(ChildCircleTaskReportFragment fragment);
}
