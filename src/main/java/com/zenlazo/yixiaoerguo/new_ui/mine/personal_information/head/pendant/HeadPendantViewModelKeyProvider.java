/*
 * Factory that supplies the HeadPendantViewModel key string from HeadPendantViewModelKeyModule.
 * create always returns one shared instance, and both get and viewModelKey check that the provided
 * value is not null.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeadPendantViewModelKeyProvider implements Factory<String> {
  public static HeadPendantViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(HeadPendantModule.HeadPendantViewModelKeyModule.viewModelClassName());
  }

  @Override
  public String get() {
    return viewModelKey();
  }

  /**
   * Holder idiom: INSTANCE is built on the first call to create, and class initialization ensures
   * it is created only once across threads.
   */
  private static final class InstanceHolder {
    private static final HeadPendantViewModelKeyProvider INSTANCE = new HeadPendantViewModelKeyProvider();
  }
}
