/*
 * Dagger factory for KnowledgeShareViewModel. It stores a provider of KnowledgeRepository, and
 * each get() takes a repository from that provider and passes it through newInstance to the view
 * model's constructor.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.data.KnowledgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeShareViewModelFactory implements Factory<KnowledgeShareViewModel> {
  private final Provider<KnowledgeRepository> provider;

  public KnowledgeShareViewModelFactory(Provider<KnowledgeRepository> repository) {
    this.provider = repository;
  }

  @Override
  public KnowledgeShareViewModel get() {
    // A new view model results from every call, and the repository is requested from the provider
    // anew each time rather than kept here.
    return newInstance(provider.get());
  }

  public static KnowledgeShareViewModelFactory create(Provider<KnowledgeRepository> repository) {
    return new KnowledgeShareViewModelFactory(repository);
  }

  public static KnowledgeShareViewModel newInstance(KnowledgeRepository repository) {
    return new KnowledgeShareViewModel(repository);
  }
}
