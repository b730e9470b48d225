/*
 * Dagger Factory that builds a new CourseTimeTableViewModel on each get(), using a
 * CourseDetailRepository read from the stored provider at that moment. No fields are injected
 * after construction. create() wraps a provider for Dagger to use, and newInstance() builds
 * directly from a repository the caller already has.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CourseDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseTimeTableViewModelFactory implements Factory<CourseTimeTableViewModel> {
  private final Provider<CourseDetailRepository> repositoryProvider;

  public CourseTimeTableViewModelFactory(Provider<CourseDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseTimeTableViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CourseTimeTableViewModelFactory create(
      Provider<CourseDetailRepository> repositoryProvider) {
    return new CourseTimeTableViewModelFactory(repositoryProvider);
  }

  public static CourseTimeTableViewModel newInstance(CourseDetailRepository repository) {
    return new CourseTimeTableViewModel(repository);
  }
}
