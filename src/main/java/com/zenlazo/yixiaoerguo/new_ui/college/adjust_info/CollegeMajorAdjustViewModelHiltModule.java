package com.zenlazo.yixiaoerguo.new_ui.college.adjust_info;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;
import g.m.e_2;
import g.m.f.j.c.f_2;

@g.m.g.a(
    topLevelClass = CollegeMajorAdjustViewModel.class
)
public final class CollegeMajorAdjustViewModelHiltModule {
  /**
   * Private constructor: this class only groups the two nested modules and is never instantiated.
   */
  private CollegeMajorAdjustViewModelHiltModule() {
  }

  @h_2
  @e_2(g.m.f.i.f_2.class)
  public abstract static class CollegeMajorAdjustViewModelBindsModule {
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.college.adjust_info.CollegeMajorAdjustViewModel")
    @f_2
    public abstract ViewModel bindViewModel(CollegeMajorAdjustViewModel CollegeMajorAdjustViewModel);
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
      // The same string as the @g.p.h_2 value on bindViewModel, so renaming the view model means
      // changing both.
      return "com.zenlazo.yixiaoerguo.new_ui.college.adjust_info.CollegeMajorAdjustViewModel";
    }
  }
}
