/*
 * Entry point in the activity component that injects a VipServerReportActivity;
 * Hilt_VipServerReportActivity casts its component to this interface and calls inject only once.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VipServerReportActivity.class
)
@GeneratedEntryPoint
public interface VipServerReportActivity_GeneratedInjector {
  void inject(VipServerReportActivity activity);
}
