/*
 * Dagger factory for CourseServerViewModel: it keeps a provider of KnowledgeRepository, and on
 * each get() it takes a repository from that provider and passes it through newInstance to the
 * view model's constructor.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.data.KnowledgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseServerViewModelFactory implements Factory<CourseServerViewModel> {
  private final Provider<KnowledgeRepository> provider;

  public CourseServerViewModelFactory(Provider<KnowledgeRepository> repository) {
    this.provider = repository;
  }

  @Override
  public CourseServerViewModel get() {
    // Each call builds a new view model and asks the provider again, so nothing is cached at this
    // level.
    return newInstance(provider.get());
  }

  public static CourseServerViewModelFactory create(Provider<KnowledgeRepository> repository) {
    return new CourseServerViewModelFactory(repository);
  }

  public static CourseServerViewModel newInstance(KnowledgeRepository repository) {
    return new CourseServerViewModel(repository);
  }
}
