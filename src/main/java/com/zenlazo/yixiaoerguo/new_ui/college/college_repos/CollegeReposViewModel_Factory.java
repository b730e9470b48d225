/*
 * Builds CollegeReposViewModel instances for the dependency graph: create wraps a repository
 * provider, and each get call asks that provider for a CollegeReposRepository and passes it to
 * newInstance, which calls the constructor directly.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_repos;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeReposViewModel_Factory implements Factory<CollegeReposViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public CollegeReposViewModel_Factory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollegeReposViewModel get() {
    // Returns a new view model on every call; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static CollegeReposViewModel_Factory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new CollegeReposViewModel_Factory(repositoryProvider);
  }

  public static CollegeReposViewModel newInstance(CollegeReposRepository repository) {
    return new CollegeReposViewModel(repository);
  }
}
