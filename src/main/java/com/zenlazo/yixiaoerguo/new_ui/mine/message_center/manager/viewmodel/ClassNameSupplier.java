/*
 * Supplies, as a Dagger Factory of String, the class name from
 * MessageManagerViewModelModule.ClassNameHolder. One shared instance is kept in a lazily loaded
 * holder class.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.viewmodel;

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
    // checkNotNullFromProvides turns a null from the provider method into an exception, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(MessageManagerViewModelModule.ClassNameHolder.provideClassName());
  }

  private static final class InstanceHolder {
    private static final ClassNameSupplier INSTANCE = new ClassNameSupplier();
  }
}
