/*
 * Entry point installed in the fragment component; Hilt_PageConfigFragment casts its component to
 * this type and calls inject on itself.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PageConfigFragment.class
)
@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class)
public interface PageConfigComponent {
  void inject(PageConfigFragment fragment);
}
