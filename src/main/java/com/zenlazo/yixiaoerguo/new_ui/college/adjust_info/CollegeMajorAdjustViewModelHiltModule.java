/*
 * Registers CollegeMajorAdjustViewModel with Hilt's view model support through two nested modules:
 * one binds the class into a string-keyed ViewModel map in the view model component, the other
 * adds the matching key to a key set in the activity-retained component.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.adjust_info;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CollegeMajorAdjustViewModel.class
)
public final class CollegeMajorAdjustViewModelHiltModule {
  /**
   * Private, so this holder of the two modules is never instantiated.
   */
  private CollegeMajorAdjustViewModelHiltModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CollegeMajorAdjustViewModelBindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.college.adjust_info.CollegeMajorAdjustViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CollegeMajorAdjustViewModel CollegeMajorAdjustViewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyProvidesModule {
    private KeyProvidesModule() {
    }

    /**
     * One element of the key set; a missing or differing key leaves the map entry unreachable by
     * that name.
     */
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // The same string as the @StringKey value on bindViewModel, so renaming the view model means
      // changing both.
      return "com.zenlazo.yixiaoerguo.new_ui.college.adjust_info.CollegeMajorAdjustViewModel";
    }
  }
}
