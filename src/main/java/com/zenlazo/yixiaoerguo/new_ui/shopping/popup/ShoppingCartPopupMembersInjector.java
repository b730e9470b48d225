package com.zenlazo.yixiaoerguo.new_ui.shopping.popup;

import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;

import g.g_2;
import g.n.i_2;

import javax.inject.Provider;

public final class ShoppingCartPopupMembersInjector implements g_2<ShoppingCartPopup> {
  private final Provider<OrderApiActions> orderApiProvider;

  public ShoppingCartPopupMembersInjector(Provider<OrderApiActions> orderApiProvider) {
    this.orderApiProvider = orderApiProvider;
  }

  public static g_2<ShoppingCartPopup> create(
      Provider<OrderApiActions> orderApiProvider) {
    return new ShoppingCartPopupMembersInjector(orderApiProvider);
  }

  /**
   * Writes the field directly, so orderApiActionImpl must remain accessible from this package. A
   * null value is stored unchanged.
   */
  @i_2("com.zenlazo.yixiaoerguo.new_ui.shopping.popup.ShoppingCartPopup.orderApiActionImpl")
  public static void injectOrderApiActionImpl(ShoppingCartPopup instance,
      OrderApiActions orderApiActionImpl) {
    instance.orderApiActionImpl = orderApiActionImpl;
  }

  @Override
  public void b(ShoppingCartPopup instance) {
    // Asks the provider for a value on every call rather than reusing one.
    injectOrderApiActionImpl(instance, orderApiProvider.get());
  }
}
