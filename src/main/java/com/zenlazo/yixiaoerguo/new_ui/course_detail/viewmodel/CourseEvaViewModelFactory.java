/*
 * Dagger Factory that builds a new CourseEvaViewModel on each get(), using a
 * CourseDetailRepository taken from the stored provider. Unlike the share view model's factory, it
 * injects no fields afterwards, so the constructor receives the only dependency. create() wraps a
 * provider, and newInstance() builds from a repository the caller already has.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CourseDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseEvaViewModelFactory implements Factory<CourseEvaViewModel> {
  private final Provider<CourseDetailRepository> repositoryProvider;

  public CourseEvaViewModelFactory(Provider<CourseDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseEvaViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CourseEvaViewModelFactory create(
      Provider<CourseDetailRepository> repositoryProvider) {
    return new CourseEvaViewModelFactory(repositoryProvider);
  }

  public static CourseEvaViewModel newInstance(CourseDetailRepository repository) {
    return new CourseEvaViewModel(repository);
  }
}
