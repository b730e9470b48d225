/*
 * Interface the activity component implements so Hilt_RedPackActivity can inject RedPackActivity.
 */
package com.zenlazo.yixiaoerguo.new_ui.redpack;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = RedPackActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface RedPackActivityInjector {
  void inject(RedPackActivity activity);
}
