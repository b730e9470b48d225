/*
 * Produces MessageCommonRepository instances from a MessageApi provider. Each get() reads an API
 * from sourceProvider and wraps it in a new repository through newModel, which callers holding an
 * API can also call directly.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message;

import javax.inject.Provider;

public final class ModelFactory implements dagger.internal.Factory<MessageCommonRepository> {
  private final Provider<MessageApi> sourceProvider;

  public ModelFactory(Provider<MessageApi> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MessageCommonRepository get() {
    return newModel(sourceProvider.get());
  }

  public static ModelFactory create(Provider<MessageApi> sourceProvider) {
    return new ModelFactory(sourceProvider);
  }

  public static MessageCommonRepository newModel(MessageApi source) {
    return new MessageCommonRepository(source);
  }
}
