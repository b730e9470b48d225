/*
 * Builds MajorsFilterRepository instances for the dependency graph: create stores a provider of
 * CollegeReposApi, and each get call pulls an API from it and gives it to newInstance, which calls
 * the constructor directly. Each call returns a new repository; reuse of the API object is
 * governed by the provider's scope.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.repository;

import com.zenlazo.yixiaoerguo.new_ui.college.data.CollegeReposApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MajorsFilterRepository_Factory implements Factory<MajorsFilterRepository> {
  private final Provider<CollegeReposApi> collegeReposApiProvider;

  public MajorsFilterRepository_Factory(Provider<CollegeReposApi> collegeReposApiProvider) {
    this.collegeReposApiProvider = collegeReposApiProvider;
  }

  @Override
  public MajorsFilterRepository get() {
    return newInstance(collegeReposApiProvider.get());
  }

  public static MajorsFilterRepository_Factory create(
      Provider<CollegeReposApi> collegeReposApiProvider) {
    return new MajorsFilterRepository_Factory(collegeReposApiProvider);
  }

  public static MajorsFilterRepository newInstance(CollegeReposApi collegeReposApi) {
    return new MajorsFilterRepository(collegeReposApi);
  }
}
