/*
 * Entry point through which the fragment component injects an AiCollegeMajorFragment;
 * Hilt_AiCollegeMajorFragment casts its component to it and calls injectFragment.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.major;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn({FragmentComponent.class})
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AiCollegeMajorFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AiCollegeMajorFragmentSubcomponent {
    void injectFragment(AiCollegeMajorFragment aiCollegeMajorFragment);
}
