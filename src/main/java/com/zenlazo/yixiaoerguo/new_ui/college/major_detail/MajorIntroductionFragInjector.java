/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * MajorIntroductionFrag instance receives its injected fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MajorIntroductionFrag.class
)
public interface MajorIntroductionFragInjector {
  void inject(MajorIntroductionFrag fragment);
}
