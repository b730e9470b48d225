/*
 * Provides ShoppingCarRepository objects built from a ShoppingCartApi; despite its name,
 * contextProvider supplies the API, not a Context, and get() fetches one on each call for
 * newInstance.
 */
package com.zenlazo.yixiaoerguo.di.cart;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartServiceFactory implements
    Factory<ShoppingCarRepository> {
  private final Provider<ShoppingCartApi> contextProvider;

  public CartServiceFactory(
      Provider<ShoppingCartApi> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CartServiceFactory create(
      Provider<ShoppingCartApi> contextProvider) {
    return new CartServiceFactory(contextProvider);
  }

  public static ShoppingCarRepository newInstance(ShoppingCartApi dataSource) {
    return new ShoppingCarRepository(dataSource);
  }

  @Override
  public ShoppingCarRepository get() {
    return newInstance(contextProvider.get());
  }
}
