/*
 * Creates a new MessageDetailListViewModel for each get call, reading the MessageRepository from
 * the Provider at that time. create wraps a Provider, and newInstance builds one directly from a
 * repository already in hand.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.data.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailListViewModelFactory implements Factory<MessageDetailListViewModel> {
  private final Provider<MessageRepository> repositoryProvider;

  public MessageDetailListViewModelFactory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessageDetailListViewModel get() {
    // The Provider is not cached, so each view model gets whatever instance the repository
    // binding's scope yields.
    return newInstance(repositoryProvider.get());
  }

  public static MessageDetailListViewModelFactory create(
      Provider<MessageRepository> repositoryProvider) {
    return new MessageDetailListViewModelFactory(repositoryProvider);
  }

  public static MessageDetailListViewModel newInstance(MessageRepository repository) {
    return new MessageDetailListViewModel(repository);
  }
}
