/*
 * Entry point installed in Hilt's FragmentComponent. The movable pendant base fragment casts its
 * component to this type to inject MovablePendantFragment.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.movable;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MovablePendantFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MovablePendantInjector {
  void inject(MovablePendantFragment fragment);
}
