/*
 * Makes a new MessageManagerViewModel on every get call, with a MessageRepository read from the
 * Provider at call time. create wraps a Provider, and newInstance skips it when a repository is
 * already available.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.data.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageManagerViewModelFactory implements Factory<MessageManagerViewModel> {
  private final Provider<MessageRepository> repositoryProvider;

  public MessageManagerViewModelFactory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessageManagerViewModel get() {
    // Each call reads the Provider again, so repository sharing follows that binding's scope.
    return newInstance(repositoryProvider.get());
  }

  public static MessageManagerViewModelFactory create(
      Provider<MessageRepository> repositoryProvider) {
    return new MessageManagerViewModelFactory(repositoryProvider);
  }

  public static MessageManagerViewModel newInstance(MessageRepository repository) {
    return new MessageManagerViewModel(repository);
  }
}
