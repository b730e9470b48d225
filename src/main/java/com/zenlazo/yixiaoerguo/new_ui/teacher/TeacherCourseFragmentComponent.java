package com.zenlazo.yixiaoerguo.new_ui.teacher;

import g.m.e_2;

@e_2(g.m.f.i.c.class)
@g.m.g.a(topLevelClass = TeacherCourseFragment.class)
@g.m.i.e_2
public interface TeacherCourseFragmentComponent {
  /**
   * Called from Hilt_TeacherCourseFragment.injectFragment, at most once per instance.
   */
  void injectTeacherCourseFragment(TeacherCourseFragment teacherCourseFragment);
}
