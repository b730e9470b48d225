/*
 * Builds SectionRepository objects for Dagger by taking a CourseApiService from its provider and
 * passing it to the SectionRepository constructor. Each get call creates a new repository, and the
 * static createApiClient does the same construction for callers that already hold the API service.
 */
package com.zenlazo.yixiaoerguo.section;

import com.zenlazo.yixiaoerguo.common.api.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<SectionRepository> {
  private final Provider<CourseApiService> provider;

  public ServiceFactory(Provider<CourseApiService> provider) {
    this.provider = provider;
  }

  @Override
  public SectionRepository get() {
    // The provider is queried on every get, so which API service instance is passed in depends on
    // how that provider is scoped.
    return createApiClient(provider.get());
  }

  public static ServiceFactory create(Provider<CourseApiService> provider) {
    return new ServiceFactory(provider);
  }

  public static SectionRepository createApiClient(CourseApiService api) {
    return new SectionRepository(api);
  }
}
