package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import androidx.lifecycle.ViewModel;

@g.m.g.a(
    topLevelClass = TeacherCourseViewModel.class
)
public final class TeacherCourseViewModelModule {
  /**
   * Private constructor because the class only groups the nested binding and key holders.
   */
  private TeacherCourseViewModelModule() {
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.f_2.class)
  public abstract static class BindsModule {
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherCourseViewModel")
    @g.m.f.j.c.f_2
    public abstract ViewModel bindViewModel(TeacherCourseViewModel vm);
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.b.class)
  public static final class TeacherCourseViewModelKey {
    private TeacherCourseViewModelKey() {
    }

    @g.i_2
    @g.p.e_2
    @g.m.f.j.c.f_2.a
    public static String getViewModelKey() {
      // Must equal the string on bindViewModel exactly. Renaming TeacherCourseViewModel means
      // updating both places.
      return "com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherCourseViewModel";
    }
  }
}
