/*
 * Supplies the RecentLiveApi produced by ApiModule.recentApi(). A factory built by create()
 * forwards get() to the static provideInstance, and a null value from the module is rejected by
 * Dagger's null check.
 */
package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.new_ui.recent_live.RecentLiveApi;

import dagger.internal.Preconditions;

public final class RecentLiveFactory implements dagger.internal.Factory<RecentLiveApi> {
  private final ApiModule module;

  public RecentLiveFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RecentLiveApi get() {
    return provideInstance(module);
  }

  public static RecentLiveFactory create(ApiModule module) {
    return new RecentLiveFactory(module);
  }

  public static RecentLiveApi provideInstance(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.recentApi());
  }
}
