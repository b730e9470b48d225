package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag;

import com.zenlazo.yixiaoerguo.new_ui.mine.material_express.logistics.LogisticsPopup;

import g.g_2;
import g.n.i_2;

import javax.inject.Provider;

/**
 * Writes MaterialExpressFrag.logisticsPopup directly, so that field must stay non-private and
 * reachable from this package.
 */
public final class LogisticsPopupInjector implements g_2<MaterialExpressFrag> {
  private final Provider<LogisticsPopup> logisticsPopupProvider;

  public LogisticsPopupInjector(Provider<LogisticsPopup> logisticsPopupProvider) {
    this.logisticsPopupProvider = logisticsPopupProvider;
  }

  public static g_2<MaterialExpressFrag> create(
      Provider<LogisticsPopup> logisticsPopupProvider) {
    return new LogisticsPopupInjector(logisticsPopupProvider);
  }

  @Override
  public void b(MaterialExpressFrag instance) {
    // Whether the popup is shared or new per call depends on the provider's binding.
    injectLogisticsPopup(instance, logisticsPopupProvider.get());
  }

  @i_2("com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag.MaterialExpressFrag.logisticsPopup")
  public static void injectLogisticsPopup(MaterialExpressFrag instance,
      LogisticsPopup logisticsPopup) {
    instance.logisticsPopup = logisticsPopup;
  }
}
