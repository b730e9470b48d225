/*
 * Injects an OrderFormState into the orderMemberVariables field of an existing OrderModelAction.
 * injectMembers takes a value from the held provider each time it runs and routes it through the
 * static injectOrderMemberVariables. OrderModuleActionFactory also calls that method after
 * construction, so the field has a single write path.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.api;

import com.zenlazo.yixiaoerguo.new_ui.order.order.OrderFormState;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderModuleActionMembersInjector implements MembersInjector<OrderModelAction> {
  private final Provider<OrderFormState> orderMemberVariablesProvider;

  public OrderModuleActionMembersInjector(
      Provider<OrderFormState> orderMemberVariablesProvider) {
    this.orderMemberVariablesProvider = orderMemberVariablesProvider;
  }

  public static MembersInjector<OrderModelAction> create(
      Provider<OrderFormState> orderMemberVariablesProvider) {
    return new OrderModuleActionMembersInjector(orderMemberVariablesProvider);
  }

  @Override
  public void injectMembers(OrderModelAction instance) {
    injectOrderMemberVariables(instance, orderMemberVariablesProvider.get());
  }

  /**
   * This overwrites any earlier value, and no null check is made before the assignment.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.order.action.OrderModuleActionImpl.orderMemberVariables")
  public static void injectOrderMemberVariables(OrderModelAction instance,
      OrderFormState orderMemberVariables) {
    instance.orderMemberVariables = orderMemberVariables;
  }
}
