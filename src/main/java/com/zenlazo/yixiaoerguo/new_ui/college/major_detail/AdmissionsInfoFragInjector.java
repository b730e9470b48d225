/*
 * Entry point on the fragment component that injects an AdmissionsInfoFrag;
 * Hilt_AdmissionsInfoFrag casts its component to this type.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AdmissionsInfoFrag.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AdmissionsInfoFragInjector {
    void inject(AdmissionsInfoFrag fragment);
}
