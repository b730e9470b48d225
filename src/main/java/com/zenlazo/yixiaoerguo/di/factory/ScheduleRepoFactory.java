package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.di.viewmodel.ScheduleRepo;

import g.n.p_2;

/**
 * Supplies ScheduleRepo from module.askCourseApi(). get() and provideInstance follow the same
 * path.
 */
public final class ScheduleRepoFactory implements g.n.g_2<ScheduleRepo> {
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
    return p_2.f(module.askCourseApi());
  }
}
