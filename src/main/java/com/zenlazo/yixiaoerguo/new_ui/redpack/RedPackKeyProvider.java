/*
 * Returns the RedPackViewModel map key from the module's key() after a not-null check. The single
 * instance is created lazily through the Holder class.
 */
package com.zenlazo.yixiaoerguo.new_ui.redpack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedPackKeyProvider implements Factory<String> {
  public static RedPackKeyProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(RedPackViewModelModule.ViewModelKeyHolder.key());
  }

  @Override
  public String get() {
    return getKey();
  }

  private static final class Holder {
    private static final RedPackKeyProvider INSTANCE = new RedPackKeyProvider();
  }
}
