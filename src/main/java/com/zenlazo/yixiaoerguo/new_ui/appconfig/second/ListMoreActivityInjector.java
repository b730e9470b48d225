package com.zenlazo.yixiaoerguo.new_ui.appconfig.second;

import g.m.e_2;

/**
 * Entry point through which ListMoreActivity gets injected.
 */
@e_2(g.m.f.i.a.class)
@g.m.g.a(
    topLevelClass = ListMoreActivity.class
)
@g.m.i.e_2
public interface ListMoreActivityInjector {
  /**
   * Called once per activity by injectIfNecessary in Hilt_ListMoreActivity.
   */
  void inject(ListMoreActivity listMoreActivity);
}
