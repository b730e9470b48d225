/*
 * Fills MaterialExpressFrag's logisticsPopup field. injectMembers takes a LogisticsPopup from the
 * provider given at construction and hands it to the static injectLogisticsPopup, which writes the
 * field directly, so the field must be reachable from this package.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag;

import com.zenlazo.yixiaoerguo.new_ui.mine.material_express.logistics.LogisticsPopup;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LogisticsPopupInjector implements MembersInjector<MaterialExpressFrag> {
  private final Provider<LogisticsPopup> logisticsPopupProvider;

  public LogisticsPopupInjector(Provider<LogisticsPopup> logisticsPopupProvider) {
    this.logisticsPopupProvider = logisticsPopupProvider;
  }

  public static MembersInjector<MaterialExpressFrag> create(
      Provider<LogisticsPopup> logisticsPopupProvider) {
    return new LogisticsPopupInjector(logisticsPopupProvider);
  }

  @Override
  public void injectMembers(MaterialExpressFrag instance) {
    // Calls get() once for each injection, and whether that is the same popup every time depends
    // on the provider passed in.
    injectLogisticsPopup(instance, logisticsPopupProvider.get());
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag.MaterialExpressFrag.logisticsPopup")
  public static void injectLogisticsPopup(MaterialExpressFrag instance,
      LogisticsPopup logisticsPopup) {
    instance.logisticsPopup = logisticsPopup;
  }
}
