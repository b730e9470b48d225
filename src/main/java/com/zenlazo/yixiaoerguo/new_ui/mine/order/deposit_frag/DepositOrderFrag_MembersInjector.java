/*
 * Fills the orderApiActionImpl field of a DepositOrderFrag with an OrderApiActions value from a
 * Provider. injectMembers asks the provider once per call and passes the result to the static
 * injectOrderApiActionImpl. That static method only assigns the field, so it can also be used
 * directly with a value already in hand.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_frag;

import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DepositOrderFrag_MembersInjector implements MembersInjector<DepositOrderFrag> {
  private final Provider<OrderApiActions> orderApiActionProvider;

  public DepositOrderFrag_MembersInjector(Provider<OrderApiActions> orderApiActionProvider) {
    this.orderApiActionProvider = orderApiActionProvider;
  }

  public static MembersInjector<DepositOrderFrag> create(
      Provider<OrderApiActions> orderApiActionProvider) {
    return new DepositOrderFrag_MembersInjector(orderApiActionProvider);
  }

  @Override
  public void injectMembers(DepositOrderFrag instance) {
    injectOrderApiActionImpl(instance, orderApiActionProvider.get());
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_frag.DepositOrderFrag.orderApiActionImpl")
  public static void injectOrderApiActionImpl(DepositOrderFrag instance,
      OrderApiActions orderApiAction) {
    instance.orderApiActionImpl = orderApiAction;
  }
}
