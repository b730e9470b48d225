/*
 * Provides CodeSelectPopWindow instances by constructing one from the Context its provider
 * returns; get() does nothing else, so the popup needs no further injection.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.pop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeSelectPopWindowFactory implements Factory<CodeSelectPopWindow> {
  private final Provider<Context> contextProvider;

  public CodeSelectPopWindowFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CodeSelectPopWindow get() {
    return newInstance(contextProvider.get());
  }

  public static CodeSelectPopWindowFactory create(Provider<Context> contextProvider) {
    return new CodeSelectPopWindowFactory(contextProvider);
  }

  /**
   * Each call builds a new popup object.
   */
  public static CodeSelectPopWindow newInstance(Context context) {
    return new CodeSelectPopWindow(context);
  }
}
