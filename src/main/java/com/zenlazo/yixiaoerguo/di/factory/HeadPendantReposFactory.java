/*
 * Supplies the HeadPendantReposApi created by ApiModule.headPendantReposApi(). create() wraps a
 * module in a factory whose get() calls the static provideInstance, and a null result from the
 * module is turned into an exception by Dagger's null check.
 */
package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data.HeadPendantReposApi;

import dagger.internal.Preconditions;

public final class HeadPendantReposFactory implements dagger.internal.Factory<HeadPendantReposApi> {
  private final ApiModule module;

  public HeadPendantReposFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HeadPendantReposApi get() {
    return provideInstance(module);
  }

  public static HeadPendantReposFactory create(ApiModule module) {
    return new HeadPendantReposFactory(module);
  }

  public static HeadPendantReposApi provideInstance(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.headPendantReposApi());
  }
}
