package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The key string and the string on binds() must both equal the view model's fully qualified class
 * name, or the two will not line up.
 */
@g.m.g.a(
    topLevelClass = VipServerShareViewModel.class
)
public final class VipServerShareViewModelHiltModule {
  /**
   * Holds only nested static members and is never instantiated.
   */
  private VipServerShareViewModelHiltModule() {
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.b.class)
  public static final class VipServerShareViewModelKeyModule {
    private VipServerShareViewModelKeyModule() {
    }

    @g.i_2
    @g.p.e_2
    @g.m.f.j.c.f_2.a
    public static String provideViewModelKey() {
      // Must match the string in the binds() annotation below character for character.
      return "com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.VipServerShareViewModel";
    }
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.f_2.class)
  public abstract static class VipServerShareViewModelBindsModule {
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.VipServerShareViewModel")
    @g.m.f.j.c.f_2
    public abstract ViewModel binds(VipServerShareViewModel vm);
  }
}
