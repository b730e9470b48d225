package com.zenlazo.yixiaoerguo.new_ui.appconfig.page;

import g.m.e_2;

/**
 * Entry point through which ConfigPageActivity gets injected.
 */
@e_2(g.m.f.i.a.class)
@g.m.g.a(
    topLevelClass = ConfigPageActivity.class
)
@g.m.i.e_2
public interface ConfigPageActivityInjector {
  /**
   * Called once per activity by injectIfNecessary in Hilt_ConfigPageActivity.
   */
  void inject(ConfigPageActivity configPageActivity);
}
