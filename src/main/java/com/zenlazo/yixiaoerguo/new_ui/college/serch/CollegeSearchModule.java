/*
 * Registers CollegeSearchViewModel with Hilt's ViewModel lookup in two scopes. BindsModule, in the
 * ViewModel component, puts the instance into the ViewModel map under its class-name key.
 * ViewModelClassKey, in the activity-retained component, adds that same name to the key set.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CollegeSearchViewModel.class
)
public final class CollegeSearchModule {
  /**
   * The private constructor keeps outside code from making instances, because the class only holds
   * the two nested modules.
   */
  private CollegeSearchModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CollegeSearchViewModel vm);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelClassKey {
    private ViewModelClassKey() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelClassName() {
      // Must stay equal to the string in the @StringKey annotation above and to
      // CollegeSearchViewModel's fully qualified name; moving the class requires updating both.
      return "com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchViewModel";
    }
  }
}
