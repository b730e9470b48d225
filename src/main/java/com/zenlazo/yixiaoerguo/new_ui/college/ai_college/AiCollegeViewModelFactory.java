/*
 * Dagger factory for AiCollegeViewModel: get() pulls a CollegeReposRepository from the provider
 * and passes it to newInstance, while create and newInstance serve callers that hold a provider or
 * an instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiCollegeViewModelFactory implements Factory<AiCollegeViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public AiCollegeViewModelFactory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AiCollegeViewModel get() {
    // Each call builds a new view model; whether the repository is shared depends on the
    // provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static AiCollegeViewModelFactory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new AiCollegeViewModelFactory(repositoryProvider);
  }

  public static AiCollegeViewModel newInstance(CollegeReposRepository repository) {
    // Only forwards the repository to the constructor, with no null check.
    return new AiCollegeViewModel(repository);
  }
}
