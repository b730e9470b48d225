package com.zenlazo.yixiaoerguo.new_ui.recent_live;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RecentlyLiveRepository on every get(), with a RecentLiveApi fetched from the provider
 * at that moment. Nothing is cached here.
 */
public final class RecentlyLiveDataSourceFactory implements Factory<RecentlyLiveRepository> {
  private final Provider<RecentLiveApi> dependencyProvider;

  public RecentlyLiveDataSourceFactory(Provider<RecentLiveApi> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static RecentlyLiveDataSourceFactory create(Provider<RecentLiveApi> dependencyProvider) {
    return new RecentlyLiveDataSourceFactory(dependencyProvider);
  }

  public static RecentlyLiveRepository newInstance(RecentLiveApi dependency) {
    return new RecentlyLiveRepository(dependency);
  }

  @Override
  public RecentlyLiveRepository get() {
    return newInstance(dependencyProvider.get());
  }
}
