/*
 * Hilt entry point in the activity component; Hilt_ConfigPageActivity casts its component to this
 * type and calls inject at most once.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.page;

import dagger.hilt.InstallIn;

/**
 * Entry point through which ConfigPageActivity gets injected.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ConfigPageActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ConfigPageActivityInjector {
  void inject(ConfigPageActivity configPageActivity);
}
