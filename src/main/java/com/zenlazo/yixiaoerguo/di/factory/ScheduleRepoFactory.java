/*
 * Supplies the ScheduleRepo built by ApiModule.askCourseApi(). get() on a factory instance calls
 * the static provideInstance, and a null from the module causes the Preconditions check to throw.
 */
package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.di.viewmodel.ScheduleRepo;

import dagger.internal.Preconditions;

public final class ScheduleRepoFactory implements dagger.internal.Factory<ScheduleRepo> {
  private final ApiModule module;

  public ScheduleRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ScheduleRepo get() {
    return provideInstance(module);
  }

  public static ScheduleRepoFactory create(ApiModule module) {
    return new ScheduleRepoFactory(module);
  }

  public static ScheduleRepo provideInstance(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.askCourseApi());
  }
}
