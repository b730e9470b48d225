package com.zenlazo.yixiaoerguo.new_ui.recent_live;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;

// Binds the view model into the view-model map and provides its key, the class name.
@g.m.g.a(
    topLevelClass = RecentlyLiveViewModel.class
)
public final class RecentlyLiveViewModelModule {
  private RecentlyLiveViewModelModule() {
  }

  @h_2
  @g.m.e_2(g.m.f.i.f_2.class)
  public static abstract class RecentlyLiveViewModelBinder {
    /**
     * The key string here, the one returned by key(), and the view model's fully qualified class
     * name must stay identical. Update all three when the class is renamed or moved.
     */
    @g.a
    @g.p.d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.recent_live.RecentlyLiveViewModel")
    @g.m.f.j.c.f_2
    public abstract ViewModel bindViewModel(RecentlyLiveViewModel vm);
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
      return "com.zenlazo.yixiaoerguo.new_ui.recent_live.RecentlyLiveViewModel";
    }
  }
}
