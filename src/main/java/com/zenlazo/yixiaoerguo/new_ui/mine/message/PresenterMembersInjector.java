/*
 * Sets the repository on an existing MessageReadAction. injectMembers routes a repository through
 * the static injectModel, which PresenterFactory also calls after it builds an action.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message;

import javax.inject.Provider;

/**
 * injectMembers asks modelProvider for a repository on every call.
 */
public final class PresenterMembersInjector implements dagger.MembersInjector<MessageReadAction> {
  private final Provider<MessageCommonRepository> modelProvider;

  public PresenterMembersInjector(Provider<MessageCommonRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static dagger.MembersInjector<MessageReadAction> create(
      Provider<MessageCommonRepository> modelProvider) {
    return new PresenterMembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MessageReadAction instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(MessageReadAction instance,
      MessageCommonRepository model) {
    // Goes through the setter rather than a field write, so any logic in setRepository runs on
    // every injection.
    instance.setRepository(model);
  }
}
