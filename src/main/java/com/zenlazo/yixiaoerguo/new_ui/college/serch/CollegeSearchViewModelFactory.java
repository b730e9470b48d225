/*
 * Dagger factory for CollegeSearchViewModel: get() resolves a CollegeReposRepository from the
 * stored provider and hands it to the static newInstance, which calls the ViewModel constructor.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeSearchViewModelFactory implements Factory<CollegeSearchViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public CollegeSearchViewModelFactory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollegeSearchViewModel get() {
    // Each call creates a new ViewModel, and the repository it receives is whatever the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static CollegeSearchViewModelFactory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new CollegeSearchViewModelFactory(repositoryProvider);
  }

  public static CollegeSearchViewModel newInstance(CollegeReposRepository repository) {
    return new CollegeSearchViewModel(repository);
  }
}
