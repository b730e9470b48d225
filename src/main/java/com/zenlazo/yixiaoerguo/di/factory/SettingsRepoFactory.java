/*
 * Supplies the OrderApi produced by ApiModule.ordersApi(). get() delegates to the static
 * provideInstance, and Dagger's Preconditions throws if the module's method returns null.
 */
package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.api3.OrderApi;

import dagger.internal.Preconditions;

public final class SettingsRepoFactory implements dagger.internal.Factory<OrderApi> {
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
    return Preconditions.checkNotNullFromProvides(module.ordersApi());
  }
}
