/*
 * Fills the orderApiAction field of a DepositOrderDetailAct with an OrderApiActions value taken
 * from a Dagger Provider. injectMembers asks the provider for one value on each call and hands it
 * to the static injectOrderApiAction. That static method does only the field assignment, so it can
 * also be called directly with a value already in hand.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail;

import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DepositOrderDetailAct_MembersInjector implements MembersInjector<DepositOrderDetailAct> {
  private final Provider<OrderApiActions> orderApiActionProvider;

  public DepositOrderDetailAct_MembersInjector(
      Provider<OrderApiActions> orderApiActionProvider) {
    this.orderApiActionProvider = orderApiActionProvider;
  }

  public static MembersInjector<DepositOrderDetailAct> create(
      Provider<OrderApiActions> orderApiActionProvider) {
    return new DepositOrderDetailAct_MembersInjector(orderApiActionProvider);
  }

  @Override
  public void injectMembers(DepositOrderDetailAct instance) {
    // The provider is asked again on every injection, so whether the activity gets a shared or a
    // new object depends on how OrderApiActions is bound.
    injectOrderApiAction(instance, orderApiActionProvider.get());
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail.DepositOrderDetailAct.orderApiAction")
  public static void injectOrderApiAction(DepositOrderDetailAct instance,
      OrderApiActions orderApiAction) {
    instance.orderApiAction = orderApiAction;
  }
}
