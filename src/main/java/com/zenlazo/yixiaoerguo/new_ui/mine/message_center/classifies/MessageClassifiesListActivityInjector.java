package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies;

import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageReadAction;

import g.g_2;
import g.n.i_2;

import javax.inject.Provider;

/**
 * Writes messageCommonAction directly, so that field must stay visible to this package. The
 * annotation names the exact field, so a rename must update both.
 */
public final class MessageClassifiesListActivityInjector implements g_2<MessageClassifiesListActivity> {
  private final Provider<MessageReadAction> actionProvider;

  public MessageClassifiesListActivityInjector(Provider<MessageReadAction> actionProvider) {
    this.actionProvider = actionProvider;
  }

  public static g_2<MessageClassifiesListActivity> create(
      Provider<MessageReadAction> actionProvider) {
    return new MessageClassifiesListActivityInjector(actionProvider);
  }

  @Override
  public void b(MessageClassifiesListActivity instance) {
    // Each b() call takes a new action from actionProvider, which returns a fresh instance every
    // time when PresenterFactory backs it.
    injectMessageCommonAction(instance, actionProvider.get());
  }

  @i_2("com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.MessageClassifiesListActivity.messageCommonAction")
  public static void injectMessageCommonAction(MessageClassifiesListActivity instance,
      MessageReadAction messageCommonAction) {
    instance.messageCommonAction = messageCommonAction;
  }
}
