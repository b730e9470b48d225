/*
 * Creates an OrderModelAction with its no-argument constructor, then stores an OrderFormState from
 * the provider in its orderMemberVariables field through OrderModuleActionMembersInjector. Whether
 * this is the same state object that NewOrderViewModel receives depends on how the OrderFormState
 * provider is scoped.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.api;

import com.zenlazo.yixiaoerguo.new_ui.order.order.OrderFormState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderModuleActionFactory implements Factory<OrderModelAction> {
  private final Provider<OrderFormState> orderMemberVariablesProvider;

  public OrderModuleActionFactory(Provider<OrderFormState> orderMemberVariablesProvider) {
    this.orderMemberVariablesProvider = orderMemberVariablesProvider;
  }

  @Override
  public OrderModelAction get() {
    OrderModelAction instance = newInstance();
    OrderModuleActionMembersInjector.injectOrderMemberVariables(instance, orderMemberVariablesProvider.get());
    return instance;
  }

  public static OrderModuleActionFactory create(
      Provider<OrderFormState> orderMemberVariablesProvider) {
    return new OrderModuleActionFactory(orderMemberVariablesProvider);
  }

  public static OrderModelAction newInstance() {
    return new OrderModelAction();
  }
}
