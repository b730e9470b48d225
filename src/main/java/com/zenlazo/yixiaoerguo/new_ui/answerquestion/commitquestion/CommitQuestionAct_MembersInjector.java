/*
 * Dagger members injector for CommitQuestionAct. It holds a provider of ImageUploadManager. On
 * each injectMembers call it fetches an instance from that provider and stores it in the
 * activity's repository field.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion;

import com.zenlazo.yixiaoerguo.upload.ImageUploadManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CommitQuestionAct_MembersInjector implements MembersInjector<CommitQuestionAct> {
  private final Provider<ImageUploadManager> executorProvider;

  public CommitQuestionAct_MembersInjector(Provider<ImageUploadManager> executorProvider) {
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<CommitQuestionAct> create(
      Provider<ImageUploadManager> executorProvider) {
    return new CommitQuestionAct_MembersInjector(executorProvider);
  }

  @Override
  public void injectMembers(CommitQuestionAct instance) {
    // The provider is asked again on every injection, so whether activities share one instance
    // depends on how the binding is scoped.
    injectRepository(instance, executorProvider.get());
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion.CommitQuestionAct.executor")
  public static void injectRepository(CommitQuestionAct instance, ImageUploadManager executor) {
    instance.repository = executor;
  }
}
