/*
 * Registers AdmissionsInfoSharedViewModel with Hilt's view-model lookup in two halves: a
 * ViewModelComponent binding that places the instance into a map keyed by its class name, and an
 * ActivityRetainedComponent set entry that publishes that same name as a known key.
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
    topLevelClass = AdmissionsInfoSharedViewModel.class
)
public final class AdmissionsInfoSharedViewModelModule {
  /**
   * The private constructor blocks instantiation, since the class only groups the two nested
   * modules.
   */
  private AdmissionsInfoSharedViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class AdmissionsInfoSharedViewModelBinds {
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.AdmissionsInfoSharedViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AdmissionsInfoSharedViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AdmissionsInfoSharedViewModelKey {
    private AdmissionsInfoSharedViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the @StringKey string on bindViewModel, so the key-set entry and the map entry
      // refer to the same view model.
      return "com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.AdmissionsInfoSharedViewModel";
    }
  }
}
