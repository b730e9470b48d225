/*
 * Entry point installed in the activity component; Hilt_FindCollegeAct casts its generated
 * component to this type and calls inject once to fill FindCollegeAct's injected members.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_college;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FindCollegeAct.class
)
@GeneratedEntryPoint
public interface FindCollegeActComponent {
  void inject(FindCollegeAct findCollegeAct);
}
