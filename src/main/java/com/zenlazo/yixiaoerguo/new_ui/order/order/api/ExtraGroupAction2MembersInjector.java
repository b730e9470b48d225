/*
 * Sets the orderRepository field of a JointSaleExtraGroupAction that already exists. injectMembers
 * takes one repository from the held provider on each call and passes it to the static
 * injectOrderRepository. ExtraGroupAction2Factory calls that same method directly, so both paths
 * write the field the same way.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.api;

import com.zenlazo.yixiaoerguo.api3.OrderRepository;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ExtraGroupAction2MembersInjector implements MembersInjector<JointSaleExtraGroupAction> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public ExtraGroupAction2MembersInjector(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<JointSaleExtraGroupAction> create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ExtraGroupAction2MembersInjector(orderRepositoryProvider);
  }

  @Override
  public void injectMembers(JointSaleExtraGroupAction instance) {
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null repository is stored as it is
   * and a second call replaces the first value.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.order.action.ExtraGroupActionImpl2.orderRepository")
  public static void injectOrderRepository(JointSaleExtraGroupAction instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
