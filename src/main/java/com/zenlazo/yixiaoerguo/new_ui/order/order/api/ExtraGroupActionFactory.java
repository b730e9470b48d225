/*
 * Builds an ExtraGroupAction for Dagger in two steps: the constructor gets a Context from its
 * provider, and then ExtraGroupActionMembersInjector stores an OrderRepository in the new object's
 * orderRepository field. Code inside the constructor cannot use that repository, because it is
 * assigned only after newInstance returns.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.api;

import android.content.Context;

import com.zenlazo.yixiaoerguo.api3.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtraGroupActionFactory implements Factory<ExtraGroupAction> {
  private final Provider<Context> contextProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public ExtraGroupActionFactory(Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ExtraGroupAction get() {
    ExtraGroupAction instance = newInstance(contextProvider.get());
    ExtraGroupActionMembersInjector.injectOrderRepository(instance, orderRepositoryProvider.get());
    return instance;
  }

  public static ExtraGroupActionFactory create(Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ExtraGroupActionFactory(contextProvider, orderRepositoryProvider);
  }

  /**
   * This builds the object from the Context alone, and orderRepository stays unset until
   * injectOrderRepository runs.
   */
  public static ExtraGroupAction newInstance(Context context) {
    return new ExtraGroupAction(context);
  }
}
