/*
 * Fills UserFeedbackAct's executor field. injectMembers takes a new value from the provider on
 * every call and hands it to injectExecutor. Because injectExecutor writes the field from another
 * class, the field cannot be private.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback;

import com.zenlazo.yixiaoerguo.upload.ImageUploadManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserFeedbackActMembersInjector implements MembersInjector<UserFeedbackAct> {
  private final Provider<ImageUploadManager> executorProvider;

  public UserFeedbackActMembersInjector(Provider<ImageUploadManager> executorProvider) {
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<UserFeedbackAct> create(
      Provider<ImageUploadManager> executorProvider) {
    return new UserFeedbackActMembersInjector(executorProvider);
  }

  @Override
  public void injectMembers(UserFeedbackAct instance) {
    injectExecutor(instance, executorProvider.get());
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback.UserFeedbackAct.executor")
  public static void injectExecutor(UserFeedbackAct instance, ImageUploadManager executor) {
    instance.executor = executor;
  }
}
