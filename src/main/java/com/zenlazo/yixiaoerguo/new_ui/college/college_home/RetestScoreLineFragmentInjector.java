package com.zenlazo.yixiaoerguo.new_ui.college.college_home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component fills RetestScoreLineFragment's injected members.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RetestScoreLineFragment.class
)
public interface RetestScoreLineFragmentInjector {
  void inject(RetestScoreLineFragment fragment);
}
