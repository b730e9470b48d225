package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment;

import g.m.e_2;

@g.m.g.a(
    topLevelClass = ChildBarTaskReportFragment.class
)
@g.m.i.e_2
@e_2(g.m.f.i.c.class)
public interface ChildBarTaskReportFragmentInjector {
  /**
   * Called by the generated base class at most once per fragment instance.
   */
  void inject(ChildBarTaskReportFragment fragment);
}
