package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository;

import com.zenlazo.yixiaoerguo.common.api.CourseApiService;

import g.n.g_2;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportPresenterFactory implements g_2<VipServerRepository> {
  private final Provider<CourseApiService> dataSourceProvider;

  public ReportPresenterFactory(Provider<CourseApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VipServerRepository get() {
    // The provider is asked again on each call, so the repository gets whatever data source the
    // provider returns at that moment.
    return newInstance(dataSourceProvider.get());
  }

  public static ReportPresenterFactory create(Provider<CourseApiService> dataSourceProvider) {
    return new ReportPresenterFactory(dataSourceProvider);
  }

  public static VipServerRepository newInstance(CourseApiService dataSource) {
    return new VipServerRepository(dataSource);
  }
}
