/*
 * Builds CollegeFilterViewModel for Dagger from two repositories: get draws a
 * CollegeReposRepository and a CollegeFilterRepository from the stored providers and passes them
 * to newInstance, which calls the constructor.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.a_base;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeFilterRepository;
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeFilterViewModelFactory implements Factory<CollegeFilterViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  private final Provider<CollegeFilterRepository> filterRepositoryProvider;

  public CollegeFilterViewModelFactory(Provider<CollegeReposRepository> repositoryProvider,
      Provider<CollegeFilterRepository> filterRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  public static CollegeFilterViewModelFactory create(
      Provider<CollegeReposRepository> repositoryProvider,
      Provider<CollegeFilterRepository> filterRepositoryProvider) {
    return new CollegeFilterViewModelFactory(repositoryProvider, filterRepositoryProvider);
  }

  public static CollegeFilterViewModel newInstance(CollegeReposRepository repository,
      CollegeFilterRepository filterRepository) {
    return new CollegeFilterViewModel(repository, filterRepository);
  }

  @Override
  public CollegeFilterViewModel get() {
    // Order must match newInstance and the constructor, repositoryProvider first and
    // filterRepositoryProvider second; both providers are asked on every call, so every call
    // returns a new view model.
    return newInstance(repositoryProvider.get(), filterRepositoryProvider.get());
  }
}
