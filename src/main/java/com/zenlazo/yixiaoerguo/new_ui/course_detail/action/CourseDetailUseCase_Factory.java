/*
 * Factory for DiscountItemBuilder. get pulls a CourseDetailRepository from the provider and passes
 * it to newInstance, which calls the DiscountItemBuilder constructor. create only wraps a
 * provider, and newInstance builds one directly from a repository already in hand.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.action;

import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CourseDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailUseCase_Factory implements Factory<DiscountItemBuilder> {
  private final Provider<CourseDetailRepository> repositoryProvider;

  public CourseDetailUseCase_Factory(Provider<CourseDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DiscountItemBuilder get() {
    // The provider is asked on every get, and every get builds a new DiscountItemBuilder.
    return newInstance(repositoryProvider.get());
  }

  public static CourseDetailUseCase_Factory create(
      Provider<CourseDetailRepository> repositoryProvider) {
    return new CourseDetailUseCase_Factory(repositoryProvider);
  }

  public static DiscountItemBuilder newInstance(CourseDetailRepository repository) {
    return new DiscountItemBuilder(repository);
  }
}
