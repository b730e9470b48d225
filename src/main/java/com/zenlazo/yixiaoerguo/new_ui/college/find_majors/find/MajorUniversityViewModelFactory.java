/*
 * Creates MajorUniversityViewModel instances for Dagger. get() fetches a CollegeReposRepository
 * from the provider and passes it to newInstance, so every get() builds a separate view model
 * around it.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MajorUniversityViewModelFactory implements Factory<MajorUniversityViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public MajorUniversityViewModelFactory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MajorUniversityViewModelFactory create(Provider<CollegeReposRepository> repositoryProvider) {
    return new MajorUniversityViewModelFactory(repositoryProvider);
  }

  public static MajorUniversityViewModel newInstance(CollegeReposRepository repository) {
    return new MajorUniversityViewModel(repository);
  }

  @Override
  public MajorUniversityViewModel get() {
    // The repository comes from the provider on each call rather than being stored, so its scoping
    // stays with the provider.
    return newInstance(repositoryProvider.get());
  }
}
