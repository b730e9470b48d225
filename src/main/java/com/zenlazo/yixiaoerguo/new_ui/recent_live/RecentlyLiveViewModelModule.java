/*
 * Registers RecentlyLiveViewModel with Hilt's view-model lookup in two halves. In the view-model
 * component, the binder maps the class-name key to the instance. In the activity-retained
 * component, the key holder adds that same key to the key set.
 */
package com.zenlazo.yixiaoerguo.new_ui.recent_live;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

// Binds the view model into the view-model map and provides its key, the class name.
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = RecentlyLiveViewModel.class
)
public final class RecentlyLiveViewModelModule {
  private RecentlyLiveViewModelModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class RecentlyLiveViewModelBinder {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.recent_live.RecentlyLiveViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(RecentlyLiveViewModel vm);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyHolder {
    private ViewModelKeyHolder() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String key() {
      return "com.zenlazo.yixiaoerguo.new_ui.recent_live.RecentlyLiveViewModel";
    }
  }
}
