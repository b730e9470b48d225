package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import androidx.lifecycle.ViewModel;

@g.m.g.a(
    topLevelClass = TeacherEvaViewModel.class
)
public final class TeacherEvaViewModelModule {
  private TeacherEvaViewModelModule() {
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.f_2.class)
  public abstract static class BindsModule {
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherEvaViewModel")
    @g.m.f.j.c.f_2
    public abstract ViewModel bindViewModel(TeacherEvaViewModel vm);
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.b.class)
  public static final class TeacherEvaViewModelKey {
    private TeacherEvaViewModelKey() {
    }

    @g.i_2
    @g.p.e_2
    @g.m.f.j.c.f_2.a
    public static String getViewModelKey() {
      // Must equal the string on bindViewModel exactly. Renaming TeacherEvaViewModel means
      // updating both places.
      return "com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherEvaViewModel";
    }
  }
}
