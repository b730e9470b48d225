package com.zenlazo.yixiaoerguo.new_ui.college.college_home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component fills AdmissionsDepartmentFragment's injected members.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AdmissionsDepartmentFragment.class
)
public interface AdmissionsDepartmentFragmentInjector {
  void inject(AdmissionsDepartmentFragment fragment);
}
