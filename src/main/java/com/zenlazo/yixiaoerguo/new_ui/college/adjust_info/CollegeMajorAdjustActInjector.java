package com.zenlazo.yixiaoerguo.new_ui.college.adjust_info;

import g.m.e_2;

/**
 * Entry point through which CollegeMajorAdjustAct gets injected.
 */
@e_2(g.m.f.i.a.class)
@g.m.g.a(
    topLevelClass = CollegeMajorAdjustAct.class
)
@g.m.i.e_2
public interface CollegeMajorAdjustActInjector {
  /**
   * Called once per activity by injectIfNecessary in Hilt_CollegeMajorAdjustAct.
   */
  void inject(CollegeMajorAdjustAct collegeMajorAdjustAct);
}
