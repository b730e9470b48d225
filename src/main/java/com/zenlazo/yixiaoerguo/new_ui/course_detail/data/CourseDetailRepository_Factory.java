/*
 * Factory for CourseDetailRepository that builds each repository from a CourseApiService. get
 * takes a service from the provider and passes it to newInstance, which calls the repository
 * constructor. create only wraps the provider.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.data;

import com.zenlazo.yixiaoerguo.common.api.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailRepository_Factory implements Factory<CourseDetailRepository> {
  private final Provider<CourseApiService> serviceProvider;

  public CourseDetailRepository_Factory(Provider<CourseApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CourseDetailRepository get() {
    // Nothing is cached here, so each get returns a new repository. Any scoping lies with whatever
    // wraps this factory.
    return newInstance(serviceProvider.get());
  }

  public static CourseDetailRepository_Factory create(Provider<CourseApiService> serviceProvider) {
    return new CourseDetailRepository_Factory(serviceProvider);
  }

  public static CourseDetailRepository newInstance(CourseApiService service) {
    return new CourseDetailRepository(service);
  }
}
