/*
 * Supplies VideoRepository instances to Dagger. get() asks the provider for a CourseApiService and
 * hands it to newInstance, so each call builds a new repository.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.data;

import com.zenlazo.yixiaoerguo.common.api.CourseApiService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CcPresenterFactory implements dagger.internal.Factory<VideoRepository> {
  private final Provider<CourseApiService> provider;

  public CcPresenterFactory(Provider<CourseApiService> provider) {
    this.provider = provider;
  }

  @Override
  public VideoRepository get() {
    // A service is requested from the provider on every call, so the provider decides whether it
    // is shared.
    return newInstance(provider.get());
  }

  public static CcPresenterFactory create(Provider<CourseApiService> provider) {
    return new CcPresenterFactory(provider);
  }

  public static VideoRepository newInstance(CourseApiService courseApiService) {
    return new VideoRepository(courseApiService);
  }
}
