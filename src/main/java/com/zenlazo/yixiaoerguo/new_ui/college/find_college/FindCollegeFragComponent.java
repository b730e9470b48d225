/*
 * Entry point installed in the fragment component; Hilt_FindCollegeFrag casts its generated
 * component to this type and calls inject once to fill FindCollegeFrag's injected members.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_college;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FindCollegeFrag.class
)
@GeneratedEntryPoint
public interface FindCollegeFragComponent {
  void inject(FindCollegeFrag findCollegeFrag);
}
