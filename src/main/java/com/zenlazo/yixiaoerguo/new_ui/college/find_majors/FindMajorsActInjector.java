/*
 * Declares the Hilt entry point in the activity component that the activity's base class casts its
 * component to when it injects FindMajorsAct's fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FindMajorsAct.class
)
public interface FindMajorsActInjector {
  void inject(FindMajorsAct activity);
}
