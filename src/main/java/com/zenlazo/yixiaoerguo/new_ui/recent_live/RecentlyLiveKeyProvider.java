/*
 * Supplies the view model's map key by calling the module's key() and rejecting a null result. One
 * shared instance is created lazily through the Holder class.
 */
package com.zenlazo.yixiaoerguo.new_ui.recent_live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentlyLiveKeyProvider implements Factory<String> {
  public static RecentlyLiveKeyProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(RecentlyLiveViewModelModule.ViewModelKeyHolder.key());
  }

  @Override
  public String get() {
    return getKey();
  }

  private static final class Holder {
    private static final RecentlyLiveKeyProvider INSTANCE = new RecentlyLiveKeyProvider();
  }
}
