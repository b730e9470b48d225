package com.zenlazo.yixiaoerguo.new_ui.listern;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which ListenFreeActivity would be injected; the activity has no injected
 * fields.
 */
@OriginatingElement(
    topLevelClass = ListenFreeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ListenFreeActivityInjector {
  void inject(ListenFreeActivity activity);
}
