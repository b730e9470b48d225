/*
 * Entry point on the activity component that fills a MajorCompareAct's injected members;
 * Hilt_MajorCompareAct casts its component to this type.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow.compare;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MajorCompareAct.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MajorCompareInjector {
    void inject(MajorCompareAct activity);
}
