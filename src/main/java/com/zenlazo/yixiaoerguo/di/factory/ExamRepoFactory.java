package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.common.api.CourseApiService;

import g.n.p_2;

/**
 * Supplies CourseApiService from module.jetPackApi(), whatever the class name suggests. get()
 * delegates to provideInstance.
 */
public final class ExamRepoFactory implements g.n.g_2<CourseApiService> {
  private final ApiModule module;

  public ExamRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CourseApiService get() {
    return provideInstance(module);
  }

  public static ExamRepoFactory create(ApiModule module) {
    return new ExamRepoFactory(module);
  }

  public static CourseApiService provideInstance(ApiModule module) {
    return p_2.f(module.jetPackApi());
  }
}
