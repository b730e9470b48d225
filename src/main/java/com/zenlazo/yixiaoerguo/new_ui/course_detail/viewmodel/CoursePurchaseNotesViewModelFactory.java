/*
 * Dagger Factory that builds a new CoursePurchaseNotesViewModel on each get(), using a
 * CourseDetailRepository read from the stored provider at that moment. No fields are injected
 * after construction. create() wraps a provider for Dagger to use, and newInstance() builds
 * directly from a repository the caller already has.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CourseDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePurchaseNotesViewModelFactory implements Factory<CoursePurchaseNotesViewModel> {
  private final Provider<CourseDetailRepository> repositoryProvider;

  public CoursePurchaseNotesViewModelFactory(Provider<CourseDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoursePurchaseNotesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CoursePurchaseNotesViewModelFactory create(
      Provider<CourseDetailRepository> repositoryProvider) {
    return new CoursePurchaseNotesViewModelFactory(repositoryProvider);
  }

  public static CoursePurchaseNotesViewModel newInstance(CourseDetailRepository repository) {
    return new CoursePurchaseNotesViewModel(repository);
  }
}
