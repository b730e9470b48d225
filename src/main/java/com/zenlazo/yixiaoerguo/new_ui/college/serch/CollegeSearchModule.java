package com.zenlazo.yixiaoerguo.new_ui.college.serch;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;
import g.m.f.j.c.f_2;

@g.m.g.a(
    topLevelClass = CollegeSearchViewModel.class
)
public final class CollegeSearchModule {
  private CollegeSearchModule() {
  }

  @h_2
  @g.m.e_2(g.m.f.i.f_2.class)
  public abstract static class BindsModule {
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchViewModel")
    @f_2
    public abstract ViewModel bindViewModel(CollegeSearchViewModel vm);
  }

  @h_2
  @g.m.e_2(g.m.f.i.b.class)
  public static final class ViewModelClassKey {
    private ViewModelClassKey() {
    }

    @i_2
    @g.p.e_2
    @f_2.a
    public static String viewModelClassName() {
      // Must stay equal to the string in the @g.p.h_2 annotation above and to
      // CollegeSearchViewModel's fully qualified name; moving the class requires updating both.
      return "com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchViewModel";
    }
  }
}
