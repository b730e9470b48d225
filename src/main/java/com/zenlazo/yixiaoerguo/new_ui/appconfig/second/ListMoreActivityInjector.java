/*
 * Hilt entry point in the activity component; Hilt_ListMoreActivity casts its component to this
 * type and calls inject on first context availability.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.second;

import dagger.hilt.InstallIn;

/**
 * Entry point through which ListMoreActivity gets injected.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ListMoreActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ListMoreActivityInjector {
  void inject(ListMoreActivity listMoreActivity);
}
