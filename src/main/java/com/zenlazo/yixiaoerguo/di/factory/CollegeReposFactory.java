/*
 * Supplies the CollegeReposApi from ApiModule.collegeReposApi(). get() on an instance and the
 * static provideInstance reach the same call, and Dagger's Preconditions throws if the module
 * hands back null.
 */
package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.new_ui.college.data.CollegeReposApi;

import dagger.internal.Preconditions;

public final class CollegeReposFactory implements dagger.internal.Factory<CollegeReposApi> {
  private final ApiModule module;

  public CollegeReposFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CollegeReposApi get() {
    return provideInstance(module);
  }

  public static CollegeReposFactory create(ApiModule module) {
    return new CollegeReposFactory(module);
  }

  public static CollegeReposApi provideInstance(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.collegeReposApi());
  }
}
