/*
 * Builds OrderRepository instances for injection: each get() call pulls an OrderApi from the
 * supplied provider and passes it to newInstance, which hands it to a new repository's
 * constructor.
 */
package com.zenlazo.yixiaoerguo.api3;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {
  private final Provider<OrderApi> provider;

  public OrderRepositoryFactory(Provider<OrderApi> provider) {
    this.provider = provider;
  }

  public static OrderRepositoryFactory create(Provider<OrderApi> provider) {
    return new OrderRepositoryFactory(provider);
  }

  public static OrderRepository newInstance(OrderApi orderApi) {
    return new OrderRepository(orderApi);
  }

  @Override
  public OrderRepository get() {
    return newInstance(provider.get());
  }
}
