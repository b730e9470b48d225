/*
 * Supplies a CourseApiService produced by ApiModule.jetPackApi(). Instances delegate get() to the
 * static provideInstance, which fails with an exception rather than returning null when the module
 * yields nothing.
 */
package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.common.api.CourseApiService;

import dagger.internal.Preconditions;

public final class ExamRepoFactory implements dagger.internal.Factory<CourseApiService> {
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
    return Preconditions.checkNotNullFromProvides(module.jetPackApi());
  }
}
