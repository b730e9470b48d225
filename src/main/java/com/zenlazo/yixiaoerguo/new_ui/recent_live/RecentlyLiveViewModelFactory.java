/*
 * Builds a new RecentlyLiveViewModel on each get(), passing it a repository taken from the
 * provider at that moment, so nothing is cached here. newInstance builds one from a repository the
 * caller already holds, without touching the provider.
 */
package com.zenlazo.yixiaoerguo.new_ui.recent_live;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyLiveViewModelFactory implements Factory<RecentlyLiveViewModel> {
  private final Provider<RecentlyLiveRepository> dataSourceProvider;

  public RecentlyLiveViewModelFactory(Provider<RecentlyLiveRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static RecentlyLiveViewModelFactory create(
      Provider<RecentlyLiveRepository> dataSourceProvider) {
    return new RecentlyLiveViewModelFactory(dataSourceProvider);
  }

  public static RecentlyLiveViewModel newInstance(RecentlyLiveRepository dataSource) {
    return new RecentlyLiveViewModel(dataSource);
  }

  @Override
  public RecentlyLiveViewModel get() {
    return newInstance(dataSourceProvider.get());
  }
}
