/*
 * Builds a ShoppingCartPopup in two steps on each get(). The constructor receives the context and
 * the cart query action, and then orderApiActionImpl is set through
 * ShoppingCartPopupMembersInjector. Each of the three providers is read once per get() call, and
 * nothing is cached here.
 */
package com.zenlazo.yixiaoerguo.new_ui.shopping.popup;

import android.content.Context;

import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartPopupFactory implements Factory<ShoppingCartPopup> {
  private final Provider<Context> contextProvider;

  private final Provider<ShoppingCarQueryAction> cartManagerProvider;

  private final Provider<OrderApiActions> orderApiProvider;

  public ShoppingCartPopupFactory(Provider<Context> contextProvider,
      Provider<ShoppingCarQueryAction> cartManagerProvider,
      Provider<OrderApiActions> orderApiProvider) {
    this.contextProvider = contextProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.orderApiProvider = orderApiProvider;
  }

  public static ShoppingCartPopupFactory create(Provider<Context> contextProvider,
      Provider<ShoppingCarQueryAction> cartManagerProvider,
      Provider<OrderApiActions> orderApiProvider) {
    return new ShoppingCartPopupFactory(contextProvider, cartManagerProvider, orderApiProvider);
  }

  /**
   * Only the constructor arguments are applied here; the popup's orderApiActionImpl stays unset
   * until it is injected separately.
   */
  public static ShoppingCartPopup newInstance(Context context, ShoppingCarQueryAction cartManager) {
    return new ShoppingCartPopup(context, cartManager);
  }

  @Override
  public ShoppingCartPopup get() {
    // The order API is set after construction, so the popup's constructor cannot rely on
    // orderApiActionImpl.
    ShoppingCartPopup instance = newInstance(contextProvider.get(), cartManagerProvider.get());
    ShoppingCartPopupMembersInjector.injectOrderApiActionImpl(instance, orderApiProvider.get());
    return instance;
  }
}
