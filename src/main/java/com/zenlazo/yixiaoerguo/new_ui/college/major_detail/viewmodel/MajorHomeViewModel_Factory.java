/*
 * Creates MajorHomeViewModel objects for Dagger by pulling a CollegeReposRepository from the
 * stored provider on each get call.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MajorHomeViewModel_Factory implements Factory<MajorHomeViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public MajorHomeViewModel_Factory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MajorHomeViewModel get() {
    // A repository is obtained per call rather than cached, so each view model receives whatever
    // the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static MajorHomeViewModel_Factory create(
      Provider<CollegeReposRepository> repositoryProvider) {
    return new MajorHomeViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model from an existing repository without touching any provider.
   */
  public static MajorHomeViewModel newInstance(CollegeReposRepository repository) {
    return new MajorHomeViewModel(repository);
  }
}
