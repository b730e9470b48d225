/*
 * Builds CollegeCommonViewModel for Dagger: get takes a CollegeReposRepository from the stored
 * provider and passes it to newInstance, which calls the constructor and can also be called
 * directly with a repository in hand.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.a_base;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeCommonViewModelFactory implements Factory<CollegeCommonViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public CollegeCommonViewModelFactory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CollegeCommonViewModelFactory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new CollegeCommonViewModelFactory(repositoryProvider);
  }

  public static CollegeCommonViewModel newInstance(CollegeReposRepository repository) {
    return new CollegeCommonViewModel(repository);
  }

  @Override
  public CollegeCommonViewModel get() {
    // Each call builds a new view model; the provider decides whether the repository is shared.
    return newInstance(repositoryProvider.get());
  }
}
