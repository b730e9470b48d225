/*
 * Entry point the fragment component implements; Hilt_AiCollegeLevelFragment casts its component
 * to this interface and calls injectFragment once per fragment instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn({FragmentComponent.class})
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AiCollegeLevelFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AiCollegeLevelFragmentSubcomponent {
    void injectFragment(AiCollegeLevelFragment aiCollegeLevelFragment);
}
