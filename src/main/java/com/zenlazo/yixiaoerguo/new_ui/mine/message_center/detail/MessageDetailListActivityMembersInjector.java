/*
 * Fills MessageDetailListActivity's messageCommonAction field. injectMembers takes a
 * MessageReadAction from the Provider and passes it to the static injectMessageCommonAction, which
 * assigns the field directly.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail;

import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageReadAction;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MessageDetailListActivityMembersInjector implements MembersInjector<MessageDetailListActivity> {
  private final Provider<MessageReadAction> actionProvider;

  public MessageDetailListActivityMembersInjector(Provider<MessageReadAction> actionProvider) {
    this.actionProvider = actionProvider;
  }

  public static MembersInjector<MessageDetailListActivity> create(
      Provider<MessageReadAction> actionProvider) {
    return new MessageDetailListActivityMembersInjector(actionProvider);
  }

  @Override
  public void injectMembers(MessageDetailListActivity instance) {
    // The Provider is asked again on each call, so injecting the same activity twice may assign a
    // different instance unless the binding is scoped.
    injectMessageCommonAction(instance, actionProvider.get());
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.MessageDetailListActivity.messageCommonAction")
  public static void injectMessageCommonAction(MessageDetailListActivity instance,
      MessageReadAction messageCommonAction) {
    // A direct field write, so messageCommonAction must not be private for this same-package class
    // to reach it.
    instance.messageCommonAction = messageCommonAction;
  }
}
