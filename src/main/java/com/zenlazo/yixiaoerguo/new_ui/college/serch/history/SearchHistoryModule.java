/*
 * Registers SearchHistoryViewModel with Hilt's ViewModel lookup in two scopes. BindsModule, in the
 * ViewModel component, puts the instance into the ViewModel map under its class-name key.
 * ViewModelClassKey, in the activity-retained component, adds that same name to the key set.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SearchHistoryViewModel.class
)
public final class SearchHistoryModule {
  /**
   * The private constructor keeps outside code from making instances, because the class only holds
   * the two nested modules.
   */
  private SearchHistoryModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.college.serch.history.SearchHistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SearchHistoryViewModel vm);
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
      // Duplicates the string in the @StringKey annotation above. Both must match
      // SearchHistoryViewModel's fully qualified name, or they no longer name the class.
      return "com.zenlazo.yixiaoerguo.new_ui.college.serch.history.SearchHistoryViewModel";
    }
  }
}
