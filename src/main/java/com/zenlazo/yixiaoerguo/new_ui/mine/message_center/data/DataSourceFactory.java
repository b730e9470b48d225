/*
 * Builds MessageRepository instances from a MessageApi provider. get() reads an API from
 * sourceProvider on each call and wraps it in a new repository through newSource, which can also
 * be called directly when an API is at hand.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.data;

import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<MessageRepository> {
  private final Provider<MessageApi> sourceProvider;

  public DataSourceFactory(Provider<MessageApi> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MessageRepository get() {
    return newSource(sourceProvider.get());
  }

  public static DataSourceFactory create(Provider<MessageApi> sourceProvider) {
    return new DataSourceFactory(sourceProvider);
  }

  public static MessageRepository newSource(MessageApi source) {
    return new MessageRepository(source);
  }
}
