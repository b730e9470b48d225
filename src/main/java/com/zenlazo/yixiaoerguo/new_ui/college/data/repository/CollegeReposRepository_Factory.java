/*
 * Builds CollegeReposRepository instances for the dependency graph: create wraps a provider of
 * CollegeReposApi, and each get call takes an API from that provider and passes it to newInstance,
 * which calls the constructor directly. Every call yields a new repository, and whether the API
 * object is shared depends on the provider's scope.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.repository;

import com.zenlazo.yixiaoerguo.new_ui.college.data.CollegeReposApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeReposRepository_Factory implements Factory<CollegeReposRepository> {
  private final Provider<CollegeReposApi> collegeReposApiProvider;

  public CollegeReposRepository_Factory(Provider<CollegeReposApi> collegeReposApiProvider) {
    this.collegeReposApiProvider = collegeReposApiProvider;
  }

  @Override
  public CollegeReposRepository get() {
    return newInstance(collegeReposApiProvider.get());
  }

  public static CollegeReposRepository_Factory create(
      Provider<CollegeReposApi> collegeReposApiProvider) {
    return new CollegeReposRepository_Factory(collegeReposApiProvider);
  }

  public static CollegeReposRepository newInstance(CollegeReposApi collegeReposApi) {
    return new CollegeReposRepository(collegeReposApi);
  }
}
