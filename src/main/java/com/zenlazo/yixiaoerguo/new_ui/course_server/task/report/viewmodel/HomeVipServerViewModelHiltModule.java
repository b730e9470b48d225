/*
 * Makes HomeVipServerViewModel discoverable to Hilt. One module contributes its class name to the
 * activity-retained key set, and an abstract module binds the instance into the view-model
 * component's map under that identical name.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HomeVipServerViewModel.class
)
public final class HomeVipServerViewModelHiltModule {
  /**
   * The outer class only groups the two nested modules and is never instantiated.
   */
  private HomeVipServerViewModelHiltModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class HomeVipServerViewModelKeyModule {
    private HomeVipServerViewModelKeyModule() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // This string and the StringKey below must stay identical for lookup to succeed.
      return "com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.HomeVipServerViewModel";
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class HomeVipServerViewModelBindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.HomeVipServerViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(HomeVipServerViewModel vm);
  }
}
