package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment;

/**
 * Declares the inject entry point for CourseTimetableFragment.
 */
@g.m.e_2(g.m.f.i.c.class)
@g.m.g.a(
    topLevelClass = CourseTimetableFragment.class
)
@g.m.i.e_2
public interface CourseTimetableFragmentComponent {
  void inject(CourseTimetableFragment courseTimetableFragment);
}
