/*
 * Registers HeadPendantViewModel with Hilt's view-model lookup through two nested modules that
 * share one key, the view model's fully qualified class name. The binding module, installed in
 * ViewModelComponent, puts the instance into the view-model map under that key. The key module,
 * installed in ActivityRetainedComponent, adds the same name to the key set.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant;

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
    topLevelClass = HeadPendantViewModel.class
)
public final class HeadPendantModule {
  /**
   * The outer class only holds the nested modules and is never instantiated.
   */
  private HeadPendantModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HeadPendantViewModelBindingModule {
    /**
     * The StringKey value must match the string returned by viewModelClassName, because the map
     * entry and the key-set entry are paired by this name.
     */
    @Binds
    @IntoMap
    @StringKey(
        value = "com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantViewModel"
    )
    @HiltViewModelMap
    public abstract ViewModel bind(HeadPendantViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class HeadPendantViewModelKeyModule {
    private HeadPendantViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelClassName() {
      return "com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantViewModel";
    }
  }
}
