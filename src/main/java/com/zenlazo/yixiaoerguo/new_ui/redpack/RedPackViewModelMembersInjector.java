/*
 * Sets the orderApiActionImpl field of a RedPackViewModel that is already built. injectMembers
 * pulls a value from the provider on every call. The static injectOrderApiActionImpl lets
 * RedPackViewModelFactory set the field with a value it already holds, without creating an
 * injector.
 */
package com.zenlazo.yixiaoerguo.new_ui.redpack;

import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RedPackViewModelMembersInjector implements MembersInjector<RedPackViewModel> {
  private final Provider<OrderApiActions> orderApiProvider;

  public RedPackViewModelMembersInjector(Provider<OrderApiActions> orderApiProvider) {
    this.orderApiProvider = orderApiProvider;
  }

  public static MembersInjector<RedPackViewModel> create(
      Provider<OrderApiActions> orderApiProvider) {
    return new RedPackViewModelMembersInjector(orderApiProvider);
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.redpack.RedPackViewModel.orderApiActionImpl")
  public static void injectOrderApiActionImpl(RedPackViewModel instance,
      OrderApiActions orderApiActionImpl) {
    // A direct field write, so the field must be reachable from this package; calling again
    // replaces the earlier value.
    instance.orderApiActionImpl = orderApiActionImpl;
  }

  @Override
  public void injectMembers(RedPackViewModel instance) {
    injectOrderApiActionImpl(instance, orderApiProvider.get());
  }
}
