/*
 * Registers AiCollegeCoverViewModel with Hilt's view model support in two parts. The binds module
 * puts the instance into a ViewModel map in the view model component, keyed by the class name. The
 * key module adds the same name to a key set in the activity-retained component. Both strings hold
 * the same class name.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

import androidx.lifecycle.ViewModel;

import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AiCollegeCoverViewModel.class
)
public final class AiCollegeCoverViewModelModule {
  /**
   * Private so the outer class only groups the two nested modules.
   */
  private AiCollegeCoverViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class AiCollegeCoverViewModelBindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeCoverViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(AiCollegeCoverViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class AiCollegeCoverViewModelKeyModule {
    private AiCollegeCoverViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the map key on bindViewModel.
      return "com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeCoverViewModel";
    }
  }
}
