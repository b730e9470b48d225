/*
 * Dagger factory for SearchHistoryViewModel: get() resolves a CollegeReposRepository from the
 * stored provider and hands it to the static newInstance, which calls the ViewModel constructor.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryViewModelFactory implements Factory<SearchHistoryViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public SearchHistoryViewModelFactory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchHistoryViewModel get() {
    // Each call creates a new ViewModel, and the repository it receives is whatever the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SearchHistoryViewModelFactory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new SearchHistoryViewModelFactory(repositoryProvider);
  }

  public static SearchHistoryViewModel newInstance(CollegeReposRepository repository) {
    return new SearchHistoryViewModel(repository);
  }
}
