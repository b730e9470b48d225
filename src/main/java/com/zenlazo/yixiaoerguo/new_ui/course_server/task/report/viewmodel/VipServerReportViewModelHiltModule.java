package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The key string and the string on binds() must both equal the view model's fully qualified class
 * name, or the two will not line up.
 */
@g.m.g.a(
    topLevelClass = VipServerReportViewModel.class
)
public final class VipServerReportViewModelHiltModule {
  /**
   * Holds only nested static members and is never instantiated.
   */
  private VipServerReportViewModelHiltModule() {
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.b.class)
  public static final class VipServerReportViewModelKeyModule {
    private VipServerReportViewModelKeyModule() {
    }

    @g.i_2
    @g.p.e_2
    @g.m.f.j.c.f_2.a
    public static String provideViewModelKey() {
      // Must match the string in the binds() annotation below character for character.
      return "com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.VipServerReportViewModel";
    }
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.f_2.class)
  public abstract static class VipServerReportViewModelBindsModule {
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.VipServerReportViewModel")
    @g.m.f.j.c.f_2
    public abstract ViewModel binds(VipServerReportViewModel vm);
  }
}
