/*
 * Registers MajorIntroductionViewModel for Hilt view-model creation: the ViewModelComponent module
 * maps the class name to the instance, and the ActivityRetainedComponent module adds the same
 * class name to the set of known keys.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel;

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
    topLevelClass = MajorIntroductionViewModel.class
)
public final class MajorIntroductionViewModelModule {
  /**
   * Not meant to be instantiated; it serves only as a container for the nested modules.
   */
  private MajorIntroductionViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MajorIntroductionViewModelBinds {
    /**
     * Binds the injected view model itself into the map, keyed by the string on this method.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.MajorIntroductionViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MajorIntroductionViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MajorIntroductionViewModelKey {
    private MajorIntroductionViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Kept identical to the @StringKey on bindViewModel so that the published key finds the
      // matching map entry.
      return "com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.MajorIntroductionViewModel";
    }
  }
}
