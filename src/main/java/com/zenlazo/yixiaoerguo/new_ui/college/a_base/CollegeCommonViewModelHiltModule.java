package com.zenlazo.yixiaoerguo.new_ui.college.a_base;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;
import g.m.e_2;
import g.m.f.j.c.f_2;

@g.m.g.a(
    topLevelClass = CollegeCommonViewModel.class
)
public final class CollegeCommonViewModelHiltModule {
  /**
   * Private constructor: this class only groups the two nested modules and is never instantiated.
   */
  private CollegeCommonViewModelHiltModule() {
  }

  @h_2
  @e_2(g.m.f.i.f_2.class)
  public abstract static class CollegeCommonViewModelBindsModule {
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeCommonViewModel")
    @f_2
    public abstract ViewModel bindViewModel(CollegeCommonViewModel CollegeCommonViewModel);
  }

  @h_2
  @e_2(g.m.f.i.b.class)
  public static final class KeyProvidesModule {
    private KeyProvidesModule() {
    }

    @i_2
    @g.p.e_2
    @f_2.a
    public static String provideKey() {
      // The same string as the @g.p.h_2 value on bindViewModel. Change both together.
      return "com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeCommonViewModel";
    }
  }
}
