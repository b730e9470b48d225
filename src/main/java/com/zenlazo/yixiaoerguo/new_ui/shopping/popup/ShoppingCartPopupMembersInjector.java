/*
 * Sets the orderApiActionImpl field of a ShoppingCartPopup after the popup has been constructed.
 * injectMembers reads the provider on every call. The static injectOrderApiActionImpl is what
 * ShoppingCartPopupFactory calls with a value it has already fetched.
 */
package com.zenlazo.yixiaoerguo.new_ui.shopping.popup;

import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShoppingCartPopupMembersInjector implements MembersInjector<ShoppingCartPopup> {
  private final Provider<OrderApiActions> orderApiProvider;

  public ShoppingCartPopupMembersInjector(Provider<OrderApiActions> orderApiProvider) {
    this.orderApiProvider = orderApiProvider;
  }

  public static MembersInjector<ShoppingCartPopup> create(
      Provider<OrderApiActions> orderApiProvider) {
    return new ShoppingCartPopupMembersInjector(orderApiProvider);
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.shopping.popup.ShoppingCartPopup.orderApiActionImpl")
  public static void injectOrderApiActionImpl(ShoppingCartPopup instance,
      OrderApiActions orderApiActionImpl) {
    // A direct field write, so the field must be reachable from this package, and a second call
    // overwrites the first value.
    instance.orderApiActionImpl = orderApiActionImpl;
  }

  @Override
  public void injectMembers(ShoppingCartPopup instance) {
    injectOrderApiActionImpl(instance, orderApiProvider.get());
  }
}
