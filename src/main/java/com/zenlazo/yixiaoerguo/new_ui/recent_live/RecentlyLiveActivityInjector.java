/*
 * Entry point the activity component implements; Hilt_RecentlyLiveActivity casts its component to
 * this type to inject the activity.
 */
package com.zenlazo.yixiaoerguo.new_ui.recent_live;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = RecentlyLiveActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface RecentlyLiveActivityInjector {
  void inject(RecentlyLiveActivity activity);
}
