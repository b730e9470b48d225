/*
 * Sets the shoppingCarRepository and orderRepository fields of a ShoppingCarQueryAction by direct
 * assignment rather than through setters, so those fields must be accessible from this package.
 * injectMembers fetches one value from each provider per call and assigns the cart repository
 * before the order repository. CartRepositoryFactory calls the same static helpers right after
 * construction.
 */
package com.zenlazo.yixiaoerguo.di.cart;

import com.zenlazo.yixiaoerguo.api3.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CartRepositoryMembersInjector implements MembersInjector<ShoppingCarQueryAction> {
  private final Provider<ShoppingCarRepository> cartRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public CartRepositoryMembersInjector(Provider<ShoppingCarRepository> cartRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<ShoppingCarQueryAction> create(
      Provider<ShoppingCarRepository> cartRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
    return new CartRepositoryMembersInjector(cartRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * The annotation names the written field only as a string, and the Java compiler does not check
   * that string against the assignment below.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.shopping.ShoppingCarQueryActionImpl.shoppingCarRepository")
  public static void injectShoppingCarRepository(ShoppingCarQueryAction instance,
      ShoppingCarRepository shoppingCarRepository) {
    instance.shoppingCarRepository = shoppingCarRepository;
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.shopping.ShoppingCarQueryActionImpl.orderRepository")
  public static void injectOrderRepository(ShoppingCarQueryAction instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  @Override
  public void injectMembers(ShoppingCarQueryAction instance) {
    injectShoppingCarRepository(instance, cartRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }
}
