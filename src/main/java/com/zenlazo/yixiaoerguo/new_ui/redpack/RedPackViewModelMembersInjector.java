package com.zenlazo.yixiaoerguo.new_ui.redpack;

import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;

import g.g_2;
import g.n.i_2;

import javax.inject.Provider;

public final class RedPackViewModelMembersInjector implements g_2<RedPackViewModel> {
  private final Provider<OrderApiActions> orderApiProvider;

  public RedPackViewModelMembersInjector(Provider<OrderApiActions> orderApiProvider) {
    this.orderApiProvider = orderApiProvider;
  }

  public static g_2<RedPackViewModel> create(
      Provider<OrderApiActions> orderApiProvider) {
    return new RedPackViewModelMembersInjector(orderApiProvider);
  }

  @i_2("com.zenlazo.yixiaoerguo.new_ui.redpack.RedPackViewModel.orderApiActionImpl")
  public static void injectOrderApiActionImpl(RedPackViewModel instance,
      OrderApiActions orderApiActionImpl) {
    // Assigns the field directly, so orderApiActionImpl must stay visible within this package. A
    // null argument is stored as it is.
    instance.orderApiActionImpl = orderApiActionImpl;
  }

  @Override
  public void b(RedPackViewModel instance) {
    // Pulls a fresh value from the provider on every call.
    injectOrderApiActionImpl(instance, orderApiProvider.get());
  }
}
