package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;
import g.m.e_2;
import g.m.f.j.c.f_2;

@g.m.g.a(
    topLevelClass = AiCollegeAreaViewModel.class
)
public final class AiCollegeAreaViewModelModule {
  private AiCollegeAreaViewModelModule() {
  }

  @h_2
  @e_2(g.m.f.i.f_2.class)
  public static abstract class AiCollegeAreaViewModelBindsModule {
    /**
     * This key string must match provideViewModelKey below exactly. Both equal the view model's
     * fully qualified name, so renaming or moving the class needs both updated.
     */
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area.AiCollegeAreaViewModel")
    @f_2
    public abstract ViewModel bindViewModel(AiCollegeAreaViewModel vm);
  }

  @h_2
  @e_2(g.m.f.i.b.class)
  public static final class AiCollegeAreaViewModelKeyModule {
    private AiCollegeAreaViewModelKeyModule() {
    }

    @i_2
    @g.p.e_2
    @f_2.a
    public static String provideViewModelKey() {
      return "com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area.AiCollegeAreaViewModel";
    }
  }
}
