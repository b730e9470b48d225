/*
 * Registers FindCollegeViewModel with Hilt's view-model lookup in two halves. A module in the
 * activity-retained component puts the view model's fully qualified class name into the
 * HiltViewModelMap key set. A module in the view-model component binds the concrete view model
 * into a string-keyed ViewModel map. Both use the same name, so Hilt can see that the class is
 * Hilt-managed and then fetch its binding by that name.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_college;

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
    topLevelClass = FindCollegeViewModel.class
)
public final class FindCollegeViewModelModule {
  /**
   * The outer class only holds the two nested modules; the private constructor keeps it from being
   * instantiated elsewhere.
   */
  private FindCollegeViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FindCollegeViewModelClassNameModule {
    private FindCollegeViewModelClassNameModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideClassName(
    ) {
      return "com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FindCollegeViewModelBindingModule {
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FindCollegeViewModel vm);
  }
}
