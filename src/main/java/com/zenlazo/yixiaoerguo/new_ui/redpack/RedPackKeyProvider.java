package com.zenlazo.yixiaoerguo.new_ui.redpack;

import g.n.g_2;
import g.n.p_2;

/**
 * Holds no state. The holder idiom creates one shared instance, lazily, on the first
 * getInstance().
 */
public final class RedPackKeyProvider implements g_2<String> {
  public static RedPackKeyProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static String getKey() {
    return p_2.f(RedPackViewModelModule.ViewModelKeyHolder.key());
  }

  @Override
  public String get() {
    return getKey();
  }

  private static final class Holder {
    private static final RedPackKeyProvider INSTANCE = new RedPackKeyProvider();
  }
}
