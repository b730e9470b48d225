/*
 * Fills the orderRepository field of an existing ExtraGroupAction. injectMembers takes one
 * repository from its provider on each call and hands it to the static injectOrderRepository,
 * which is the same method ExtraGroupActionFactory uses after construction.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.api;

import com.zenlazo.yixiaoerguo.api3.OrderRepository;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ExtraGroupActionMembersInjector implements MembersInjector<ExtraGroupAction> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public ExtraGroupActionMembersInjector(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<ExtraGroupAction> create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ExtraGroupActionMembersInjector(orderRepositoryProvider);
  }

  @Override
  public void injectMembers(ExtraGroupAction instance) {
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  /**
   * This assigns the field directly with no null check, and calling it again overwrites the
   * earlier repository.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.order.action.ExtraGroupActionImpl.orderRepository")
  public static void injectOrderRepository(ExtraGroupAction instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
