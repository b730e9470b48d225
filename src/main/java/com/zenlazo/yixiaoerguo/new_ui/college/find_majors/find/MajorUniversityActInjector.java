/*
 * Hilt entry point in the activity component; Hilt_MajorUniversityAct casts its component to this
 * type to inject MajorUniversityAct's fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MajorUniversityAct.class
)
public interface MajorUniversityActInjector {
  void inject(MajorUniversityAct activity);
}
