package com.zenlazo.yixiaoerguo.new_ui.video.cc;

import g.m.e_2;

@g.m.i.e_2
@e_2(g.m.f.i.a.class)
@g.m.g.a(
    topLevelClass = CCCommonVideoActivity.class
)
public interface CCCommonVideoInjector {
  /**
   * Called from Hilt_CCCommonVideoActivity.inject(), at most once per activity instance.
   */
  void injectActivity(CCCommonVideoActivity activity);
}
