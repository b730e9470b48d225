/*
 * Registers CollegeFilterViewModel with Hilt's view model support through two nested modules: one
 * binds the class into a string-keyed ViewModel map in the view model component, the other adds
 * the matching key to a key set in the activity-retained component.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.a_base;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CollegeFilterViewModel.class
)
public final class CollegeFilterViewModelHiltModule {
  /**
   * Private, so this holder of the two modules is never instantiated.
   */
  private CollegeFilterViewModelHiltModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CollegeFilterViewModelBindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeFilterViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CollegeFilterViewModel CollegeFilterViewModel);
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
      // The same string as the @StringKey value on bindViewModel. Change both together.
      return "com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeFilterViewModel";
    }
  }
}
