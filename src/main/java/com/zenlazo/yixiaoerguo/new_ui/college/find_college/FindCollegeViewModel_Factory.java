/*
 * Builds FindCollegeViewModel instances for the dependency graph: create wraps a repository
 * provider, and each get call asks it for a CollegeReposRepository and passes that to newInstance,
 * which calls the constructor directly.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_college;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindCollegeViewModel_Factory implements Factory<FindCollegeViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public FindCollegeViewModel_Factory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FindCollegeViewModel get() {
    // A new view model comes back on each call; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static FindCollegeViewModel_Factory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new FindCollegeViewModel_Factory(repositoryProvider);
  }

  public static FindCollegeViewModel newInstance(CollegeReposRepository repository) {
    return new FindCollegeViewModel(repository);
  }
}
