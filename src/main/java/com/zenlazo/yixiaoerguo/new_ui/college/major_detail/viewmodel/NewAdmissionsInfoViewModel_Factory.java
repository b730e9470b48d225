/*
 * Makes NewAdmissionsInfoViewModel instances for Dagger, passing the constructor a
 * CollegeReposRepository fetched from the provider on each get.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewAdmissionsInfoViewModel_Factory implements Factory<NewAdmissionsInfoViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public NewAdmissionsInfoViewModel_Factory(
      Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewAdmissionsInfoViewModel get() {
    // The repository is fetched anew per call; whether instances share one depends on the binding
    // behind the provider.
    return newInstance(repositoryProvider.get());
  }

  public static NewAdmissionsInfoViewModel_Factory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new NewAdmissionsInfoViewModel_Factory(repositoryProvider);
  }

  /**
   * Static construction path for callers that already have a repository and need no provider.
   */
  public static NewAdmissionsInfoViewModel newInstance(CollegeReposRepository repository) {
    return new NewAdmissionsInfoViewModel(repository);
  }
}
