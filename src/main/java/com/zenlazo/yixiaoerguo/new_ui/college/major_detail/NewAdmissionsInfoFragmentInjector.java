/*
 * Declares the Hilt entry point in the fragment component that fills the injected fields of a
 * NewAdmissionsInfoFragment when inject is called with it.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NewAdmissionsInfoFragment.class
)
public interface NewAdmissionsInfoFragmentInjector {
  void inject(NewAdmissionsInfoFragment fragment);
}
