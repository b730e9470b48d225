/*
 * Builds a JointSaleExtraGroupAction for Dagger in two steps: get() uses a Context from its
 * provider to run the constructor, then takes an OrderRepository and writes it into the instance's
 * orderRepository field through ExtraGroupAction2MembersInjector. Because construction comes
 * first, the repository is not yet set while the constructor runs.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.api;

import android.content.Context;

import com.zenlazo.yixiaoerguo.api3.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtraGroupAction2Factory implements Factory<JointSaleExtraGroupAction> {
  private final Provider<Context> contextProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public ExtraGroupAction2Factory(Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public JointSaleExtraGroupAction get() {
    // Both providers are asked on every get() call, so whether callers share one action or get new
    // ones depends on how these providers are bound.
    JointSaleExtraGroupAction instance = newInstance(contextProvider.get());
    ExtraGroupAction2MembersInjector.injectOrderRepository(instance, orderRepositoryProvider.get());
    return instance;
  }

  public static ExtraGroupAction2Factory create(Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ExtraGroupAction2Factory(contextProvider, orderRepositoryProvider);
  }

  /**
   * This method is static so a caller can build the object without a factory, but it leaves
   * orderRepository unset.
   */
  public static JointSaleExtraGroupAction newInstance(Context context) {
    return new JointSaleExtraGroupAction(context);
  }
}
