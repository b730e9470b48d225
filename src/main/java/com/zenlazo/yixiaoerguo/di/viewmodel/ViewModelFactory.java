/*
 * Builds VipTaskCourseRepository objects for injection: get() takes a ScheduleRepo from the
 * provider on every call and newInstance passes it to the repository constructor, and the class
 * keeps no state besides that provider.
 */
package com.zenlazo.yixiaoerguo.di.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<VipTaskCourseRepository> {
  private final Provider<ScheduleRepo> provider;

  public ViewModelFactory(Provider<ScheduleRepo> provider) {
    this.provider = provider;
  }

  public static ViewModelFactory create(Provider<ScheduleRepo> provider) {
    return new ViewModelFactory(provider);
  }

  public static VipTaskCourseRepository newInstance(ScheduleRepo scheduleRepo) {
    return new VipTaskCourseRepository(scheduleRepo);
  }

  @Override
  public VipTaskCourseRepository get() {
    return newInstance(provider.get());
  }
}
