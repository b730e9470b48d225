/*
 * Supplies OrderApiActions by passing one OrderRepository from its provider straight into the
 * constructor. Unlike the extra-group factories, there is no field-injection step afterward, so
 * the object is complete when get() returns.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.api;

import com.zenlazo.yixiaoerguo.api3.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderApiActionFactory implements Factory<OrderApiActions> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderApiActionFactory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderApiActions get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderApiActionFactory create(Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderApiActionFactory(orderRepositoryProvider);
  }

  /**
   * A caller that already holds a repository can use this without a provider.
   */
  public static OrderApiActions newInstance(OrderRepository orderRepository) {
    return new OrderApiActions(orderRepository);
  }
}
