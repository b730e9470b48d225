/*
 * Declares the Hilt entry point in the activity component that Hilt_NationalLineAct uses to inject
 * a NationalLineAct instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.national_line;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = NationalLineAct.class
)
public interface NationalLineActInjector {
  void inject(NationalLineAct activity);
}
