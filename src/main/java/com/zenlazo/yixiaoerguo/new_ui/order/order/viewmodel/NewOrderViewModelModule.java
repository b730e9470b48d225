/*
 * Registers NewOrderViewModel with Hilt's view-model lookup. BindingModule puts the instance into
 * a map keyed by the class's full name inside ViewModelComponent, and NameModule adds that same
 * string to a key set in ActivityRetainedComponent. The two strings must stay identical, or the
 * key set and the map would not match.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = NewOrderViewModel.class
)
public final class NewOrderViewModelModule {
  /**
   * The private constructor means the outer class is never instantiated; only its nested modules
   * are used.
   */
  private NewOrderViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindingModule {
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel.NewOrderViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NewOrderViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class NameModule {
    private NameModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelName() {
      return "com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel.NewOrderViewModel";
    }
  }
}
