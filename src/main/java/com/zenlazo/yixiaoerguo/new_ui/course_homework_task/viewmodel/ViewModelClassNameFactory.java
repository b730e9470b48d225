/*
 * Dagger factory that returns the view-model key string from
 * VipCourseKnowledgeListViewModelModule.ViewModelKey, with a null check on it.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelClassNameFactory implements Factory<String> {
  public static ViewModelClassNameFactory getInstance() {
    return ViewModelClassNameFactory.SingletonHolder.INSTANCE;
  }

  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(VipCourseKnowledgeListViewModelModule.ViewModelKey.viewModelKey());
  }

  @Override
  public String get() {
    return provideClassName();
  }

  /**
   * The JVM builds INSTANCE when getInstance first loads this holder, so all callers share one
   * instance and no lock is needed.
   */
  private static final class SingletonHolder {
    private static final ViewModelClassNameFactory INSTANCE = new ViewModelClassNameFactory();
  }
}
