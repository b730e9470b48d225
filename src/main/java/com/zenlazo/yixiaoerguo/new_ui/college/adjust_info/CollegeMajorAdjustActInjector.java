/*
 * Hilt entry point in the activity component; Hilt_CollegeMajorAdjustAct casts its component to
 * this type and calls inject once a context is available.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.adjust_info;

import dagger.hilt.InstallIn;

/**
 * Entry point through which CollegeMajorAdjustAct gets injected.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CollegeMajorAdjustAct.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CollegeMajorAdjustActInjector {
  void inject(CollegeMajorAdjustAct collegeMajorAdjustAct);
}
