/*
 * Builds LogisticsPopup objects from a Context provider. get() asks contextProvider for a context
 * on each call and passes it to newLogisticsPopup, so every get() returns a new popup. The static
 * create and newLogisticsPopup need no factory instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.logistics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsPopupFactory implements Factory<LogisticsPopup> {
  private final Provider<Context> contextProvider;

  public LogisticsPopupFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LogisticsPopup get() {
    return newLogisticsPopup(contextProvider.get());
  }

  public static LogisticsPopupFactory create(Provider<Context> contextProvider) {
    return new LogisticsPopupFactory(contextProvider);
  }

  public static LogisticsPopup newLogisticsPopup(Context context) {
    return new LogisticsPopup(context);
  }
}
