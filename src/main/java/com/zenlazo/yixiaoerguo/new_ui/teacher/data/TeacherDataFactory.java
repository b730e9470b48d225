/*
 * Dagger factory that builds a TeacherRepository from a CourseApiService provider. newInstance
 * lets callers build one directly from a service.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.data;

import com.zenlazo.yixiaoerguo.common.api.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherDataFactory implements Factory<TeacherRepository> {
  private final Provider<CourseApiService> serviceProvider;

  public TeacherDataFactory(Provider<CourseApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TeacherRepository get() {
    // Nothing is cached here: each get() asks the provider for a service and constructs a new
    // repository.
    return newInstance(serviceProvider.get());
  }

  public static TeacherDataFactory create(Provider<CourseApiService> serviceProvider) {
    return new TeacherDataFactory(serviceProvider);
  }

  public static TeacherRepository newInstance(CourseApiService service) {
    return new TeacherRepository(service);
  }
}
