/*
 * Creates a new ShoppingCarJointPop on each get() from the context the provider returns at that
 * call, and caches nothing. newInstance builds one from a context the caller already has.
 */
package com.zenlazo.yixiaoerguo.new_ui.shopping.pop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCarJointPopFactory implements Factory<ShoppingCarJointPop> {
  private final Provider<Context> contextProvider;

  public ShoppingCarJointPopFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ShoppingCarJointPopFactory create(Provider<Context> contextProvider) {
    return new ShoppingCarJointPopFactory(contextProvider);
  }

  public static ShoppingCarJointPop newInstance(Context context) {
    return new ShoppingCarJointPop(context);
  }

  @Override
  public ShoppingCarJointPop get() {
    return newInstance(contextProvider.get());
  }
}
