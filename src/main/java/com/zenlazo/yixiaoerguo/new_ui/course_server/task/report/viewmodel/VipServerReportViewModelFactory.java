/*
 * Supplies VipServerReportViewModel to Dagger: get() asks the provider for a VipServerRepository
 * and passes it to newInstance, which calls the constructor.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository.VipServerRepository;

import javax.inject.Provider;

public final class VipServerReportViewModelFactory implements dagger.internal.Factory<VipServerReportViewModel> {
  /**
   * A provider is held instead of the repository so the lookup waits until get() runs.
   */
  private final Provider<VipServerRepository> repositoryProvider;

  public VipServerReportViewModelFactory(Provider<VipServerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VipServerReportViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VipServerReportViewModelFactory create(
      Provider<VipServerRepository> repositoryProvider) {
    return new VipServerReportViewModelFactory(repositoryProvider);
  }

  /**
   * Static, so it can be used without a factory instance.
   */
  public static VipServerReportViewModel newInstance(VipServerRepository repository) {
    return new VipServerReportViewModel(repository);
  }
}
