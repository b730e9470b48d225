/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * CCCommonVideoActivity receives its member injection.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc;

import dagger.hilt.InstallIn;

@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CCCommonVideoActivity.class
)
public interface CCCommonVideoInjector {
  void injectActivity(CCCommonVideoActivity activity);
}
