/*
 * Hilt entry point on the fragment component; Hilt_AiCollegeAreaFragment.inject() uses it to fill
 * AiCollegeAreaFragment's injected fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AiCollegeAreaFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AiCollegeAreaFragmentInjector {
  void injectAiCollegeAreaFragment(AiCollegeAreaFragment aiCollegeAreaFragment);
}
