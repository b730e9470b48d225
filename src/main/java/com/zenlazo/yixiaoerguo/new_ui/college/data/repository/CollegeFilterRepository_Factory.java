/*
 * Builds CollegeFilterRepository instances for the dependency graph: create wraps a provider of
 * CollegeReposApi, and each get call fetches an API from it and hands it to newInstance, which
 * calls the constructor directly. A new repository comes back per call, while reuse of the API
 * object depends on the provider's scope.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.repository;

import com.zenlazo.yixiaoerguo.new_ui.college.data.CollegeReposApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeFilterRepository_Factory implements Factory<CollegeFilterRepository> {
  private final Provider<CollegeReposApi> collegeReposApiProvider;

  public CollegeFilterRepository_Factory(Provider<CollegeReposApi> collegeReposApiProvider) {
    this.collegeReposApiProvider = collegeReposApiProvider;
  }

  @Override
  public CollegeFilterRepository get() {
    return newInstance(collegeReposApiProvider.get());
  }

  public static CollegeFilterRepository_Factory create(
      Provider<CollegeReposApi> collegeReposApiProvider) {
    return new CollegeFilterRepository_Factory(collegeReposApiProvider);
  }

  public static CollegeFilterRepository newInstance(CollegeReposApi collegeReposApi) {
    return new CollegeFilterRepository(collegeReposApi);
  }
}
