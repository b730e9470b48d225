/*
 * Dagger factory for KnowledgeListViewModel. It holds a KnowledgeRepository provider, and get()
 * takes a repository from it and hands it through newInstance to the view model's constructor.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.data.KnowledgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeListViewModelFactory implements Factory<KnowledgeListViewModel> {
  private final Provider<KnowledgeRepository> provider;

  public KnowledgeListViewModelFactory(Provider<KnowledgeRepository> repository) {
    this.provider = repository;
  }

  @Override
  public KnowledgeListViewModel get() {
    // Every call constructs a fresh view model and asks the provider again instead of reusing an
    // earlier result.
    return newInstance(provider.get());
  }

  public static KnowledgeListViewModelFactory create(Provider<KnowledgeRepository> repository) {
    return new KnowledgeListViewModelFactory(repository);
  }

  public static KnowledgeListViewModel newInstance(KnowledgeRepository repository) {
    return new KnowledgeListViewModel(repository);
  }
}
