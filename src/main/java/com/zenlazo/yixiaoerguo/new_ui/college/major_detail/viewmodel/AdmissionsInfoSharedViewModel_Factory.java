/*
 * Builds AdmissionsInfoSharedViewModel instances for Dagger, taking a CollegeReposRepository from
 * the held provider on each get and passing it to the constructor.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmissionsInfoSharedViewModel_Factory implements Factory<AdmissionsInfoSharedViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public AdmissionsInfoSharedViewModel_Factory(
      Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdmissionsInfoSharedViewModel get() {
    // The repository is looked up again on every call; whether that yields a new or a shared
    // repository depends on how its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static AdmissionsInfoSharedViewModel_Factory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new AdmissionsInfoSharedViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers build the view model directly from a repository they already hold, without going
   * through the provider.
   */
  public static AdmissionsInfoSharedViewModel newInstance(CollegeReposRepository repository) {
    return new AdmissionsInfoSharedViewModel(repository);
  }
}
