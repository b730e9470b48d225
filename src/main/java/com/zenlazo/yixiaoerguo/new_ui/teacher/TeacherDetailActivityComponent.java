package com.zenlazo.yixiaoerguo.new_ui.teacher;

import g.m.e_2;

@e_2(g.m.f.i.a.class)
@g.m.g.a(topLevelClass = TeacherDetailActivity.class)
@g.m.i.e_2
public interface TeacherDetailActivityComponent {
  /**
   * Called from Hilt_TeacherDetailActivity.inject, at most once per instance.
   */
  void injectTeacherDetailActivity(TeacherDetailActivity teacherDetailActivity);
}
