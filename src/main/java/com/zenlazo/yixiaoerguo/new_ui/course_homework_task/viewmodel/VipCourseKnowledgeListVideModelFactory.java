/*
 * Dagger factory that builds VipCourseKnowledgeListVideModel from three repositories. The
 * providers are stored once at construction. Each get call asks every provider for a value and
 * passes the values to newInstance, so each call returns a new view model. Whether the
 * repositories are shared depends on the providers' own scopes.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel;

import dagger.internal.Factory;

import com.zenlazo.yixiaoerguo.di.viewmodel.VipTaskCourseRepository;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.data.KnowledgeRepository;
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository.VipServerRepository;

import javax.inject.Provider;

public final class VipCourseKnowledgeListVideModelFactory implements Factory<VipCourseKnowledgeListVideModel> {
  private final Provider<VipTaskCourseRepository> courseRepositoryProvider;

  private final Provider<KnowledgeRepository> knowledgeUseCaseProvider;

  private final Provider<VipServerRepository> reportUseCaseProvider;

  public VipCourseKnowledgeListVideModelFactory(
      Provider<VipTaskCourseRepository> courseRepositoryProvider,
      Provider<KnowledgeRepository> knowledgeUseCaseProvider,
      Provider<VipServerRepository> reportUseCaseProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.knowledgeUseCaseProvider = knowledgeUseCaseProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
  }

  public static VipCourseKnowledgeListVideModelFactory create(
      Provider<VipTaskCourseRepository> courseRepositoryProvider,
      Provider<KnowledgeRepository> knowledgeUseCaseProvider,
      Provider<VipServerRepository> reportUseCaseProvider) {
    return new VipCourseKnowledgeListVideModelFactory(courseRepositoryProvider, knowledgeUseCaseProvider, reportUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready-made repositories. Arguments go in constructor
   * order: course, knowledge, then report.
   */
  public static VipCourseKnowledgeListVideModel newInstance(
      VipTaskCourseRepository courseRepository, KnowledgeRepository knowledgeUseCase,
      VipServerRepository reportUseCase) {
    return new VipCourseKnowledgeListVideModel(courseRepository, knowledgeUseCase, reportUseCase);
  }

  @Override
  public VipCourseKnowledgeListVideModel get() {
    // The providers are read in argument order on every call. Nothing is cached here, so two get
    // calls return two separate view models.
    return newInstance(courseRepositoryProvider.get(), knowledgeUseCaseProvider.get(), reportUseCaseProvider.get());
  }
}
