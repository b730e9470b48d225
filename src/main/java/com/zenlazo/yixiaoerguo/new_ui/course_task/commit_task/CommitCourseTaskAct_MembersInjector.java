/*
 * Sets the activity's uploadManager field from a Provider of ImageUploadManager. injectMembers
 * asks the provider for an instance on every call and stores it in the field.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task;

import com.zenlazo.yixiaoerguo.upload.ImageUploadManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CommitCourseTaskAct_MembersInjector implements MembersInjector<CommitCourseTaskAct> {
  private final Provider<ImageUploadManager> executorProvider;

  public CommitCourseTaskAct_MembersInjector(Provider<ImageUploadManager> executorProvider) {
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<CommitCourseTaskAct> create(Provider<ImageUploadManager> executorProvider) {
    return new CommitCourseTaskAct_MembersInjector(executorProvider);
  }

  @Override
  public void injectMembers(CommitCourseTaskAct instance) {
    injectUploadManager(instance, executorProvider.get());
  }

  /**
   * Static, so the field can be set from a given ImageUploadManager without a Provider. The field
   * is assigned directly, so it cannot be private.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task.CommitCourseTaskAct.uploadManager")
  public static void injectUploadManager(CommitCourseTaskAct instance,
      ImageUploadManager executor) {
    instance.uploadManager = executor;
  }
}
