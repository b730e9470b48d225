package com.zenlazo.yixiaoerguo.new_ui.recent_live;

import g.n.g_2;
import g.n.p_2;

/**
 * Stateless, so a single instance is shared. The holder class creates it on the first
 * getInstance() call.
 */
public final class RecentlyLiveKeyProvider implements g_2<String> {
  public static RecentlyLiveKeyProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static String getKey() {
    return p_2.f(RecentlyLiveViewModelModule.ViewModelKeyHolder.key());
  }

  @Override
  public String get() {
    return getKey();
  }

  private static final class Holder {
    private static final RecentlyLiveKeyProvider INSTANCE = new RecentlyLiveKeyProvider();
  }
}
