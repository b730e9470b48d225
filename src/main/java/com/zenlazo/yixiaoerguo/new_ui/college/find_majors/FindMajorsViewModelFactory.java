/*
 * Builds FindMajorsViewModel instances for Dagger. get() pulls a CollegeReposRepository from the
 * provider and passes it to newInstance, so each get() call constructs a new view model.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMajorsViewModelFactory implements Factory<FindMajorsViewModel> {
  private final Provider<CollegeReposRepository> repositoryProvider;

  public FindMajorsViewModelFactory(Provider<CollegeReposRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FindMajorsViewModelFactory create(Provider<CollegeReposRepository> repositoryProvider) {
    return new FindMajorsViewModelFactory(repositoryProvider);
  }

  public static FindMajorsViewModel newInstance(CollegeReposRepository repository) {
    return new FindMajorsViewModel(repository);
  }

  @Override
  public FindMajorsViewModel get() {
    // The repository is requested at call time, not when the factory is built, so how often it is
    // shared depends on the provider's scoping.
    return newInstance(repositoryProvider.get());
  }
}
