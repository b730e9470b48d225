/*
 * Supplies the MessageApi from ApiModule.messageApi(). Each get() call asks the module again
 * through the static provideInstance, which throws if that call yields null.
 */
package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageApi;

import dagger.internal.Preconditions;

public final class MineRepoFactory implements dagger.internal.Factory<MessageApi> {
  private final ApiModule module;

  public MineRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MessageApi get() {
    return provideInstance(module);
  }

  public static MineRepoFactory create(ApiModule module) {
    return new MineRepoFactory(module);
  }

  public static MessageApi provideInstance(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.messageApi());
  }
}
