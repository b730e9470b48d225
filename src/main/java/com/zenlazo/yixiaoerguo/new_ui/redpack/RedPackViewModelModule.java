package com.zenlazo.yixiaoerguo.new_ui.redpack;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;

// Binds the view model into the view-model map and provides its key, the class name.
@g.m.g.a(
    topLevelClass = RedPackViewModel.class
)
public final class RedPackViewModelModule {
  private RedPackViewModelModule() {
  }

  @h_2
  @g.m.e_2(g.m.f.i.f_2.class)
  public static abstract class RedPackViewModelBinder {
    /**
     * Keep this key equal to key() below and to the view model's fully qualified class name.
     */
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.redpack.RedPackViewModel")
    @g.m.f.j.c.f_2
    public abstract ViewModel bindViewModel(RedPackViewModel vm);
  }

  @h_2
  @g.m.e_2(g.m.f.i.b.class)
  public static final class ViewModelKeyHolder {
    private ViewModelKeyHolder() {
    }

    @i_2
    @g.p.e_2
    @g.m.f.j.c.f_2.a
    public static String key() {
      return "com.zenlazo.yixiaoerguo.new_ui.redpack.RedPackViewModel";
    }
  }
}
