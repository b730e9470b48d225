/*
 * Registers RedPackViewModel with Hilt's view-model lookup. In the view-model component, the
 * binder puts the instance into the map under its class-name key. In the activity-retained
 * component, the key holder contributes the same key to the key set.
 */
package com.zenlazo.yixiaoerguo.new_ui.redpack;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

// Binds the view model into the view-model map and provides its key, the class name.
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = RedPackViewModel.class
)
public final class RedPackViewModelModule {
  private RedPackViewModelModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class RedPackViewModelBinder {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.redpack.RedPackViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(RedPackViewModel vm);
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
      return "com.zenlazo.yixiaoerguo.new_ui.redpack.RedPackViewModel";
    }
  }
}
