/*
 * Builds CommonRepository objects from a CourseApiService: get() asks the provider for a service
 * on each call and newInstance passes it to the repository's constructor, and newInstance can also
 * be called directly when a service is already at hand.
 */
package com.zenlazo.yixiaoerguo.di;

import com.zenlazo.yixiaoerguo.common.api.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<CommonRepository> {
  private final Provider<CourseApiService> dataSourceProvider;

  public ServiceFactory(Provider<CourseApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static ServiceFactory create(Provider<CourseApiService> dataSourceProvider) {
    return new ServiceFactory(dataSourceProvider);
  }

  public static CommonRepository newInstance(CourseApiService dataSource) {
    return new CommonRepository(dataSource);
  }

  @Override
  public CommonRepository get() {
    return newInstance(dataSourceProvider.get());
  }
}
