package com.zenlazo.yixiaoerguo.new_ui.college.college_home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the activity component fills CollegeHomePageAct's injected members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CollegeHomePageAct.class
)
public interface CollegeHomeActivityInjector {
  void inject(CollegeHomePageAct activity);
}
