/*
 * Creates HomeVipServerViewModel instances for Dagger, pulling a VipServerRepository from the held
 * provider on each get().
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository.VipServerRepository;

import javax.inject.Provider;

public final class HomeVipServerViewModelFactory implements dagger.internal.Factory<HomeVipServerViewModel> {
  private final Provider<VipServerRepository> repositoryProvider;

  public HomeVipServerViewModelFactory(Provider<VipServerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeVipServerViewModel get() {
    // Each call yields a separate view model; nothing is cached.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider; no repository is requested until get() runs.
   */
  public static HomeVipServerViewModelFactory create(
      Provider<VipServerRepository> repositoryProvider) {
    return new HomeVipServerViewModelFactory(repositoryProvider);
  }

  public static HomeVipServerViewModel newInstance(VipServerRepository repository) {
    return new HomeVipServerViewModel(repository);
  }
}
