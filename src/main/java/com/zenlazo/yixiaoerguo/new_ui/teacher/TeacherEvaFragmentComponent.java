package com.zenlazo.yixiaoerguo.new_ui.teacher;

import g.m.e_2;

@e_2(g.m.f.i.c.class)
@g.m.g.a(topLevelClass = TeacherEvaFragment.class)
@g.m.i.e_2
public interface TeacherEvaFragmentComponent {
  /**
   * Called from Hilt_TeacherEvaFragment.injectFragment, at most once per instance.
   */
  void injectTeacherEvaFragment(TeacherEvaFragment teacherEvaFragment);
}
