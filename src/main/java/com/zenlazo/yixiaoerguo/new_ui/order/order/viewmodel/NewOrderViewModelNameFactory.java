/*
 * Returns the view model's name string through one shared factory instance, held in a nested class
 * that is loaded only when first accessed.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewOrderViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideName();
  }

  public static NewOrderViewModelNameFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    // The check throws if the provider method ever returns null, instead of passing null on to
    // callers.
    return Preconditions.checkNotNullFromProvides(NewOrderViewModelModule.NameModule.provideViewModelName());
  }

  private static final class InstanceHolder {
    private static final NewOrderViewModelNameFactory INSTANCE = new NewOrderViewModelNameFactory();
  }
}
