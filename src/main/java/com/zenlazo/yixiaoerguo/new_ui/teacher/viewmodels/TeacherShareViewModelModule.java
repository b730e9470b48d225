package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import androidx.lifecycle.ViewModel;

@g.m.g.a(
    topLevelClass = TeacherShareViewModel.class
)
public final class TeacherShareViewModelModule {
  /**
   * Private constructor because the class only groups the nested binding and key holders.
   */
  private TeacherShareViewModelModule() {
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.f_2.class)
  public abstract static class BindsModule {
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherShareViewModel")
    @g.m.f.j.c.f_2
    public abstract ViewModel bindViewModel(TeacherShareViewModel vm);
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.b.class)
  public static final class TeacherShareViewModelKey {
    private TeacherShareViewModelKey() {
    }

    @g.i_2
    @g.p.e_2
    @g.m.f.j.c.f_2.a
    public static String getViewModelKey() {
      // Must equal the string on bindViewModel exactly. Renaming TeacherShareViewModel means
      // updating both places.
      return "com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherShareViewModel";
    }
  }
}
