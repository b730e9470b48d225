package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.api3.OrderApi;

import g.n.p_2;

/**
 * Supplies OrderApi from module.ordersApi(). get() delegates to the static provideInstance.
 */
public final class SettingsRepoFactory implements g.n.g_2<OrderApi> {
  private final ApiModule module;

  public SettingsRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OrderApi get() {
    return provideInstance(module);
  }

  public static SettingsRepoFactory create(ApiModule module) {
    return new SettingsRepoFactory(module);
  }

  public static OrderApi provideInstance(ApiModule module) {
    return p_2.f(module.ordersApi());
  }
}
