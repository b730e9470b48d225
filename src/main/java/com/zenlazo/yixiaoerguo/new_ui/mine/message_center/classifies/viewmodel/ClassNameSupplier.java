/*
 * Supplies, as a Dagger Factory of String, the view model class name declared in
 * MessageClassifiesListViewModelModule.ClassNameHolder. Every caller shares one instance, held by
 * a lazily loaded holder class.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.viewmodel;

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
    // checkNotNullFromProvides throws rather than pass on a null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(MessageClassifiesListViewModelModule.ClassNameHolder.provideClassName());
  }

  private static final class InstanceHolder {
    private static final ClassNameSupplier INSTANCE = new ClassNameSupplier();
  }
}
