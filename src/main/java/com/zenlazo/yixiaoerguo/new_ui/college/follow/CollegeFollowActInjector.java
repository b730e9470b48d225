/*
 * Declares the activity-component entry point that Hilt_CollegeFollowAct casts its component to in
 * order to inject CollegeFollowAct's fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CollegeFollowAct.class
)
public interface CollegeFollowActInjector {
  void inject(CollegeFollowAct activity);
}
