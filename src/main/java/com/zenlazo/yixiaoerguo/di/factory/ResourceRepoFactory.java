/*
 * Supplies the ShoppingCartApi returned by ApiModule.shoppingCarApi(). Both get() and the static
 * provideInstance go through the same method, which throws when the module gives back null.
 */
package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.di.cart.ShoppingCartApi;

import dagger.internal.Preconditions;

public final class ResourceRepoFactory implements dagger.internal.Factory<ShoppingCartApi> {
  private final ApiModule module;

  public ResourceRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ShoppingCartApi get() {
    return provideInstance(module);
  }

  public static ResourceRepoFactory create(ApiModule module) {
    return new ResourceRepoFactory(module);
  }

  public static ShoppingCartApi provideInstance(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.shoppingCarApi());
  }
}
