/*
 * Supplies VipServerRepository instances for dagger: get() takes a CourseApiService from the
 * provider on every call and passes it to newInstance, so each get() yields a new repository.
 * create() and newInstance() expose the same steps statically for callers holding either a
 * provider or a ready service.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository;

import com.zenlazo.yixiaoerguo.common.api.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportPresenterFactory implements Factory<VipServerRepository> {
  private final Provider<CourseApiService> dataSourceProvider;

  public ReportPresenterFactory(Provider<CourseApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VipServerRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static ReportPresenterFactory create(Provider<CourseApiService> dataSourceProvider) {
    return new ReportPresenterFactory(dataSourceProvider);
  }

  public static VipServerRepository newInstance(CourseApiService dataSource) {
    return new VipServerRepository(dataSource);
  }
}
