/*
 * Builds a new MessageClassifiesListViewModel on each get call, taking the repository from the
 * injected Provider at that moment rather than at construction. create wraps a Provider, and
 * newInstance lets a caller that already holds a repository skip the Provider.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.data.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageClassifiesListViewModelFactory implements Factory<MessageClassifiesListViewModel> {
  private final Provider<MessageRepository> repositoryProvider;

  public MessageClassifiesListViewModelFactory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessageClassifiesListViewModel get() {
    // The Provider is read on every call, so whether view models share one repository depends on
    // how that binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static MessageClassifiesListViewModelFactory create(
      Provider<MessageRepository> repositoryProvider) {
    return new MessageClassifiesListViewModelFactory(repositoryProvider);
  }

  public static MessageClassifiesListViewModel newInstance(MessageRepository repository) {
    return new MessageClassifiesListViewModel(repository);
  }
}
