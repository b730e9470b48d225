/*
 * Registers NationalLineViewModel with Hilt: the ViewModelComponent module binds the instance into
 * a map under its fully qualified name, and the ActivityRetainedComponent module contributes that
 * name to the key set.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.national_line;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = NationalLineViewModel.class
)
public final class NationalLineViewModelModule {
  /**
   * The outer class cannot be instantiated and only holds the two nested modules.
   */
  private NationalLineViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class NationalLineViewModelBinds {
    /**
     * The injected NationalLineViewModel becomes the map value under the string key on this
     * method.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NationalLineViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class NationalLineViewModelKey {
    private NationalLineViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Has to match the @StringKey on bindViewModel so that the key in the set finds this view
      // model in the map.
      return "com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineViewModel";
    }
  }
}
