/*
 * Supplies the string key under which FindCollegeViewModel is registered, as a factory reached
 * through a lazily created singleton; get and provideKey both return the class name from
 * FindCollegeViewModelModule's class-name module, checked to be non-null.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_college;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindCollegeViewModelKeyProvider implements Factory<String> {
  private static final class InstanceHolder {
    /**
     * Built on first access to the holder class, which happens on the first getInstance call.
     */
    private static final FindCollegeViewModelKeyProvider INSTANCE = new FindCollegeViewModelKeyProvider();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static FindCollegeViewModelKeyProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(FindCollegeViewModelModule.FindCollegeViewModelClassNameModule.provideClassName());
  }
}
