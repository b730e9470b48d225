package com.zenlazo.yixiaoerguo.new_ui.college.serch;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import g.n.g_2;

import javax.inject.Provider;

/**
 * get() calls the repository provider each time, so every CollegeSearchViewModel receives whatever
 * repository that provider returns at that moment.
 */
public final class CollegeSearchViewModelFactory implements g_2<CollegeSearchViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public CollegeSearchViewModelFactory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollegeSearchViewModel get() {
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
