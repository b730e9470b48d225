/*
 * Hilt entry point in the activity component for injecting a HeadPendantActivity;
 * Hilt_HeadPendantActivity casts its component to this type to call injectActivity.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HeadPendantActivity.class
)
public interface HeadPendantActivityInjector {
  void injectActivity(HeadPendantActivity activity);
}
