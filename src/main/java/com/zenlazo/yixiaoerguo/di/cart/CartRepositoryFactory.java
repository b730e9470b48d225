/*
 * Creates ShoppingCarQueryAction objects in two stages. The constructor receives only a Context.
 * The cart and order repositories are then written onto the new object by the static field helpers
 * of CartRepositoryMembersInjector. All three values are drawn from their providers during each
 * get() call, and construction must come before injection.
 */
package com.zenlazo.yixiaoerguo.di.cart;

import android.content.Context;

import com.zenlazo.yixiaoerguo.api3.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRepositoryFactory implements Factory<ShoppingCarQueryAction> {
  private final Provider<Context> contextProvider;

  private final Provider<ShoppingCarRepository> cartRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public CartRepositoryFactory(
      Provider<Context> contextProvider, Provider<ShoppingCarRepository> cartRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static CartRepositoryFactory create(
      Provider<Context> contextProvider, Provider<ShoppingCarRepository> cartRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
    return new CartRepositoryFactory(contextProvider, cartRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * Returns an action whose shoppingCarRepository and orderRepository fields have not yet been
   * set; get() shows the two assignments that follow.
   */
  public static ShoppingCarQueryAction newInstance(Context context) {
    return new ShoppingCarQueryAction(context);
  }

  @Override
  public ShoppingCarQueryAction get() {
    ShoppingCarQueryAction instance = newInstance(contextProvider.get());
    CartRepositoryMembersInjector.injectShoppingCarRepository(instance, cartRepositoryProvider.get());
    CartRepositoryMembersInjector.injectOrderRepository(instance, orderRepositoryProvider.get());
    return instance;
  }
}
