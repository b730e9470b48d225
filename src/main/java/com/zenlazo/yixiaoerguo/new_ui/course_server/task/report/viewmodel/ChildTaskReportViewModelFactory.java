/*
 * Dagger factory that builds a new ChildTaskReportViewModel from a VipServerRepository each time
 * get() is called.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository.VipServerRepository;

import javax.inject.Provider;

public final class ChildTaskReportViewModelFactory implements dagger.internal.Factory<ChildTaskReportViewModel> {
  /**
   * Resolved on every get(), so whether the repository is shared is decided by whatever binds this
   * provider, not here.
   */
  private final Provider<VipServerRepository> repositoryProvider;

  public ChildTaskReportViewModelFactory(Provider<VipServerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChildTaskReportViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChildTaskReportViewModelFactory create(
      Provider<VipServerRepository> repositoryProvider) {
    return new ChildTaskReportViewModelFactory(repositoryProvider);
  }

  /**
   * Builds the view model straight from a repository, with no provider involved.
   */
  public static ChildTaskReportViewModel newInstance(VipServerRepository repository) {
    return new ChildTaskReportViewModel(repository);
  }
}
