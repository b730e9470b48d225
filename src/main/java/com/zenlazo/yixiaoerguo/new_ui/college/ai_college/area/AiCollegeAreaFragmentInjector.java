package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area;

import g.m.e_2;

@g.m.g.a(
    topLevelClass = AiCollegeAreaFragment.class
)
@g.m.i.e_2
@e_2(g.m.f.i.c.class)
public interface AiCollegeAreaFragmentInjector {
  /**
   * Called at most once per fragment, from inject in Hilt_AiCollegeAreaFragment.
   */
  void injectAiCollegeAreaFragment(AiCollegeAreaFragment aiCollegeAreaFragment);
}
