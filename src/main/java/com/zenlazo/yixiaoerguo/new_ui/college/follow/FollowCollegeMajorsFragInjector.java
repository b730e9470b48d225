/*
 * Declares the fragment-component entry point that Hilt_FollowCollegeMajorsFrag casts its
 * component to in order to inject FollowCollegeMajorsFrag's fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FollowCollegeMajorsFrag.class
)
public interface FollowCollegeMajorsFragInjector {
  void inject(FollowCollegeMajorsFrag fragment);
}
