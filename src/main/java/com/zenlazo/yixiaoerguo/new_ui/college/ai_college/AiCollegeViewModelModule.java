/*
 * Registers AiCollegeViewModel with Hilt's view model support. The binds module maps the instance
 * as ViewModel by class name in the view model component. The key module adds that name to a key
 * set in the activity-retained component.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

import androidx.lifecycle.ViewModel;

import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AiCollegeViewModel.class
)
public final class AiCollegeViewModelModule {
  /**
   * Private so the outer class only groups the nested modules.
   */
  private AiCollegeViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class AiCollegeViewModelBindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(AiCollegeViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class AiCollegeViewModelKeyModule {
    private AiCollegeViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the map key on bindViewModel.
      return "com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeViewModel";
    }
  }
}
