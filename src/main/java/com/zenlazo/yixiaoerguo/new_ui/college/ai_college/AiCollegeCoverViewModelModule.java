package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

import androidx.lifecycle.ViewModel;

import g.i_2;

@g.m.g.a(
    topLevelClass = AiCollegeCoverViewModel.class
)
public final class AiCollegeCoverViewModelModule {
  private AiCollegeCoverViewModelModule() {
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.f_2.class)
  public static abstract class AiCollegeCoverViewModelBindsModule {
    /**
     * This key string must match provideViewModelKey below exactly. Both equal the view model's
     * fully qualified name, so renaming or moving the class needs both updated.
     */
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeCoverViewModel")
    @g.m.f.j.c.f_2
    public abstract ViewModel bindViewModel(AiCollegeCoverViewModel vm);
  }

  @g.h_2
  @g.m.e_2(g.m.f.i.b.class)
  public static final class AiCollegeCoverViewModelKeyModule {
    private AiCollegeCoverViewModelKeyModule() {
    }

    @i_2
    @g.p.e_2
    @g.m.f.j.c.f_2.a
    public static String provideViewModelKey() {
      return "com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeCoverViewModel";
    }
  }
}
