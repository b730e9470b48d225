/*
 * Entry point on the activity component that injects a MajorDetailsAct; Hilt_MajorDetailsAct casts
 * its component to this type to call it.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MajorDetailsAct.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MajorDetailsActInjector {
    void inject(MajorDetailsAct activity);
}
