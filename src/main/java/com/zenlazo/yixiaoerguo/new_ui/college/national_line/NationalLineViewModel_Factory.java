/*
 * Builds NationalLineViewModel instances for Dagger, handing each one a CollegeReposRepository
 * taken from the stored provider.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.national_line;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NationalLineViewModel_Factory implements Factory<NationalLineViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public NationalLineViewModel_Factory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NationalLineViewModel get() {
    // The provider is queried on every call, so whether repositories are shared depends on that
    // binding's scope.
    return newInstance(repositoryProvider.get());
  }

  public static NationalLineViewModel_Factory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new NationalLineViewModel_Factory(repositoryProvider);
  }

  /**
   * Creates the view model straight from a supplied repository, with no provider involved.
   */
  public static NationalLineViewModel newInstance(CollegeReposRepository repository) {
    return new NationalLineViewModel(repository);
  }
}
