/*
 * Assigns MessageClassifiesListActivity's messageCommonAction field. injectMembers takes a
 * MessageReadAction from actionProvider and passes it to the static injectMessageCommonAction,
 * which writes the field. When PresenterFactory backs the provider, that action already carries
 * its repository.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies;

import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageReadAction;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MessageClassifiesListActivityInjector implements MembersInjector<MessageClassifiesListActivity> {
  private final Provider<MessageReadAction> actionProvider;

  public MessageClassifiesListActivityInjector(Provider<MessageReadAction> actionProvider) {
    this.actionProvider = actionProvider;
  }

  public static MembersInjector<MessageClassifiesListActivity> create(
      Provider<MessageReadAction> actionProvider) {
    return new MessageClassifiesListActivityInjector(actionProvider);
  }

  @Override
  public void injectMembers(MessageClassifiesListActivity instance) {
    // Each injectMembers() call takes a new action from actionProvider, which returns a fresh instance every
    // time when PresenterFactory backs it.
    injectMessageCommonAction(instance, actionProvider.get());
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.MessageClassifiesListActivity.messageCommonAction")
  public static void injectMessageCommonAction(MessageClassifiesListActivity instance,
      MessageReadAction messageCommonAction) {
    // A direct field write, so the field must not be private, and it replaces any action already
    // set on the activity.
    instance.messageCommonAction = messageCommonAction;
  }
}
