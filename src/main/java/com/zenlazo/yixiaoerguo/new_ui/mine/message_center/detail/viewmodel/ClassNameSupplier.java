/*
 * Exposes, as a Dagger Factory of String, the class name from
 * MessageDetailListViewModelModule.ClassNameHolder. It is served by one instance held in a lazily
 * loaded holder class.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassNameSupplier implements Factory<String> {
  @Override
  public String get() {
    return getClassName();
  }

  public static ClassNameSupplier create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getClassName() {
    // Throws instead of returning null if the provider method ever yields null.
    return Preconditions.checkNotNullFromProvides(MessageDetailListViewModelModule.ClassNameHolder.provideClassName());
  }

  private static final class InstanceHolder {
    private static final ClassNameSupplier INSTANCE = new ClassNameSupplier();
  }
}
