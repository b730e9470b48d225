/*
 * Builds a RedPackViewModel with its no-argument constructor on each get(), then sets its
 * orderApiActionImpl field from the provider through RedPackViewModelMembersInjector.
 */
package com.zenlazo.yixiaoerguo.new_ui.redpack;

import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPackViewModelFactory implements Factory<RedPackViewModel> {
  private final Provider<OrderApiActions> orderApiProvider;

  public RedPackViewModelFactory(Provider<OrderApiActions> orderApiProvider) {
    this.orderApiProvider = orderApiProvider;
  }

  public static RedPackViewModelFactory create(Provider<OrderApiActions> orderApiProvider) {
    return new RedPackViewModelFactory(orderApiProvider);
  }

  /**
   * The view model returned here still has orderApiActionImpl unset, and callers must inject it
   * themselves.
   */
  public static RedPackViewModel newInstance() {
    return new RedPackViewModel();
  }

  @Override
  public RedPackViewModel get() {
    RedPackViewModel instance = newInstance();
    RedPackViewModelMembersInjector.injectOrderApiActionImpl(instance, orderApiProvider.get());
    return instance;
  }
}
