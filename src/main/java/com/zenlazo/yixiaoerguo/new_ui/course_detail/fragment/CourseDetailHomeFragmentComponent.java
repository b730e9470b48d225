package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment;

/**
 * Declares the inject entry point for CourseDetailHomeFragment.
 */
@g.m.e_2(g.m.f.i.c.class)
@g.m.g.a(
    topLevelClass = CourseDetailHomeFragment.class
)
@g.m.i.e_2
public interface CourseDetailHomeFragmentComponent {
  void inject(CourseDetailHomeFragment courseDetailHomeFragment);
}
