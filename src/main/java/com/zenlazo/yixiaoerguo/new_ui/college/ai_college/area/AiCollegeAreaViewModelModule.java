/*
 * Registers AiCollegeAreaViewModel with Hilt's view model support in two parts. The binds module
 * maps the instance as ViewModel by class name in the view model component. The key module adds
 * that same name to a key set in the activity-retained component.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AiCollegeAreaViewModel.class
)
public final class AiCollegeAreaViewModelModule {
  /**
   * Private so the outer class only groups the two nested modules.
   */
  private AiCollegeAreaViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class AiCollegeAreaViewModelBindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area.AiCollegeAreaViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AiCollegeAreaViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class AiCollegeAreaViewModelKeyModule {
    private AiCollegeAreaViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the map key on bindViewModel.
      return "com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area.AiCollegeAreaViewModel";
    }
  }
}
