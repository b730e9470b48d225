package com.zenlazo.yixiaoerguo.new_ui.recent_live;

@g.m.g.a(
    topLevelClass = RecentlyLiveActivity.class
)
@g.m.i.e_2
@g.m.e_2(g.m.f.i.a.class)
public interface RecentlyLiveActivityInjector {
  /**
   * Called once per activity, from injectActivity in the base class.
   */
  void inject(RecentlyLiveActivity activity);
}
