/*
 * Provides PaySelectPopWindow by constructing one with the Context from its provider; there is no
 * later injection step.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.pop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaySelectPopWindowFactory implements Factory<PaySelectPopWindow> {
  private final Provider<Context> contextProvider;

  public PaySelectPopWindowFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaySelectPopWindow get() {
    // The Context is requested on each call and never stored by this factory.
    return newInstance(contextProvider.get());
  }

  public static PaySelectPopWindowFactory create(Provider<Context> contextProvider) {
    return new PaySelectPopWindowFactory(contextProvider);
  }

  /**
   * Each call builds a separate popup, and nothing is cached here.
   */
  public static PaySelectPopWindow newInstance(Context context) {
    return new PaySelectPopWindow(context);
  }
}
