/*
 * Registers CCVideoViewModel with Hilt's view-model lookup. BindsModule, installed in
 * ViewModelComponent, puts the injected instance into the HiltViewModelMap under the class's full
 * name. KeyModule, installed in ActivityRetainedComponent, adds the same name to the key set. The
 * two strings must match for the view model to be found.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

// Binds the view model into the view-model map and provides its key, the class name.
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CCVideoViewModel.class
)
public final class CCVideoViewModelModule {
  /**
   * Private, so the class only holds the nested modules.
   */
  private CCVideoViewModelModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class BindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(CCVideoViewModel vm);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String key() {
      // Must equal the StringKey on bindViewModel above.
      return "com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel";
    }
  }
}
