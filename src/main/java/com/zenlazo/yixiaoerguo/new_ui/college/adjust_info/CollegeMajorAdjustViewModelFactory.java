/*
 * Builds CollegeMajorAdjustViewModel for Dagger: get takes a CollegeReposRepository from the
 * stored provider and passes it to newInstance, which calls the constructor and can also be called
 * directly with a repository.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.adjust_info;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeMajorAdjustViewModelFactory implements Factory<CollegeMajorAdjustViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public CollegeMajorAdjustViewModelFactory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CollegeMajorAdjustViewModelFactory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new CollegeMajorAdjustViewModelFactory(repositoryProvider);
  }

  public static CollegeMajorAdjustViewModel newInstance(CollegeReposRepository repository) {
    return new CollegeMajorAdjustViewModel(repository);
  }

  @Override
  public CollegeMajorAdjustViewModel get() {
    // Each call builds a new view model; the provider decides whether the repository instance is
    // shared.
    return newInstance(repositoryProvider.get());
  }
}
