/*
 * Dagger factory for AiCollegeAreaViewModel: get() pulls a CollegeFilterRepository from the
 * provider and passes it to newInstance, while create and newInstance serve callers that hold a
 * provider or an instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiCollegeAreaViewModelFactory implements Factory<AiCollegeAreaViewModel> {
  private final Provider<CollegeFilterRepository> repositoryProvider;

  public AiCollegeAreaViewModelFactory(Provider<CollegeFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AiCollegeAreaViewModel get() {
    // Each call builds a new view model; whether the repository is shared depends on the
    // provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static AiCollegeAreaViewModelFactory create(
      Provider<CollegeFilterRepository> repositoryProvider) {
    return new AiCollegeAreaViewModelFactory(repositoryProvider);
  }

  public static AiCollegeAreaViewModel newInstance(CollegeFilterRepository repository) {
    // Only forwards the repository to the constructor, with no null check.
    return new AiCollegeAreaViewModel(repository);
  }
}
