/*
 * Produces MajorIntroductionViewModel instances for Dagger, drawing a CollegeReposRepository from
 * the provider each time get is invoked.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MajorIntroductionViewModel_Factory implements Factory<MajorIntroductionViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public MajorIntroductionViewModel_Factory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MajorIntroductionViewModel get() {
    // Each call asks the provider again, so repository sharing across view models depends only on
    // that binding's scope.
    return newInstance(repositoryProvider.get());
  }

  public static MajorIntroductionViewModel_Factory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new MajorIntroductionViewModel_Factory(repositoryProvider);
  }

  /**
   * Allows building the view model from a repository already in hand, skipping the provider.
   */
  public static MajorIntroductionViewModel newInstance(CollegeReposRepository repository) {
    return new MajorIntroductionViewModel(repository);
  }
}
