/*
 * Exposes the KnowledgeListViewModel key string as a Dagger Factory, and all callers share the
 * single instance held by the lazily initialised holder class.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeListViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideName();
  }

  public static KnowledgeListViewModelNameFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    // If getKey returned null, checkNotNullFromProvides would throw; since getKey returns a string
    // literal, the check never fails.
    return Preconditions.checkNotNullFromProvides(KnowledgeListViewModelModule.KnowledgeListViewModelKey.getKey());
  }

  private static final class InstanceHolder {
    private static final KnowledgeListViewModelNameFactory INSTANCE = new KnowledgeListViewModelNameFactory();
  }
}
