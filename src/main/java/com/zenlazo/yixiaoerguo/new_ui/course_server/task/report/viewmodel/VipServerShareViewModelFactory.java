/*
 * Builds VipServerShareViewModel for Dagger from a VipServerRepository obtained through a provider
 * at each get().
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository.VipServerRepository;

import javax.inject.Provider;

public final class VipServerShareViewModelFactory implements dagger.internal.Factory<VipServerShareViewModel> {
  private final Provider<VipServerRepository> repositoryProvider;

  /**
   * Stores the provider only; the repository is not touched until get() runs.
   */
  public VipServerShareViewModelFactory(Provider<VipServerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VipServerShareViewModel get() {
    // Each call constructs a new view model with whatever repository the provider returns at that
    // moment.
    return newInstance(repositoryProvider.get());
  }

  public static VipServerShareViewModelFactory create(
      Provider<VipServerRepository> repositoryProvider) {
    return new VipServerShareViewModelFactory(repositoryProvider);
  }

  public static VipServerShareViewModel newInstance(VipServerRepository repository) {
    return new VipServerShareViewModel(repository);
  }
}
