/*
 * Dagger factory that builds a KnowledgeRepository around a CourseApiService. newInstance builds
 * one from a given service; get reads the stored provider.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.data;

import dagger.internal.Factory;

import com.zenlazo.yixiaoerguo.common.api.CourseApiService;

import javax.inject.Provider;

public final class CourseKnowledgeUseCaseFactory implements Factory<KnowledgeRepository> {
  private final Provider<CourseApiService> dataSourceProvider;

  public CourseKnowledgeUseCaseFactory(Provider<CourseApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static CourseKnowledgeUseCaseFactory create(
      Provider<CourseApiService> dataSourceProvider) {
    return new CourseKnowledgeUseCaseFactory(dataSourceProvider);
  }

  public static KnowledgeRepository newInstance(CourseApiService dataSource) {
    return new KnowledgeRepository(dataSource);
  }

  @Override
  public KnowledgeRepository get() {
    // On each call, a value is taken from the provider and wrapped in a new repository, so no
    // repository instance is kept here.
    return newInstance(dataSourceProvider.get());
  }
}
