/*
 * Dagger factory for AiCollegeCoverViewModel: get() pulls a CollegeReposRepository from the
 * provider and hands it to newInstance, while create and newInstance serve callers that hold a
 * provider or an instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiCollegeCoverViewModelFactory implements Factory<AiCollegeCoverViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public AiCollegeCoverViewModelFactory(
      Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AiCollegeCoverViewModel get() {
    // Each call builds a new view model; whether the repository is shared depends on how the
    // provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static AiCollegeCoverViewModelFactory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new AiCollegeCoverViewModelFactory(repositoryProvider);
  }

  /**
   * Only forwards the repository to the constructor, with no null check.
   */
  public static AiCollegeCoverViewModel newInstance(CollegeReposRepository repository) {
    return new AiCollegeCoverViewModel(repository);
  }
}
