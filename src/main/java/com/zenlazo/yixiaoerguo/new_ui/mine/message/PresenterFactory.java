/*
 * Creates MessageReadAction objects in two steps. newPresenter runs the no-argument constructor,
 * then get() sets a repository from modelProvider through PresenterMembersInjector.injectModel.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message;

import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory<MessageReadAction> {
  private final Provider<MessageCommonRepository> modelProvider;

  public PresenterFactory(Provider<MessageCommonRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageReadAction get() {
    // The repository is set only after construction, so the action has none until injectModel
    // returns and cannot use it from its constructor.
    MessageReadAction instance = newPresenter();
    PresenterMembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static PresenterFactory create(Provider<MessageCommonRepository> model) {
    return new PresenterFactory(model);
  }

  public static MessageReadAction newPresenter() {
    return new MessageReadAction();
  }
}
